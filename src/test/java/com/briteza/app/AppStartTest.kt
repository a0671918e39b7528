/*
 * Checks start-up routing. With a validated network, a first start shows onboarding, and once it
 * is skipped a second launch goes straight home. When online() is not called, the offline screen
 * shows instead of onboarding.
 */
package com.briteza.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val screen = Screen(compose)

    @Test
    fun firstStartOnboardsThenLaterStartsGoHome() {
        screen.online()
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.waitFor("رد کردن")
            compose.onNode(hasText("رد کردن")).performClick()
            screen.waitFor("Menu")
        }
        // The second launch in the same test must see the skip recorded by the first, or
        // onboarding would show again.
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.waitFor("Menu")
            assertFalse(screen.shows("رد کردن"))
        }
    }

    @Test
    fun withoutValidatedNetworkTheOfflineScreenShows() {
        ActivityScenario.launch(MainActivity::class.java).use {
            screen.waitFor("عدم اتصال به اینترنت")
            assertFalse(screen.shows("رد کردن"))
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Touching the lazy server starts the backend once for the class, before any activity
            // is launched.
            TestBackend.server
        }
    }
}
