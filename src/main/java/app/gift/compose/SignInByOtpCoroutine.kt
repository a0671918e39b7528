/*
 * Requests a sign-in code for the phone and, on success, resets the OTP step and restarts the
 * resend countdown. Both a thrown call and a rejected response only clear isLoading and set
 * generalError.
 */
package app.gift.compose

import androidx.lifecycle.viewModelScope
import com.briteza.app.data.remote.api.dto.SignInByOtpRequest
import com.briteza.app.ui.gift.GiftSubscriptionViewModel
import kotlinx.coroutines.launch
import util.toErrorMessage

internal suspend fun signInByOtp(viewModel: GiftSubscriptionViewModel, phone: String) {
    val response = runCatching {
        viewModel.apiService.signInByOtp(SignInByOtpRequest(phone))
    }.getOrElse { error ->
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoading = false,
            generalError = error.localizedMessage ?: "خطا در ارتباط با سرور."
        )
        return
    }
    if (!response.isSuccessful) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoading = false,
            generalError = response.errorBody()?.string().toErrorMessage()
        )
        return
    }
    // A countdown of 100 matches startCountdown's starting value, so the display is already
    // correct before the first tick.
    viewModel.uiState.value = viewModel.uiState.value.copy(
        step = GiftStep.Otp,
        otp = "",
        otpError = null,
        isLoading = false,
        countdown = 100,
        canResend = false,
        generalError = null
    )
    // Cancelling the old job first means only one countdown writes to the state; launching in
    // viewModelScope lets the countdown outlive this call.
    viewModel.countdownJob?.cancel()
    viewModel.countdownJob = viewModel.viewModelScope.launch { startCountdown(viewModel) }
}
