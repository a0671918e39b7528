package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import app.ui.pricing.PaymentFailureScreenContent

// Screens reached from the navigation graph's last branch.
object EntityMapper {
    /** A purchase that did not go through: what happens next, and a way back. */
    @Composable
    fun Screen(onBack: () -> Unit) {
        val uriHandler = LocalUriHandler.current
        remember(uriHandler, onBack) { PaymentFailureScreenContent(uriHandler, onBack) }()
    }
}
