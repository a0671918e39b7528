/*
 * Renders the screen for one navigation graph destination, chosen by the branch fixed at
 * construction. Each screen receives callback objects bound to the same NavHostController, and
 * these perform its navigation.
 */
package navigation2

import actions.NavigateWithArgumentsAction

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

import app.onboarding.OnboardingScreen
import app.splash.SplashScreen
import app.ui.home.HomeScreen
import app.ui.pricing.PaymentSuccessScreen
import app.ui.pricing.PricingScreen

import common.EntityMapper

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// Content of the navigation graph destinations; the branch selects the screen.
class NavContentRoute(private val navigator: NavHostController, private val branch: Int) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (branch) {
            // Missing arguments make the !! throw. Absent labels become empty strings, while
            // purchaseToken, sku and packageName stay null, and an absent purchaseTime reads as 0.
            0 -> { val arguments = entry.arguments!!; val planLabel = arguments.getString("planLabel") ?: ""; val priceLabel = arguments.getString("priceLabel") ?: ""; val trackingNumber = arguments.getString("trackingNumber") ?: ""; val purchaseTime = arguments.getLong("purchaseTime"); val purchaseToken = arguments.getString("purchaseToken"); val sku = arguments.getString("sku"); val packageName = arguments.getString("packageName"); PaymentSuccessScreen(planLabel, priceLabel, trackingNumber, purchaseTime, purchaseToken, sku, packageName, NavigateAction(navigator, 5)) }
            // The splash screen gets two exits, NavigateAction branches 3 and 4.
            1 -> { SplashScreen(NavigateAction(navigator, 3), NavigateAction(navigator, 4)) }
            2 -> { OnboardingScreen(NavigateAction(navigator, 9)) }
            // ChatRouteAction branch 1 opens a thread with single top but pops no earlier chat
            // entry.
            3 -> { HomeScreen(NavigateAction(navigator, 12), NavigateAction(navigator, 13), NavigateWithArgumentsAction(navigator, 1), ChatRouteAction(navigator, 1)) }
            // PaymentSuccessRoute navigates to payment success and removes pricing from the back
            // stack.
            4 -> { PricingScreen(NavigateAction(navigator, 14), PaymentSuccessRoute(navigator), NavigateAction(navigator, 15)) }
            else -> { EntityMapper.Screen(NavigateAction(navigator, 16)) }
        }
    }
}
