/*
 * Hilt-injected view model that holds an online flag and exposes the network monitor's state flow,
 * and on creation launches AppAuthCoroutine in its own scope, handing it the auth repository and
 * itself.
 */
package com.briteza.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.device.NetworkMonitor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.domain.repository.AuthRepository
import startup.AppAuthCoroutine

@HiltViewModel
class AppViewModel @Inject constructor(
    authRepository: AuthRepository,
    val networkMonitor: NetworkMonitor
) : ViewModel() {

    /**
     * Starts false and is public and mutable, so code given this view model can set it;
     * onlineStateFlow is its read-only view.
     */
    val onlineState = MutableStateFlow(false)
    val onlineStateFlow = onlineState.asStateFlow()
    val networkFlow = networkMonitor.stateFlow

    init {
        viewModelScope.launch { AppAuthCoroutine(authRepository,this@AppViewModel) }
    }
}
