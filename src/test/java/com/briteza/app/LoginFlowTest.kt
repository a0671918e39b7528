package com.briteza.app

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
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
            screen.signIn("09120000001")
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
