/*
 * Jumps unanimated to the last message whenever index is non-null and messages exist; its value is
 * ignored.
 */
package app.ui.chat

import androidx.compose.foundation.lazy.LazyListState
import com.briteza.app.domain.model.ChatMessage

internal suspend fun scrollToIndexIfSet(
    index: Int?,
    messages: List<ChatMessage>,
    listState: LazyListState
) {
    if (index != null && messages.isNotEmpty()) {
        listState.scrollToItem(messages.size - 1, 0)
    }
}
