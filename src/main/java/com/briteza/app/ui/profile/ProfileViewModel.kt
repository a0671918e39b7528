/*
 * Exposes the expiration date-time from the current session's credits as an eagerly started
 * StateFlow, which holds null when there is no session, no credits or no first emission yet.
 */
package com.briteza.app.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.domain.repository.AuthRepository

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val authRepository: AuthRepository
) : ViewModel() {
    val profileState = authRepository.sessionFlow
        .map { it?.credits?.expirationDateTime }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
