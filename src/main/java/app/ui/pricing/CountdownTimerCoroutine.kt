/*
 * Decrements the shared seconds state once per second until it reaches zero, then calls onTimeout;
 * a start at or below zero times out at once.
 */
package app.ui.pricing

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun CountdownTimerCoroutine(
	remainingSeconds: MutableIntState,
	onTimeout: (() -> Unit),
) {
	while (remainingSeconds.intValue > 0) {
		delay(1000L)
		remainingSeconds.intValue--
	}
	onTimeout()
}
