package app.login

import com.briteza.app.ui.auth.LoginViewModel

/**
 * Follows the session: one that starts while the sheet is open, from here or elsewhere, closes the
 * sheet; signing out starts the sheet over from the phone step.
 */
suspend fun ObserveStateCoroutine(viewModel: LoginViewModel) {
    viewModel.authRepository.loginState.collect { loggedIn ->
        val state = viewModel.uiState.value
        if (loggedIn) {
            viewModel.uiState.value = state.copy(isLoading = false, isAuthenticated = true)
        } else if (state.isAuthenticated) {
            viewModel.uiState.value = LoginUiState()
        }
    }
}
