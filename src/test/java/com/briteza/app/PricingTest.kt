package com.briteza.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PricingTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val screen = Screen(compose)

    @Test
    fun plansShowTheBackendsPricesAndAnUnpaidPurchaseStaysOnPricing() {
        screen.online()
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.skipOnboarding()
            screen.signIn(TestBackend.newPhone())
            compose.onNode(hasText("ارتقا اشتراک")).performClick()
            // The personal plan's discounted price, and the company plan's price for 10 users.
            screen.waitFor("۹۹۰۰۰۰")
            assertTrue(screen.shows("۸۰۰۰۰۰۰"))
            compose.onAllNodes(hasText("خرید")).onFirst().performClick()
            compose.waitForIdle()
            // The store was left without paying: pricing stays, ready to buy, with no error.
            screen.waitFor("خرید")
            assertTrue(screen.shows("تعرفه اشتراک‌ها"))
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
