/*
 * Drives sign-in through the login sheet, using codes read from the backend's log. One test signs
 * in and opens the profile. The other fills the backend's limit of two sessions per user, signing
 * out without ending them. A third sign-in is then refused until the user removes all devices,
 * after which home shows the free plan's badge.
 */
package com.briteza.app

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
            screen.signIn(TestBackend.newPhone())
            compose.onNode(hasContentDescription("Profile")).performClick()
            screen.waitFor("خروج از حساب")
        }
    }

    @Test
    fun aThirdDeviceSignsInAfterTheOthersAreSignedOut() {
        screen.online()
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.skipOnboarding()
            val phone = TestBackend.newPhone()
            // Two sign-ins leave two device sessions on the server; signing out here keeps them.
            repeat(2) {
                screen.signIn(phone)
                compose.onNode(hasContentDescription("Profile")).performClick()
                compose.onNode(hasText("خروج از حساب")).performScrollTo().performClick()
                screen.waitFor("Menu")
            }
            // Uses enterPhoneAndCode rather than signIn, because signIn waits for the plan badge,
            // which the refused sign-in never shows.
            screen.enterPhoneAndCode(phone)
            // The third is refused until the other devices are signed out.
            screen.waitFor("حذف همه دستگاه\u200cها")
            // The backend refuses before clearing the code, so the same code still lets the app
            // list and end the other sessions.
            compose.onNode(hasText("حذف همه دستگاه\u200cها")).performClick()
            screen.waitFor("اشتراک رایگان")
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
