package com.briteza.app

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LoginFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val screen = Screen(compose)

    @Test
    fun phoneAndCodeSignInThenProfileOpens() {
        screen.online()
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.skipOnboarding()
            compose.onNode(hasContentDescription("Profile")).performClick()
            screen.waitFor("دریافت کد ورود")
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("09120000001")
            compose.onNode(hasText("دریافت کد ورود")).performClick()
            screen.waitFor("ورود")
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(TestBackend.codeFor("09120000001"))
            // Signed in: the sheet closes and home shows the free plan's badge.
            screen.waitFor("اشتراک رایگان")
            compose.onNode(hasContentDescription("Profile")).performClick()
            screen.waitFor("خروج از حساب")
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
