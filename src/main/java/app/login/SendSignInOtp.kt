/*
 * Requests a sign-in OTP and writes the outcome into the view model's uiState. On success it moves
 * to the Otp step with the code and errors cleared; otherwise it sets a general error.
 */
package app.login

import com.briteza.app.data.remote.api.dto.SignInByOtpRequest
import com.briteza.app.ui.auth.LoginViewModel
import util.toErrorMessage

internal class SendSignInOtp(
    private val model: LoginViewModel,
    private val otp: String
) {
    suspend operator fun invoke() {
        // Exceptions from the call land in onFailure, so every branch ends with isLoading set to
        // false.
        runCatching {
            model.apiService.signInByOtp(SignInByOtpRequest(otp))
        }.onSuccess { response ->
            if (response.isSuccessful) {
                model.uiState.value = model.uiState.value.copy(
                    step = LoginStep.Otp,
                    otp = "",
                    otpError = null,
                    generalError = null,
                    isLoading = false
                )
            } else {
                // The error body of a failed HTTP response is converted into the message shown as
                // the general error.
                val errorMessage = response.errorBody()?.string().toErrorMessage()
                model.uiState.value = model.uiState.value.copy(generalError = errorMessage, isLoading = false)
            }
        }.onFailure { error ->
            model.uiState.value = model.uiState.value.copy(
                generalError = error.localizedMessage ?: "خطا در ارتباط با سرور.",
                isLoading = false
            )
        }
    }
}
