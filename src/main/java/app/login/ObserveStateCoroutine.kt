package app.login

import com.briteza.app.ui.auth.LoginViewModel

/**
 * A session that starts while the sheet is open, from here or elsewhere, closes the sheet.
 */
suspend fun ObserveStateCoroutine(viewModel: LoginViewModel) {
    viewModel.authRepository.loginState.collect { loggedIn ->
        if (loggedIn) viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, isAuthenticated = true)
    }
}
