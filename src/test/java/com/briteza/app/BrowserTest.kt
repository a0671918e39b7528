/*
 * Follows an answer's entity link to its page. A signed-in user asks about a company, and the
 * backend's reply names it as an entity. Opening its page must start InAppBrowserActivity with the
 * full address in extra_url, and launching that intent shows the address while the page loads.
 */
package com.briteza.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.briteza.app.ui.util.InAppBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BrowserTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val screen = Screen(compose)

    @Test
    fun entityPageOfAnAnswerOpensInTheInAppBrowser() {
        screen.online()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            screen.skipOnboarding()
            screen.signIn(TestBackend.newPhone())
            // ReplyComposer makes the word after شرکت an entity whose pageLink is /entity/
            // followed by that name.
            screen.ask("شرکت گاما کجاست؟")
            screen.waitFor("پسندیدم")
            compose.onAllNodes(hasText("گاما")).onLast().performClick()
            screen.waitFor("مشاهده صفحه")
            compose.onNode(hasText("مشاهده صفحه")).performClick()
            // waitForIdle lets the click's startActivity run before the shadow's queue of started
            // intents is read.
            compose.waitForIdle()
            scenario.onActivity { activity ->
                // A page path is opened on the service's site, in the app's own browser.
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(InAppBrowserActivity::class.java.name, started.component?.className)
                assertEquals("https://service.example/entity/گاما", started.getStringExtra("extra_url"))
                ActivityScenario.launch<InAppBrowserActivity>(started).use {
                    // The page's address is its title until the page names itself.
                    screen.waitFor("https://service.example/entity/گاما")
                }
            }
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
