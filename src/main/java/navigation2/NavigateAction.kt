package navigation2

import androidx.navigation.NavHostController

// A screen's callback that leaves it; the branch selects where to and with which options.
class NavigateAction(private val navigator: NavHostController, private val branch: Int) : () -> Unit {
    override fun invoke() {
        when (branch) {
            // Splash hands over to onboarding or home and is dropped from the back stack.
            3 -> navigator.navigate("onboarding") { popUpTo("splash") { inclusive = true } }
            4 -> navigator.navigate("home") { popUpTo("splash") { inclusive = true } }
            // The success screen returns to a fresh home.
            5 -> navigator.navigate("home") { NavBuilderAction(0)(this) }
            // Finished onboarding is not returned to.
            9 -> navigator.navigate("home") { NavBuilderAction(3)(this) }
            7 -> navigator.navigate("pricing") { NavBuilderAction(8)(this) }
            11 -> navigator.navigate("pricing") { NavBuilderAction(11)(this) }
            12 -> navigator.navigate("profile") { NavBuilderAction(12)(this) }
            13 -> navigator.navigate("pricing") { NavBuilderAction(2)(this) }
            15 -> navigator.navigate("payment_failure") { NavBuilderAction(13)(this) }
            // Back: from the profile (also after signing out), the chat, the pricing and the
            // failure screen.
            else -> navigator.popBackStack()
        }
    }
}
