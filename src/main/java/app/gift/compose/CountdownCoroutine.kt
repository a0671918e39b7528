package app.gift.compose

import com.briteza.app.ui.gift.GiftSubscriptionViewModel
import kotlinx.coroutines.delay

// Ticks the countdown once per second, then allows resending the code.
internal suspend fun startCountdown(viewModel: GiftSubscriptionViewModel) {
    // Must match the countdown set when the code is sent; after 100 one-second ticks it publishes
    // 0.
    var secondsRemaining = 100
    while (secondsRemaining > 0) {
        delay(1_000)
        secondsRemaining--
        viewModel.uiState.value = viewModel.uiState.value.copy(
            countdown = secondsRemaining
        )
    }
    viewModel.uiState.value = viewModel.uiState.value.copy(
        canResend = true
    )
}
