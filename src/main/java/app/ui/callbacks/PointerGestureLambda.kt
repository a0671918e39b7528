/*
 * Hands the captured layout state, URI handler, annotated text and options to a single
 * GestureHandler instance, which serves every gesture.
 */
package app.ui.callbacks

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/** Pointer input block that hands every gesture to [GestureHandler]. */
class PointerGestureLambda(
    val layoutResult: MutableState<TextLayoutResult?>,
    val uriHandler: UriHandler,
    val text: AnnotatedString,
    val options: O0.p_2,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {
        // awaitEachGesture runs the handler for each gesture in turn and waits for all pointers to
        // lift between gestures. It keeps looping until the pointer-input coroutine is cancelled.
        p1.awaitEachGesture(GestureHandler(layoutResult, uriHandler, text, options))
    }
}
