/*
 * Builds one chat row. It takes the message at the index, finds the user prompt just before it in
 * allMessages, and passes both to MessageItem. Its callbacks store a tapped entity in
 * expandedState and send regenerate and feedback requests to the view model.
 */
package app.ui.chat

import com.briteza.app.ui.chat.ChatViewModel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.briteza.app.domain.model.ChatMessage
import com.briteza.app.domain.model.EntityItem
import com.briteza.app.domain.model.MessageRole

class MessageItemContent(
    private val messages: List<ChatMessage>,
    private val allMessages: List<ChatMessage>,
    private val viewModel: ChatViewModel,
    private val onMessageAction: () -> Unit,
    private val onMessageSelect: () -> Unit,
    private val expandedState: MutableState<EntityItem?>,
    private val highlightIndex: State<Int?>,
) {
    @Composable
    fun LazyItemScope.Content(index: Int): Unit {
        val message = messages[index]
        // For example, at index 3 with a user message at index 2, that message's content is passed
        // on. At index 0, or when the previous item is not from the user, an empty string is
        // passed.
        val previousUserMessage = allMessages
            .getOrNull(index - 1)
            ?.takeIf { it.role == MessageRole.USER }
        // highlightIndex is read here during composition, so a change to it recomposes the row.
        MessageItem(
            message,
            previousUserMessage?.content.orEmpty(),
            { entity: EntityItem -> expandedState.value = entity },
            { id -> viewModel.regenerateMessage(id) },
            onMessageAction,
            { id, feedback -> viewModel.setFeedback(id, feedback) },
            onMessageSelect,
            highlightIndex.value,
        )
    }
}
