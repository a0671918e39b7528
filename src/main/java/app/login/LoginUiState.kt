package app.login

import com.briteza.app.data.remote.api.dto.ActiveSessionDto

/** The login sheet's steps: the phone number, its code, and choosing a device to sign out. */
enum class LoginStep { Phone, Otp, EliminateDevice }

/**
 * What the login sheet shows; devices are the user's other sessions when the device limit is hit.
 */
data class LoginUiState(
    val step: LoginStep = LoginStep.Phone,
    val phone: String = "",
    val phoneError: String? = null,
    val otp: String = "",
    val otpError: String? = null,
    val generalError: String? = null,
    val isLoading: Boolean = false,
    val isAuthenticated: Boolean = false,
    val devices: List<ActiveSessionDto> = emptyList(),
)
