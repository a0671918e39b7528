/*
 * Drives a phone-and-code sign-in in which UI events and network results all replace one
 * LoginUiState held in a state flow. Network work runs as coroutines in viewModelScope: a phone
 * request goes through SendSignInOtp, and a code goes through VerifyOtp or verifyOtp, which either
 * stores the returned session via the repository or records an error. A session-listing path and
 * device termination let other sessions be removed before verification is retried. The isLoading
 * flag guards against overlapping requests.
 */
package com.briteza.app.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briteza.app.data.remote.api.ApiService
import com.briteza.app.data.remote.api.dto.ActiveSessionDto
import com.briteza.app.data.remote.api.dto.GetActiveSessionsRequest
import com.briteza.app.data.remote.api.dto.TerminateSessionsRequest
import com.briteza.app.data.remote.api.dto.VerifyOtpDataDto
import com.briteza.app.data.remote.api.dto.VerifyOtpRequest
import com.briteza.app.domain.model.AuthSession
import com.briteza.app.domain.model.Credits
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.login.LoginCallbacks
import app.login.LoginStep
import app.login.LoginUiState
import app.login.ObserveStateCoroutine
import app.login.SendSignInOtp
import app.login.VerifyOtp
import app.domain.repository.AuthRepository

@HiltViewModel
class LoginViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val apiService: ApiService,
) : ViewModel() {

    /**
     * Every handler replaces the whole state with a copy rather than changing fields in place.
     */
    private val _uiState = MutableStateFlow(LoginUiState())
    val uiStateFlow: StateFlow<LoginUiState> = _uiState.asStateFlow()
    /**
     * Exposes the writable flow, so code handed this view model can change the state.
     */
    val uiState: MutableStateFlow<LoginUiState> get() = _uiState

    init {
        // Launched once per view model instance, receiving the view model itself.
        viewModelScope.launch { ObserveStateCoroutine(this@LoginViewModel) }
    }

    fun onCodeChanged(value: String){
        // Keeps only digits and caps them at five; for example, pasted "12-34 567" becomes
        // "12345".
        val digits = value.filter { it.isDigit() }.take(5)

        _uiState.value = _uiState.value.copy(
            otp = digits,
            otpError = null,
            generalError = null
        )
        // A complete 5-digit code is submitted automatically
        if (digits.length == 5 && !_uiState.value.isLoading){
            // The isLoading check avoids a second submission while one is running, and submitOtp
            // checks it again.
            submitOtp()
        }
    }

    fun requestOtp(phone: String) {
        // Repeat taps are ignored while any request runs, and nothing in this method clears
        // isLoading afterwards.
        if (_uiState.value.isLoading) return
        _uiState.value = _uiState.value.copy(isLoading = true, generalError = null)
        viewModelScope.launch { SendSignInOtp(this@LoginViewModel,phone)() }
    }

    fun submitOtp() {
        val current = _uiState.value
        if (current.isLoading) return
        // A blank code shows a local prompt and makes no network call.
        if (current.otp.isBlank()) {
            _uiState.value = current.copy(otpError = "کد را وارد کنید.")
            return
        }
        _uiState.value = current.copy(isLoading = true, otpError = null, generalError = null)
        // VerifyOtp gets the snapshot taken before loading was set, so in that copy isLoading is
        // still false.
        viewModelScope.launch { VerifyOtp(this@LoginViewModel, current)() }
    }

    suspend fun fetchActiveSessions() {
        // Phone and code come trimmed from the current state, so both must already be filled in.
        val phone = _uiState.value.phone.trim()
        val smsCode = _uiState.value.otp.trim()

        runCatching {
            apiService.getActiveSessions(
                GetActiveSessionsRequest(
                    phone,
                    smsCode
                )
            )
        }.onSuccess { response ->
            val others = (response.data)?.otherSessions.orEmpty()
            // On success the step always moves to EliminateDevice, even when a null data or list
            // yields an empty device list. On failure the step stays and only a general error is
            // shown.
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                step = LoginStep.EliminateDevice,
                devices = others
            )
        }.onFailure { t ->
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                generalError = t.localizedMessage ?: "خطا در ارتباط با سرور."
            )
        }
    }

    suspend fun verifyOtp() {
        val phone = _uiState.value.phone.trim()
        val smsCode = _uiState.value.otp.trim()

        runCatching {
            apiService.verifySignInByOtp(
                VerifyOtpRequest(
                    phone,
                    smsCode
                )
            )
        }.onSuccess { response ->
            val body = response.body()
            val data = body?.data

            // All three checks must pass: HTTP success, isSuccess true in the body, and a
            // non-blank access token. Anything else is shown as a code error, using the server
            // message when one is present.
            if (response.isSuccessful && body?.isSuccess == true && data?.token?.accessToken?.isNotBlank() == true) {
                saveAuthSession(data)
            } else {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    otpError = body?.message ?: "خطا در ورود."
                )
            }
        }.onFailure { t ->
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                generalError = t.localizedMessage ?: "خطا در ارتباط با سرور."
            )
        }
    }

    /**
     * Maps the response into an AuthSession, stores it, then marks the state authenticated. It
     * returns without any state change if there is no access token.
     */
    suspend fun saveAuthSession(dto: VerifyOtpDataDto) {
        val access = dto.token?.accessToken ?: return
        // The early return above guarantees the token is present here.
        val refresh = dto.token.refreshToken

        val session = AuthSession(
            accessToken = access,
            refreshToken = refresh,
            userId = dto.userId,
            userNameOnSite = dto.userNameOnSite,
            credits = dto.credits?.let {
                // Credits are copied field by field only when the response carries them; otherwise
                // they stay null.
                Credits(
                    userId = it.userId,
                    packageId = it.packageId,
                    permissionType = it.permissionType,
                    expirationDateTime = it.expirationDateTime
                )
            },
            phone = _uiState.value.phone.trim().takeIf { it.isNotBlank() }
        )

        // The repository call completes before isAuthenticated is set.
        authRepository.saveSession(session)

        _uiState.value = _uiState.value.copy(
            isLoading = false,
            isAuthenticated = true
        )
    }

    /**
     * Trims the phone for the request, while the stored phone keeps what the user typed.
     */
    fun submitPhone() = requestOtp(_uiState.value.phone.trim())

    fun onPhoneChange(value: String) {
        _uiState.value = _uiState.value.copy(phone = value, phoneError = null, generalError = null)
    }

    fun goBackToPhone() {
        // Going back discards the entered code along with its errors.
        _uiState.value = _uiState.value.copy(step = LoginStep.Phone, otp = "", otpError = null, generalError = null)
    }

    /** Signs the chosen device out; verification goes on once the limit is no longer hit. */
    fun deleteDevice(device: ActiveSessionDto) = LoginCallbacks(1, this).invoke(device)

    /** Signs all other devices out, then verifies the code again. */
    fun deleteAllDevices() {
        // Devices without an id are skipped; if no ids remain or a request is running, nothing
        // happens.
        val current = _uiState.value
        val ids = current.devices.mapNotNull { it.id }
        if (current.isLoading || ids.isEmpty()) return
        _uiState.value = current.copy(isLoading = true, generalError = null)
        viewModelScope.launch {
            // Sends the phone and code from the pre-loading snapshot; on success verifyOtp runs
            // again and ends loading through its own handling.
            runCatching {
                apiService.terminateSessions(TerminateSessionsRequest(current.phone.trim(), current.otp.trim(), ids))
            }.onSuccess { verifyOtp() }.onFailure { t ->
                _uiState.value = _uiState.value.copy(isLoading = false, generalError = t.localizedMessage ?: "خطا در ارتباط با سرور.")
            }
        }
    }
}
