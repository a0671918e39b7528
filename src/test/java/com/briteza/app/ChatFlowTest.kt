package com.briteza.app

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
class ChatFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val screen = Screen(compose)

    @Test
    fun questionFromHomeOpensChatWithStreamedAnswer() {
        screen.online()
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.skipOnboarding()
            screen.signIn(TestBackend.newPhone())
            screen.ask("شرکت آلفا چه می‌کند؟")
            // The chat opens with the question, then the answer streams in with its entity
            // linked, the feedback actions of a complete reply, and follow-up suggestions.
            compose.waitUntil(15_000) { screen.shows("پسندیدم") && screen.texts().any { it.startsWith("پرسش شما درباره") } }
            val texts = screen.texts()
            assertTrue(texts.toString(), "شرکت آلفا چه می‌کند؟" in texts)
            assertTrue(texts.toString(), "پسندیدم" in texts)
            assertTrue(texts.toString(), "آلفا" in texts)
            assertTrue(texts.toString(), texts.any { it.startsWith("درباره «شرکت»") })
        }
    }

    @Test
    fun pastConversationOpensFromTheDrawerWithItsMessages() {
        screen.online()
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.skipOnboarding()
            screen.signIn(TestBackend.newPhone())
            screen.ask("محصول بتا چیست؟")
            screen.waitFor("پسندیدم")
            compose.onNode(hasContentDescription("بازگشت")).performClick()
            screen.waitFor("Menu")
            compose.onNode(hasContentDescription("Menu")).performClick()
            // The drawer lists the conversation under its question.
            screen.waitFor("محصول بتا چیست؟")
            compose.onNode(hasText("محصول بتا چیست؟")).performClick()
            // The stored conversation comes back with its answer and suggestions.
            screen.waitFor("منابع «محصول بتا چیست» چیست؟")
            assertTrue(screen.shows("محصول بتا چیست؟"))
        }
    }

    @Test
    @Config(qualifiers = "h5000dp")
    fun theDrawerLoadsPageAfterPageWhileTheyFitOnScreen() {
        // From another device the user asked one question, then opened 44 more conversations.
        val phone = TestBackend.newPhone()
        TestBackend.post("v3/Account/SignInByOTP", """{"userName":"$phone"}""")
        val signedIn = TestBackend.post("v3/Account/VerfySignInByOTP", """{"userName":"$phone","code":"${TestBackend.codeFor(phone)}"}""")
        val token = Regex("\"accessToken\":\"(\\w+)\"").find(signedIn)!!.groupValues[1]
        TestBackend.post("v2/AiChat/messages", """{"prompt":"نخستین گفتگو"}""", token)
        Thread.sleep(10)
        repeat(44) { TestBackend.post("v1/AiChat/threads", "{}", token) }
        screen.online()
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.skipOnboarding()
            screen.signIn(phone)
            compose.onNode(hasContentDescription("Menu")).performClick()
            // Pages of 20 fit on this tall screen: the third, with the oldest conversation, follows the second.
            screen.waitFor("نخستین گفتگو")
        }
    }

    @Test
    fun aGuestOverTheQuotaSignsInAndTheQuestionIsAnswered() {
        screen.online()
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.skipOnboarding()
            // Guests share a small quota: asking on, one reply turns into a sign-in card.
            var asked = 1
            fun answered() = screen.texts().any { it.startsWith("پرسش شما درباره «پرسش مهمان $asked»") }
            fun settled() = screen.shows("برای ادامه گفتگو وارد شوید") || (screen.shows("ارسال") && answered())
            screen.ask("پرسش مهمان 1")
            compose.waitUntil(15_000) { settled() }
            while (!screen.shows("برای ادامه گفتگو وارد شوید")) {
                assertTrue("the guest quota never ran out", asked < 5)
                compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("پرسش مهمان ${++asked}")
                compose.onNode(hasContentDescription("ارسال")).performClick()
                compose.waitUntil(15_000) { settled() }
            }
            compose.onAllNodes(hasText("ورود")).onLast().performClick()
            screen.signInInOpenSheet(TestBackend.newPhone())
            // Once signed in, the question that waited for it is sent and answered.
            compose.waitUntil(15_000) { !screen.shows("برای ادامه گفتگو وارد شوید") && answered() }
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }
}
