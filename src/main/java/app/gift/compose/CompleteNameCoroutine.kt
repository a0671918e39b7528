/*
 * Sends the name, together with the trimmed phone and national code from the given state, and
 * records the outcome in the view model's UI state. Every exit clears isLoading. A thrown call
 * sets generalError, a rejected response sets nameError, and success refreshes the profile before
 * moving to the Success step.
 */
package app.gift.compose

import com.briteza.app.data.remote.api.dto.CompleteNameRequest
import com.briteza.app.ui.gift.GiftSubscriptionViewModel
import util.toErrorMessage

internal suspend fun completeName(
    viewModel: GiftSubscriptionViewModel,
    state: GiftUiState,
    name: String,
) {
    val response = runCatching {
        viewModel.apiService.completeGiftName(
            CompleteNameRequest(
                phoneNumber = state.phone.trim(),
                nationalCode = state.nationalCode.trim(),
                name = name
            )
        )
    }.getOrElse { error ->
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoading = false,
            generalError = error.localizedMessage ?: "خطا در ارتباط با سرور."
        )
        return
    }
    if (!response.isSuccessful) {
        viewModel.uiState.value = viewModel.uiState.value.copy(
            isLoading = false,
            nameError = response.errorBody()?.string().toErrorMessage()
        )
        return
    }
    viewModel.refreshProfile()
    viewModel.uiState.value = viewModel.uiState.value.copy(
        isLoading = false,
        step = GiftStep.Success
    )
}
