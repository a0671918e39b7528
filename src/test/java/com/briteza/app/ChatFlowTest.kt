package com.briteza.app

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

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
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("شرکت آلفا چه می‌کند؟")
            compose.onNode(hasContentDescription("Send")).performClick()
            // The chat opens with the question, then the answer streams in with its entity
            // linked, the feedback actions of a complete reply, and follow-up suggestions.
            screen.waitFor("پسندیدم")
            val texts = screen.texts()
            assertTrue(texts.toString(), "شرکت آلفا چه می‌کند؟" in texts)
            assertTrue(texts.toString(), texts.any { it.startsWith("پرسش شما درباره") })
            assertTrue(texts.toString(), "آلفا" in texts)
            assertTrue(texts.toString(), texts.any { it.startsWith("درباره «شرکت»") })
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
