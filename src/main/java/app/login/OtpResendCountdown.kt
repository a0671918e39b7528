/*
 * Performs one tick of the OTP resend countdown: while the step is Otp and seconds remain, it
 * waits one second and decrements the counter; otherwise it returns at once.
 */
package app.login

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal class OtpResendCountdown(
    private val state: State<LoginUiState>,
    private val secondsLeft: MutableIntState
) {
    suspend operator fun invoke() {
        val canCount = state.value.step == LoginStep.Otp && secondsLeft.intValue > 0
        if (canCount) {
            delay(1000)
            secondsLeft.intValue = secondsLeft.intValue - 1
        }
    }
}
