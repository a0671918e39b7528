package app.gift.compose

import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import com.briteza.app.data.remote.api.dto.ActivateGiftRequest
import com.briteza.app.data.remote.api.dto.ActivateGiftResponse
import com.briteza.app.ui.gift.GiftSubscriptionViewModel

suspend fun GiftSubscriptionViewModel.activateGift(giftCode: String, state: GiftUiState) {
    // Only a failure of the request itself is reported as a general error
    val response = try {
        apiService.activateGiftSubscription(
            ActivateGiftRequest(giftCode, state.phone.trim())
        )
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        _uiState.value = _uiState.value.copy(isLoading = false, generalError = t.localizedMessage ?: "خطا در ارتباط با سرور.")
        return
    }
    // An unsuccessful response may still carry an error message in its body
    val body = if (response.isSuccessful) response.body()
    else runCatching {
        // A null error body makes fromJson return null, and malformed JSON throws, which
        // runCatching also turns into null.
        Gson().fromJson(response.errorBody()?.string(), ActivateGiftResponse::class.java)
    }.getOrNull()
 
    // A missing or unparsable body counts as failure, shown as a national-code error rather than a
    // general one.
    if (body?.isSuccess != true) {
        val message = body?.errorMessage?.ifBlank { null }
            ?: "خطایی رخ داده است. لطفاً دوباره تلاش کنید."
        _uiState.value = _uiState.value.copy(isLoading = false, nationalCodeError = message)
        return
    }
 
    val data = body.value
    // Null data or a null flag falls through to success.
    if (data?.needsNameInput == true) {
        _uiState.value = _uiState.value.copy(isLoading = false, step = GiftStep.EnterName)
        return
    }
 
    // Success: refresh the profile before showing the success step
    refreshProfile()
    _uiState.value = _uiState.value.copy(isLoading = false, step = GiftStep.Success)
}
