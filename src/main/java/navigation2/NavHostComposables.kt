/*
 * Each route string is mapped to its screen. Most destinations build a NavContentRoute from the
 * navigator and a screen index, while chat and profile take content built elsewhere.
 * NavigateAction navigates by these same strings, so renaming a route here needs the same change
 * there.
 */
package navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.ui.chat.chatRouteContent
import app.ui.chat.profileRouteContent
import com.briteza.app.ui.AppViewModel

// The app's navigation graph; it starts at the splash.
object NavHostComposables {
    @Composable
    fun navHost(onToggleTheme: () -> Unit, navigator: NavHostController, appViewModel: AppViewModel) {
        NavHost(navController = navigator, startDestination = "splash") {
            // remember(navigator) keeps one NavContentRoute per navigator across recompositions;
            // the number picks the screen, and payment_success uses 0.
            composable("splash") { remember(navigator) { NavContentRoute(navigator, 1) }(this, it) }
            composable("onboarding") { remember(navigator) { NavContentRoute(navigator, 2) }(this, it) }
            composable("home") { remember(navigator) { NavContentRoute(navigator, 3) }(this, it) }
            // threadId is a query argument with a default, so chat/hi/true matches without it,
            // while the two path segments are required.
            composable(
                "chat/{initialQuery}/{webSearchEnabled}?threadId={threadId}",
                arguments = listOf(
                    navArgument("initialQuery") { type = NavType.StringType },
                    navArgument("webSearchEnabled") { type = NavType.BoolType },
                    navArgument("threadId") { type = NavType.StringType; defaultValue = "" },
                ),
                content = chatRouteContent(navigator, appViewModel),
            )
            composable("pricing") { remember(navigator) { NavContentRoute(navigator, 4) }(this, it) }
            // Only purchaseTime and the query arguments are declared; the other three path
            // segments default to strings, and the nullable query three may be left out.
            composable(
                "payment_success/{planLabel}/{priceLabel}/{trackingNumber}/{purchaseTime}?purchaseToken={purchaseToken}&sku={sku}&packageName={packageName}",
                arguments = listOf(
                    navArgument("purchaseTime") { type = NavType.LongType },
                    navArgument("purchaseToken") { type = NavType.StringType; nullable = true },
                    navArgument("sku") { type = NavType.StringType; nullable = true },
                    navArgument("packageName") { type = NavType.StringType; nullable = true },
                ),
            ) { remember(navigator) { NavContentRoute(navigator, 0) }(this, it) }
            composable("profile", content = profileRouteContent(navigator, onToggleTheme))
            composable("payment_failure") { remember(navigator) { NavContentRoute(navigator, 5) }(this, it) }
        }
    }
}
