/*
 * Holds the gift sheet's immutable screen state; the view model's coroutines replace it with copy
 * calls that change only the fields an outcome touches.
 */
package app.gift.compose

/** The gift sheet's steps, from the phone number to the activated gift. */
enum class GiftStep {
    PhoneInput, Otp, NationalCode, EnterName, NotEligibleHasSubscription, NotEligibleNoSubscription, Success
}

/**
 * Defaults describe a fresh sheet at the phone step, with no errors, nothing loading and resend
 * disabled.
 */
data class GiftUiState(
    val step: GiftStep = GiftStep.PhoneInput,
    val phone: String = "",
    val phoneError: String? = null,
    val otp: String = "",
    val otpError: String? = null,
    val nationalCode: String = "",
    val nationalCodeError: String? = null,
    val name: String = "",
    val nameError: String? = null,
    val isLoading: Boolean = false,
    val countdown: Int = 0,
    val canResend: Boolean = false,
    val generalError: String? = null,
    val skippedPhoneStep: Boolean = false
)
