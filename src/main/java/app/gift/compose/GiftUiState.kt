package app.gift.compose

/**
 * Immutable snapshot; updates replace it through copy, changing only the named fields.
 */
data class GiftUiState(
    val step: GiftStep,
    val phone: String,
    val phoneError: String?,
    val otp: String,
    val otpError: String?,
    val nationalCode: String,
    val nationalCodeError: String?,
    val name: String,
    val nameError: String?,
    val isLoading: Boolean,
    val countdown: Int,
    val canResend: Boolean,
    val generalError: String?,
    val skippedPhoneStep: Boolean
)
