/*
 * Builds the app's root composable content in two stages chosen by lambdaKind. Kind 1 creates an
 * AppUriHandler from the activity's auth repository, API service and lifecycle scope, provides it
 * as LocalUriHandler, and then renders the content of a kind 0 instance. Kind 0 renders
 * ComposeContent with a MainActivityInitializer. invoke runs that content with the composer and
 * change flags it is given.
 */
package app.hilt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.lifecycleScope
import app.browser.AppUriHandler
import app.ui.ComposeContent
import com.briteza.app.MainActivity

class MainContentLambda(
    val activity: MainActivity,
    val darkTheme: Boolean,
    val lambdaKind: Int,
) : (Composer, Int) -> Unit {
    val content: @Composable () -> Unit = {
        if (lambdaKind == 0) {
            // Because remember is keyed on activity and darkTheme, a new initializer is built only
            // when one of them changes, for example when the theme flips.
            ComposeContent(remember(activity, darkTheme) { MainActivityInitializer(activity, darkTheme) }, null, null)
        } else {
            val appContext = LocalContext.current
            // Keyed on the context, so the handler is rebuilt only if LocalContext changes, not on
            // every recomposition.
            val uriHandler = remember(appContext) {
                val repository = activity.authRepository
                AppUriHandler(appContext, repository, activity.apiService, activity.lifecycleScope)
            }
            CompositionLocalProvider(LocalUriHandler provides uriHandler, MainContentLambda(activity, darkTheme, lambdaKind = 0).content)
        }
    }

    // At runtime a composable lambda is a (Composer, Int) -> Unit.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(current: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(current, changed)
    }
}
