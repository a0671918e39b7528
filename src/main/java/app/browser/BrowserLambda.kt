/*
 * Builds the in-app browser's composable content. The kind picks the branch, and the two untyped
 * arguments are cast to suit it. setContent installs kind 1, which resolves the dark-theme flag
 * and then runs kind 0 inside LocalsProvider; kind 0 builds the callbacks and shows BrowserScreen.
 */
package app.browser

import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.map
import app.preferences.PreferenceKeys
import app.ui.callbacks.ComposeContent
import app.ui.theme.AppFonts
import app.ui.theme.LocalsProvider
import com.briteza.app.ui.util.InAppBrowserActivity

// Kind 0 is the browser screen, kind 1 wraps it in the app theme, any other kind applies MaterialTheme.
class BrowserLambda(
    private val kind: Int,
    private val arg0: Any?,
    private val arg1: Any?
) : ComposeContent {

    /**
     * The argument order, URL first and activity second, is the order that both kind 0 and kind 1
     * cast.
     */
    constructor(activity: InAppBrowserActivity, initialUrl: String) : this(1, initialUrl, activity)

    companion object {
        /** Makes the themed browser the activity's content. */
        @JvmStatic
        fun setContent(activity: InAppBrowserActivity, initialUrl: String) =
            activity.setContent { BrowserLambda(activity, initialUrl)() }
    }

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                val initialUrl = arg0 as String
                val activity = arg1 as InAppBrowserActivity
                // Keyed on activity, so each callback keeps its identity across recompositions,
                // and BrowserScreen's remember blocks keyed on them are not reset. The kind 0
                // instance copies a String to the clipboard, and the kind 1 instance stores the
                // WebView.
                val onBackAction = remember(activity) { { activity.finish() } } // backPressedAction
                val onTitleLoaded = remember(activity) { BrowserCallbacks(activity, 0) } // titleChanged
                val runJavaScript = remember(activity) { BrowserCallbacks(activity, 1) } // webViewCreated

                BrowserScreens.BrowserScreen(initialUrl, onBackAction, onTitleLoaded, runJavaScript)
            }
            1 -> {
                val initialUrl = arg0 as String
                val activity = arg1 as InAppBrowserActivity
                val useDarkFromSystem = isSystemInDarkTheme()
                val dataStore = activity.appDataStore.dataStore.data.map { it[PreferenceKeys.darkModeKey] }
                val isDarkThemeState = dataStore.collectAsState(initial = null)
                // Falls back to the system setting while the value is null, which is before
                // DataStore emits or when no dark-mode key is stored. For example, an unset key
                // with the system in dark mode gives a dark theme.
                val isDarkTheme = isDarkThemeState.value ?: useDarkFromSystem

                LocalsProvider.Provide(isDarkTheme) {
                    BrowserLambda(0, initialUrl, activity).invoke()
                }
            }
            else -> {
                val newScheme = arg0 as ColorScheme
                val innerContent = arg1 as @Composable () -> Unit
                MaterialTheme(
                    colorScheme = newScheme,
                    typography = AppFonts.typography,
                    content = innerContent
                )
            }
        }
    }
}
