/*
 * Handles two kinds of callback for a LoginViewModel, chosen by kind. Kind 0 treats the argument
 * as an ActivityResult carrying an SMS message and passes the code extracted from it to
 * onCodeChanged. Any other kind treats the argument as an ActiveSessionDto, sets the loading flag,
 * and launches TerminateOtherSessions in the view model's scope.
 */
package app.login

import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import com.briteza.app.data.remote.api.dto.ActiveSessionDto
import com.briteza.app.ui.auth.LoginViewModel
import kotlinx.coroutines.launch

internal class LoginCallbacks(
    private val kind: Int,
    private val viewModel: LoginViewModel
) : Function1<Any?, Unit> {

    override fun invoke(activity: Any?) {
        when (kind) {
            0 -> {
                val res = activity as ActivityResult
                // Results other than RESULT_OK are ignored, as are results without the SMS extra.
                if (res.resultCode != android.app.Activity.RESULT_OK) return
                val msg = res.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") ?: return
                // Only the first capture group of codePattern is used, and a message with no match
                // leaves the code unchanged.
                val firstGroup = codePattern.find(msg)?.groupValues?.getOrNull(1)
                if (firstGroup != null) viewModel.onCodeChanged(firstGroup)
            }
            else -> {
                val session = activity as ActiveSessionDto
                val uiState = viewModel.uiState.value
                val sessionId = session.id ?: return
                // While a request is already loading, a further call does nothing, so requests
                // cannot overlap.
                if (!uiState.isLoading) {
                    viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true, generalError = null)
                    viewModel.viewModelScope.launch {
                        // Receives the snapshot taken before isLoading was set, so it sees the
                        // phone and OTP as they were at the moment of the call.
                        TerminateOtherSessions(viewModel, uiState, sessionId).invoke()
                    }
                }
            }
        }
    }
}
