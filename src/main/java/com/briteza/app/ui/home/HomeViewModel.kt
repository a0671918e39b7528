/*
 * Holds the home screen state: a question list that starts from the defaults and is replaced by
 * each repository emission, plus the session, credits and feature flags passed through from their
 * repositories. On creation, if a session already exists, it fetches the profile and calls
 * refreshSession. refreshSession renews the tokens and merges the profile's premium package and
 * expiry into the stored credits. Network failures are absorbed by runCatching, so each step
 * simply stops or keeps the old values.
 */
package com.briteza.app.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briteza.app.data.remote.api.ApiService
import com.briteza.app.data.remote.api.dto.GetProfileResponse
import com.briteza.app.data.remote.api.dto.RefreshTokenRequest
import com.briteza.app.domain.model.AuthSession
import com.briteza.app.domain.model.Credits
import dagger.hilt.android.lifecycle.HiltViewModel
import app.domain.repository.AiQuestionsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import questions.defaultQuestions
import app.domain.repository.AuthRepository
import app.domain.repository.FeatureFlagsRepository
import app.ui.home.HomeUiState

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val aiQuestionsRepository: AiQuestionsRepository,
    private val authRepository: AuthRepository,
    private val apiService: ApiService,
    featureFlagsRepository: FeatureFlagsRepository
) : ViewModel() {
    private val _homeState = MutableStateFlow(
        HomeUiState(questions = defaultQuestions)
    )
    val homeState: StateFlow<HomeUiState> = _homeState.asStateFlow()

    val profileState: StateFlow<AuthSession?> = authRepository.session

    /**
     * Collection starts together with the view model, and the value stays null until the first
     * emission and whenever there is no session or no credits.
     */
    val creditsState = authRepository.sessionFlow
        .map { it?.credits }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val featureFlagsState = featureFlagsRepository.flags

    init {
        viewModelScope.launch {
            // The empty catch ends collection quietly after an error, and the last list stays in
            // place, which is the defaults if nothing arrived.
            aiQuestionsRepository.questions().catch { }.collect { _homeState.value = _homeState.value.copy(questions = it) }
        }
        viewModelScope.launch {
            // The session is read once here, so a session that appears later does not trigger a
            // profile fetch.
            val session = authRepository.session.value ?: return@launch
            val profile = runCatching { apiService.getProfile() }.getOrNull() ?: return@launch
            refreshSession(session, profile)
        }
    }

    suspend fun refreshSession(session: AuthSession, profile: GetProfileResponse) {
        // Without a refresh token the method returns before the credits are updated as well.
        val refreshToken = session.refreshToken ?: return
        val response = runCatching {
            apiService.refreshToken(
                RefreshTokenRequest(
                    accessToken = session.accessToken,
                    refreshToken = refreshToken
                )
            )
        }.getOrNull()
        val data = response?.data
        // A blank token counts the same as a missing one.
        val newToken = data?.accessToken?.takeIf { !it.isBlank() }

        // Without a usable new access token the stored session is kept as it is.
        val updatedSession = if (data != null && newToken != null) {
            // The session is saved only on this branch, and a missing refresh token in the
            // response keeps the old one.
            session.copy(
                accessToken = newToken,
                refreshToken = data.refreshToken ?: session.refreshToken
            ).also { authRepository.saveSession(it) }
        } else {
            session
        }

        val currentCredits = updatedSession.credits
        val newPremiumPackageId = profile.newPremium?.packageId

        // For example, stored packageId P and a profile with package Q but no until gives
        // packageId Q with the old expiry; if there are no credits and no new premium package, the
        // result is null.
        val updatedCredits = when {
            currentCredits != null -> currentCredits.copy(
                packageId = newPremiumPackageId ?: currentCredits.packageId,
                expirationDateTime = profile.newPremium?.until ?: currentCredits.expirationDateTime
            )
            newPremiumPackageId != null -> {
                Credits(
                    userId = null,
                    packageId = newPremiumPackageId,
                    permissionType = 0,
                    expirationDateTime = profile.newPremium?.until
                )
            }
            else -> null
        }

        // Credits are written only when there is something to write.
        updatedCredits?.let { authRepository.updateCredits(it) }
    }
}
