/*
 * Scrolls the list to the newest message, going one item further when pendingHistory is non-empty.
 * The first call jumps and later calls animate, which the shared flag tracks.
 */
package app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.briteza.app.domain.model.ChatMessage

internal suspend fun scrollToLastMessage(
    messages: List<ChatMessage>,
    pendingHistory: List<ChatMessage>,
    listState: LazyListState,
    animatedMode: MutableState<Boolean>
) {
    if (messages.isNotEmpty()) {
        // With 5 messages and pending history, the target is 4 + 1 = 5.
        val targetIndex = (messages.size - 1) + if (pendingHistory.isNotEmpty()) 1 else 0
        if (animatedMode.value) {
            listState.animateScrollToItem(targetIndex, 0)
        } else {
            // The first scroll jumps; later ones are animated.
            listState.scrollToItem(targetIndex, 0)
            animatedMode.value = true
        }
    }
}
