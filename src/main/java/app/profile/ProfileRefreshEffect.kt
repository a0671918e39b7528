package app.profile

import app.domain.repository.AuthRepository
import com.briteza.app.ui.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that calls [AuthRepository.clearSession] on the view model's repository,
 * then [updateGiftState].
 */
fun ProfileRefreshEffect(
    viewModel: ProfileViewModel,
    updateGiftState: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    viewModel.authRepository.clearSession()
    updateGiftState()
}
