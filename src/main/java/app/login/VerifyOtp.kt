/*
 * Submits phone and OTP for verification and routes the result. A 403 hands off to
 * fetchActiveSessions. A success with a non-blank access token saves the session. Anything else
 * writes an OTP error or general error into uiState and clears isLoading.
 */
package app.login

import com.briteza.app.data.remote.api.dto.VerifyOtpRequest
import com.briteza.app.ui.auth.LoginViewModel

internal class VerifyOtp(
    private val model: LoginViewModel,
    private val state: LoginUiState
) {
    suspend operator fun invoke() {
        runCatching {
            model.apiService.verifySignInByOtp(
                VerifyOtpRequest(
                    state.phone.trim(),
                    state.otp.trim()
                )
            )
        }.onSuccess { response ->
            if (response.code() == 403) {
                model.fetchActiveSessions()
            } else if (response.isSuccessful) {
                val body = response.body()
                val data = body?.data
                // True only when a token exists and its access token has non-whitespace content; a
                // null token or an empty string gives false.
                val hasAccessToken = data?.token?.accessToken?.isBlank() == false

                // All three must hold before the data is saved.
                if (body?.isSuccess == true && data != null && hasAccessToken) {
                    model.saveAuthSession(data)
                } else {
                    // An HTTP success with a failed body flag, null data or a blank token shows
                    // the server's message, or a fallback when the message is null.
                    model.uiState.value = model.uiState.value.copy(
                        otpError = body?.message ?: "کد وارد شده معتبر نیست.",
                        isLoading = false
                    )
                }
            } else {
                // Other HTTP errors show a fixed message with the status code appended, such as
                // one ending in (500).
                model.uiState.value = model.uiState.value.copy(
                    otpError = "کد وارد شده معتبر نیست. (${response.code()})",
                    isLoading = false
                )
            }
        }.onFailure { error ->
            model.uiState.value = model.uiState.value.copy(
                generalError = error.localizedMessage ?: "خطا در ارتباط با سرور.",
                isLoading = false
            )
        }
    }
}
