package app.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.browser.NoInternetScreen
import app.ui.theme.LocalDarkTheme
import com.briteza.app.R
import com.briteza.app.ui.AppViewModel
import navigation2.NavHostComposables

/**
 * The app's content: the navigation graph, or the offline screen while there is no network.
 */
@Composable
fun ComposeContent(
    onToggleTheme: () -> Unit,
    navigator: NavHostController? = null,
    appViewModel: AppViewModel? = null,
) {
    val nav = navigator ?: rememberNavController()
    val viewModel = appViewModel ?: hiltViewModel()
    val online by viewModel.networkFlow.collectAsState()
    if (online) {
        NavHostComposables.navHost(onToggleTheme, nav, viewModel)
    } else {
        val activity = LocalActivity.current
        NoInternetScreen(if (LocalDarkTheme.current) R.drawable.logo_dark else R.drawable.logo_light) { activity?.finish() }
    }
}
