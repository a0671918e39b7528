/*
 * Drives a multi-step gift subscription flow: phone entry, one-time code, eligibility check,
 * national code and name, all held as one GiftUiState in a state flow. A signed-in user with a
 * stored phone skips straight to the eligibility check from init. Each submit method validates
 * input, sets isLoading and launches a coroutine; the network handlers clear isLoading and set the
 * next step or an error. A verified code leads through saveAuthSession into checkEligibility,
 * which picks the next step.
 */
package com.briteza.app.ui.gift

import app.domain.repository.AuthRepository
import app.gift.compose.GiftStep
import app.gift.compose.GiftUiState
import app.gift.compose.ValidationPatterns
import app.gift.compose.activateGift
import app.gift.compose.completeName
import app.gift.compose.signInByOtp
import app.gift.compose.verifyOtp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briteza.app.data.remote.api.ApiService
import com.briteza.app.data.remote.api.dto.CheckEligibilityRequest
import com.briteza.app.data.remote.api.dto.GetActiveSessionsRequest
import com.briteza.app.data.remote.api.dto.RefreshTokenRequest
import com.briteza.app.data.remote.api.dto.TerminateSessionsRequest
import com.briteza.app.data.remote.api.dto.VerifyOtpDataDto
import com.briteza.app.data.remote.api.dto.VerifyOtpRequest
import com.briteza.app.domain.model.AuthSession
import com.briteza.app.domain.model.Credits
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GiftSubscriptionViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    val apiService: ApiService,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(GiftUiState())
    val uiStateFlow: StateFlow<GiftUiState> = _uiState.asStateFlow()
    /**
     * Returns the same flow as uiStateFlow, but typed as mutable, so callers that receive this
     * ViewModel can write to it.
     */
    val uiState: MutableStateFlow<GiftUiState> get() = _uiState

    /**
     * Cancelled in onCleared.
     */
    var countdownJob: Job? = null

    init {
        // Reads the session once, when the ViewModel is created.
        val session = authRepository.session.value
        if (session != null && !session.phone.isNullOrBlank()) {
            // ── User is logged in: skip PhoneInput + OTP, go straight to eligibility ──
            _uiState.value = _uiState.value.copy(
                phone = session.phone,
                isLoading = true,
                skippedPhoneStep = true,
            )
            viewModelScope.launch {
                // A missing credits object or package id becomes 0, which is then looked up in
                // VALID_CODES.
                checkEligibility(session.phone, session.credits?.packageId ?: 0)
            }
        }
    }

    suspend fun checkEligibility(phone: String, packageId: Int) {
        runCatching {
            apiService.checkGiftEligibility(
                CheckEligibilityRequest(phone)
            )
        }
            .onSuccess { response ->
                val isEligible = response.value?.isEligible == true
                // Eligibility wins over the package: an eligible user goes to NationalCode
                // whatever the package, and only ineligible users are split by subscription.
                val hasSubscription = packageId in ValidationPatterns.VALID_CODES
                val newStep = when {
                    isEligible -> GiftStep.NationalCode
                    hasSubscription -> GiftStep.NotEligibleHasSubscription
                    else -> GiftStep.NotEligibleNoSubscription
                }
                // Clearing isLoading here ends the loading that init, submitOtp or sendOtp
                // started.
                _uiState.value = _uiState.value.copy(step = newStep, isLoading = false)
            }
            .onFailure { e ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    generalError = e.localizedMessage ?: "خطا در ارتباط با سرور."
                )
            }
    }

    // Refreshes the tokens if possible, then updates the stored credits from the profile's new premium.
    suspend fun refreshProfile() {
        val session = authRepository.session.value ?: return
        // Without a refresh token, it stops before the profile fetch too, so credits stay
        // unchanged.
        val refreshToken = session.refreshToken ?: return
        val refreshData = runCatching {
            apiService.refreshToken(RefreshTokenRequest(session.accessToken, refreshToken))
        }.getOrNull()?.data
        val accessToken = refreshData?.accessToken
        // A blank or missing access token keeps the stored session, but the profile is still
        // fetched below.
        if (!accessToken.isNullOrBlank()) {
            authRepository.saveSession(
                session.copy(
                    accessToken = accessToken,
                    refreshToken = refreshData?.refreshToken ?: session.refreshToken,
                )
            )
        }
        // Failures here are dropped: no error is shown and the UI state is untouched.
        runCatching { apiService.getProfile() }
            .onSuccess { response ->
                val newPremium = response.newPremium
                if (newPremium != null) {
                    val packageId = newPremium.packageId
                    // Reads the session again instead of reusing the snapshot taken before
                    // saveSession.
                    val current = authRepository.session.value
                    if (current != null) {
                        // Existing credits keep their userId and permissionType. Only packageId
                        // changes, and the expiry changes only when until is present. With no
                        // credits, a new one gets a null userId and permissionType 0.
                        val credits = current.credits?.copy(
                            packageId = packageId,
                            expirationDateTime = newPremium.until ?: current.credits.expirationDateTime,
                        ) ?: Credits(null, packageId, 0, newPremium.until)
                        authRepository.updateCredits(credits)
                    }
                }
            }
    }

    // Terminates the other active sessions (failures there are ignored), then verifies the OTP.
    suspend fun terminateOtherSessions() {
        // Both requests below use the phone and code from this one snapshot, trimmed.
        val state = _uiState.value
        runCatching {
            apiService.getActiveSessions(
                GetActiveSessionsRequest(state.phone.trim(), state.otp.trim())
            )
        }
            .onSuccess { response ->
                val sessionIds = response.data?.otherSessions.orEmpty().mapNotNull { it.id }
                if (sessionIds.isNotEmpty()) {
                    // The result and any error of the termination are discarded.
                    runCatching {
                        apiService.terminateSessions(
                            TerminateSessionsRequest(state.phone.trim(), state.otp.trim(), sessionIds)
                        )
                    }
                }
                // Runs after a successful session lookup, whether or not termination was attempted
                // or succeeded.
                verifyOtp()
            }
            .onFailure { e ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    generalError = e.localizedMessage ?: "خطا در ارتباط با سرور."
                )
            }
    }

    suspend fun verifyOtp() {
        val state = _uiState.value
        runCatching {
            apiService.verifySignInByOtp(
                VerifyOtpRequest(state.phone.trim(), state.otp.trim())
            )
        }
            .onSuccess { response ->
                val body = response.body()
                val data = body?.data
                val accessToken = data?.token?.accessToken
                // All five checks must pass. For example, an HTTP 200 whose body has isSuccess
                // false goes to the else branch and shows the server's message as otpError.
                if (response.isSuccessful && body != null && body.isSuccess && data != null &&
                    !accessToken.isNullOrBlank()
                ) {
                    // isLoading stays true here; checkEligibility, reached from saveAuthSession,
                    // clears it.
                    saveAuthSession(data)
                } else {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        otpError = body?.message ?: "خطا در ورود.",
                    )
                }
            }
            .onFailure { e ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    generalError = e.localizedMessage ?: "خطا در ارتباط با سرور."
                )
            }
    }

    fun sendOtp(lastVerificationType: String?) {
        // Ignores repeat taps while a request is in flight.
        if (_uiState.value.isLoading) return
        _uiState.value = _uiState.value.copy(
            isLoading = true,
            generalError = null,
        )
        // signInByOtp receives this ViewModel and the stored phone, which is not trimmed here.
        viewModelScope.launch { signInByOtp(this@GiftSubscriptionViewModel, _uiState.value.phone) }
    }

    suspend fun saveAuthSession(data: VerifyOtpDataDto) {
        val accessToken = data.token?.accessToken
        // Needs both the token object and its access token; without them, it stops before saving
        // or checking eligibility.
        if (data.token == null || accessToken == null) {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                generalError = "خطا در دریافت توکن."
            )
            return
        }
        // Without credits, 0 is passed to checkEligibility.
        val packageId = data.credits?.packageId ?: 0
        authRepository.saveSession(
            AuthSession(
                accessToken = accessToken,
                refreshToken = data.token.refreshToken,
                userId = data.userId,
                userNameOnSite = data.userNameOnSite,
                credits = data.credits?.let { credits ->
                    Credits(
                        userId = credits.userId,
                        packageId = credits.packageId,
                        permissionType = credits.permissionType,
                        expirationDateTime = credits.expirationDateTime,
                    )
                },
                phone = _uiState.value.phone.trim().takeIf { it.isNotBlank() },
            ))
        // ── Login done: now call checkEligibility ──
        checkEligibility(_uiState.value.phone.trim(), packageId)
    }

    fun onPhoneChange(value: String) {
        // Keeps only digits and cuts to 11. For example, "0912-345 67890" becomes "09123456789".
        // It also clears the phone and general errors.
        _uiState.value = _uiState.value.copy(phone = value.filter { it.isDigit() }.take(11), phoneError = null, generalError = null)
    }

    /** Asks for a code once the phone number has the 09xxxxxxxxx form. */
    fun submitPhone() {
        // A mismatch only sets phoneError. isLoading is not touched and no request is sent.
        if (!ValidationPatterns.PHONE_PATTERN.matches(_uiState.value.phone.trim())) {
            _uiState.value = _uiState.value.copy(phoneError = "شماره موبایل معتبر نیست.")
            return
        }
        sendOtp(null)
    }

    fun onOtpChange(value: String) {
        // Keeps at most 5 digits.
        _uiState.value = _uiState.value.copy(otp = value.filter { it.isDigit() }.take(5), otpError = null, generalError = null)
    }

    fun submitOtp() {
        val state = _uiState.value
        // A blank code is ignored with no error shown.
        if (state.isLoading || state.otp.isBlank()) return
        _uiState.value = state.copy(isLoading = true, otpError = null, generalError = null)
        // Passes the snapshot taken before isLoading was set.
        viewModelScope.launch { verifyOtp(state) }
    }

    fun onNationalCodeChange(value: String) {
        // Keeps at most 10 digits.
        _uiState.value = _uiState.value.copy(nationalCode = value.filter { it.isDigit() }.take(10), nationalCodeError = null, generalError = null)
    }

    fun submitNationalCode() {
        val state = _uiState.value
        if (state.isLoading || state.nationalCode.isBlank()) return
        _uiState.value = state.copy(isLoading = true, nationalCodeError = null, generalError = null)
        // activateGift gets the trimmed code and the state as it was before isLoading was set.
        viewModelScope.launch { activateGift(state.nationalCode.trim(), state) }
    }

    fun onNameChange(value: String) {
        _uiState.value = _uiState.value.copy(name = value, nameError = null, generalError = null)
    }

    /** Sends the name, which must be written in Persian letters. */
    fun submitName() {
        val state = _uiState.value
        if (state.isLoading || state.name.isBlank()) return
        // Any match of the pattern anywhere in the name rejects it, without starting a request.
        if (ValidationPatterns.LETTER_PATTERN.containsMatchIn(state.name)) {
            _uiState.value = state.copy(nameError = "نام را با حروف فارسی وارد کنید.")
            return
        }
        _uiState.value = state.copy(isLoading = true, nameError = null, generalError = null)
        // Sends the trimmed name, while the stored name keeps any surrounding spaces.
        viewModelScope.launch { completeName(this@GiftSubscriptionViewModel, state, state.name.trim()) }
    }

    override fun onCleared() {
        // Stops a running countdown so it does not outlive the ViewModel.
        countdownJob?.cancel()
    }
}
