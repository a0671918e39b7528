/*
 * Checks the plans page for a signed-in user. It reads the prices served from data.json, then
 * checks the company plan's price after its user count changes from 10 to 3. Each buy button must
 * open its own checkout page in InAppBrowserActivity. Every started intent is drained and compared
 * as a set, so the order of the two launches does not matter. Because no checkout is completed,
 * the page must stay on pricing with no success message.
 */
package com.briteza.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briteza.app.ui.util.InAppBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PricingTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val screen = Screen(compose)

    @Test
    fun buyingAPlanOpensItsCheckoutPageForTheChosenUserCount() {
        screen.online()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            screen.skipOnboarding()
            screen.signIn(TestBackend.newPhone())
            compose.onNode(hasText("ارتقا اشتراک")).performClick()
            // The personal plan's discounted price, and the company plan's price for 10 users.
            screen.waitFor("۹۹۰۰۰۰")
            screen.waitFor("۸۰۰۰۰۰۰")
            compose.onAllNodes(hasText("خرید")).onFirst().performScrollTo().performClick()
            // The user-count selector is opened from its current value, 10, and then 3 is picked.
            compose.onNode(hasText("۱۰")).performScrollTo().performClick()
            compose.onNode(hasText("۳")).performClick()
            // The price is matched as shown on screen, in Persian digits.
            screen.waitFor("۲۸۰۰۰۰۰")
            compose.onAllNodes(hasText("خرید")).onLast().performScrollTo().performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                // Each plan's checkout page, in the app's own browser.
                val opened = generateSequence { shadowOf(activity).nextStartedActivity }
                    .map { it.component?.className to it.getStringExtra("extra_url") }.toSet()
                val browser = InAppBrowserActivity::class.java.name
                assertEquals(
                    setOf(browser to "https://sample.example/checkout/personal/", browser to "https://sample.example/checkout/corporate/3/"),
                    opened,
                )
            }
            // Nothing was paid: pricing stays, its buttons ready again.
            screen.waitFor("خرید")
            assertFalse(screen.shows("پرداخت موفق"))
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
