package com.briteza.app.ui.pricing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briteza.app.data.remote.api.ApiService
import com.briteza.app.domain.model.AuthSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import repository.AuthRepository

@HiltViewModel
class PricingViewModel @Inject constructor(
    authRepository: AuthRepository,
    private val apiService: ApiService
) : ViewModel() {
    val profileState: StateFlow<AuthSession?> = authRepository.session

    /**
     * Eager sharing starts at construction. The value stays null until the session flow emits, and
     * it is null whenever there is no session or no credits.
     */
    val pricingState = authRepository.sessionFlow
        .map { it?.credits?.packageId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
