/*
 * Covers two profile flows against the test backend. The first turns the dark theme switch on,
 * signs out, and relaunches to check that sign-out drops the plan badge but keeps the onboarding
 * choice. The second has a guest claim the gift from the plans page, where the sheet signs the
 * phone in. In a second launch the profile reopens the sheet for the national code, and the
 * backend activates plan 11 for 30 days. Since the user has no name yet, one is asked for before
 * the gift shows as active and the personal plan's name appears.
 */
package com.briteza.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ProfileTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val screen = Screen(compose)

    /**
     * Reads the ToggleableState of the one toggleable node; onNode fails if there are none or
     * several, so the profile must keep a single switch.
     */
    private fun darkSwitch() = compose.onNode(isToggleable()).fetchSemanticsNode().config[SemanticsProperties.ToggleableState]

    @Test
    fun darkThemeSwitchesOnAndSignOutKeepsTheAppsSettings() {
        screen.online()
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.skipOnboarding()
            screen.signIn(TestBackend.newPhone())
            compose.onNode(hasContentDescription("Profile")).performClick()
            screen.waitFor("خروج از حساب")
            compose.onNode(isToggleable()).performScrollTo().performClick()
            compose.waitUntil(15_000) { darkSwitch() == ToggleableState.On }
            compose.onNode(hasText("خروج از حساب")).performScrollTo().performClick()
            // Signed out: back home, without the plan's badge.
            screen.waitFor("Menu")
            assertFalse(screen.shows("اشتراک رایگان"))
        }
        // Signing out removed the session only: onboarding is not shown again.
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.waitFor("Menu")
            assertFalse(screen.shows("رد کردن"))
        }
    }

    @Test
    fun giftWithNationalCodeAndNameActivatesThePersonalPlan() {
        screen.online()
        val phone = TestBackend.newPhone()
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.skipOnboarding()
            // A guest signs in through the plans page's gift sheet.
            compose.onNode(hasText("ارتقا اشتراک")).performClick()
            screen.waitFor("خرید")
            // The gift entry may lie below the fold, so the scrollable container is scrolled to it
            // first.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("اشتراک ۳ روز هدیه"))
            compose.onNode(hasText("اشتراک ۳ روز هدیه")).performClick()
            screen.waitFor("دریافت کد")
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(phone)
            compose.onNode(hasText("دریافت کد")).performClick()
            screen.waitFor("تأیید")
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(TestBackend.codeFor(phone))
            compose.onNode(hasText("تأیید")).performClick()
            // Reaching the activation step means the phone is signed in; this launch ends before
            // any national code is entered.
            screen.waitFor("فعال‌سازی")
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.waitFor("اشتراک رایگان")
            compose.onNode(hasContentDescription("Profile")).performClick()
            compose.onNode(hasText("اشتراک هدیه دریافت کنید")).performClick()
            // Opened again from the profile, the sheet knows the phone and asks for the national code at once.
            screen.waitFor("فعال‌سازی")
            // The check digit passes the backend's rule: the first nine digits weighted 10 down to
            // 2 sum to 210, and 210 mod 11 = 1. A remainder below 2 must equal the last digit,
            // which is 1.
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("1234567891")
            compose.onNode(hasText("فعال‌سازی")).performClick()
            // A new user is asked for a name before the gift is shown as active.
            screen.waitFor("ثبت")
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("علی رضایی")
            compose.onNode(hasText("ثبت")).performClick()
            screen.waitFor("اشتراک هدیه شما فعال شد.")
            compose.onNode(hasText("بستن")).performClick()
            compose.onNode(hasContentDescription("بازگشت")).performClick()
            screen.waitFor("اشتراک شخصی")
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
