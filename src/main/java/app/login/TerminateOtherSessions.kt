/*
 * Terminates the session with the given id, using the phone and OTP from a uiState snapshot. It
 * then re-fetches active sessions to decide between retrying verification and showing the
 * remaining devices. Every error branch writes generalError and clears isLoading. The verifyOtp
 * branch leaves isLoading unchanged here.
 */
package app.login

import com.briteza.app.data.remote.api.dto.GetActiveSessionsRequest
import com.briteza.app.data.remote.api.dto.TerminateSessionsRequest
import com.briteza.app.ui.auth.LoginViewModel
import util.toSessionIds

internal class TerminateOtherSessions(
    private val model: LoginViewModel,
    private val uiState: LoginUiState,
    private val sessionId: String
) {
    suspend operator fun invoke() {
        // Only a thrown exception counts as failure here; an HTTP error response still counts as
        // success and goes on to the re-fetch.
        val terminateResponse = runCatching {
            model.apiService.terminateSessions(
                TerminateSessionsRequest(
                    uiState.phone.trim(),
                    uiState.otp.trim(),
                    sessionId.toSessionIds()
                )
            )
        }

        if (terminateResponse.isSuccess) {
            val sessionsResponse = runCatching {
                model.apiService.getActiveSessions(
                    GetActiveSessionsRequest(
                        uiState.phone.trim(),
                        uiState.otp.trim()
                    )
                )
            }

            sessionsResponse.onSuccess { response ->
                val otherSessions = response.data?.otherSessions ?: emptyList()
                // With 0 or 1 other sessions, verification is run again; with 2 or more, the list
                // is stored in devices and loading stops.
                if (otherSessions.size < 2) {
                    model.verifyOtp()
                } else {
                    model.uiState.value = model.uiState.value.copy(devices = otherSessions, isLoading = false)
                }
            }.onFailure { error ->
                model.uiState.value = model.uiState.value.copy(
                    generalError = error.localizedMessage ?: "خطا در ارتباط با سرور.",
                    isLoading = false
                )
            }
        } else {
            // exceptionOrNull is non-null here because isSuccess was false.
            terminateResponse.exceptionOrNull()?.let { error ->
                model.uiState.value = model.uiState.value.copy(
                    generalError = error.localizedMessage ?: "خطا در ارتباط با سرور.",
                    isLoading = false
                )
            }
        }
    }
}
