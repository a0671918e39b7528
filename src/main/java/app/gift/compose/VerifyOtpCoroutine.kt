/*
 * Sends the trimmed phone and OTP for verification and routes the outcome: a 403 ends other
 * sessions, a valid token is saved, and other results clear loading with an error.
 */
package app.gift.compose

import com.briteza.app.data.remote.api.dto.VerifyOtpRequest
import com.briteza.app.ui.gift.GiftSubscriptionViewModel

suspend fun GiftSubscriptionViewModel.verifyOtp(state: GiftUiState) {
    // Only a failure of the request itself is reported as a general error
    val resp = try {
        apiService.verifySignInByOtp(VerifyOtpRequest(state.phone.trim(), state.otp.trim()))
    } catch (t: Throwable) {
        _uiState.value = _uiState.value.copy(isLoading = false, generalError = t.localizedMessage ?: "خطا در ارتباط با سرور.")
        return
    }
    when {
        // Checked before isSuccessful, so a 403 goes to terminateOtherSessions rather than
        // becoming an OTP error.
        resp.code() == 403 -> {
            terminateOtherSessions()
        }
        resp.isSuccessful -> {
            val body = resp.body()
            val otpData = body?.data
            val accessToken = otpData?.token?.accessToken
            // All three must hold before saveAuthSession; otherwise the server message, or a fixed
            // text, becomes the OTP error.
            if (body?.isSuccess == true && otpData != null && accessToken?.isNotBlank() == true) {
                saveAuthSession(otpData)
            } else {
                _uiState.value = _uiState.value.copy(isLoading = false, otpError = body?.message ?: "کد وارد شده معتبر نیست.")
            }
        }
        else -> _uiState.value = _uiState.value.copy(isLoading = false, otpError = "کد وارد شده معتبر نیست. (${resp.code()})")
    }
}
