package startup

import app.domain.repository.AuthRepository
import com.briteza.app.ui.AppViewModel

/**
 * Keeps the app-wide onlineState in step with whether a session is signed in.
 */
suspend fun AppAuthCoroutine(authRepository: AuthRepository, viewModel: AppViewModel) {
    authRepository.loginState.collect { viewModel.onlineState.value = it }
}
