/*
 * Adds the chat transcript to a lazy list: one item per message keyed by its id, then one
 * suggestions item when there are any. Each message is compared with the one before it to decide
 * whether they are grouped, which sets the top padding and whether dots are connected.
 * Long-pressing an AI or user bubble calls onMessageAction, and plain clicks do nothing.
 */
package app.ui.chat

import com.briteza.app.ui.chat.ChatViewModel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briteza.app.domain.model.AiQuestion
import kotlin.math.abs

@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.ChatListContent(
    messages: List<ChatMessage>,
    suggestions: List<AiQuestion>,
    chatViewModel: ChatViewModel,
    onSuggestionClick: () -> Unit,
    onMessageAction: () -> Unit,
    editingMessageContentState: MutableState<String?>,
    isSendingState: State<Boolean>,
    selectedSuggestionState: MutableState<String?>,
) {
    // Keys must be unique in a lazy list, so two messages with the same id fail here.
    itemsIndexed(messages, key = { _, message -> message.id }) { index, message ->
        val previousMessage = messages.getOrNull(index - 1)
        // A message is grouped when it has the same type as the previous message and the two are
        // at most 8 minutes (480000 ms) apart in either direction. For example, a previous message
        // at 0 ms and this one at 300000 ms are grouped, so the top padding is 6 dp. At 500000 ms
        // they are not grouped, and the padding is 16 dp. The first message is never grouped.
        val sameAsPrevious = previousMessage != null &&
            previousMessage.type == message.type &&
            abs(message.timestamp.time - previousMessage.timestamp.time) <= 8 * 60 * 1000L

        when (message.type) {
            MessageType.AI -> {
                AiMessageBubble(
                    message = message,
                    userMessageBefore = null,
                    onRetry = null,
                    chatViewModel = chatViewModel,
                    isSending = isSendingState.value,
                    connectDots = !sameAsPrevious,
                    modifier = Modifier
                        .combinedClickable(
                            onClick = {},
                            onLongClick = {
                                onMessageAction()
                            },
                        )
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = if (sameAsPrevious) 6.dp else 16.dp,
                            end = 16.dp,
                            bottom = 6.dp,
                        ),
                )
            }

            MessageType.USER -> {
                UserMessageBubble(
                    message = message,
                    onRetry = null,
                    connectDots = !sameAsPrevious,
                    modifier = Modifier
                        .combinedClickable(
                            onClick = {},
                            onLongClick = {
                                onMessageAction()
                            },
                        )
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = if (sameAsPrevious) 6.dp else 16.dp,
                            end = 16.dp,
                            bottom = 6.dp,
                        ),
                )
            }
            // System messages draw nothing, but they still count as the previous message, so a
            // system message between two AI messages stops those two from grouping.
            MessageType.SYSTEM -> Unit
        }
    }

    if (suggestions.isNotEmpty()) {
        // Placed after all messages, under a fixed key.
        item(key = "suggestions") {
            ChatSuggestionItem(
                suggestions = suggestions,
                selectedSuggestionState = selectedSuggestionState,
            )
        }
    }
}
