/*
 * Looks up a server timestamp for a message by conversation and text and, when one comes back,
 * stamps it onto the cached message and republishes the message list to the UI state.
 */
package app.ui.chat

import com.briteza.app.ui.chat.ChatViewModel

import app.auth.ChatRepositoryImpl
import kotlinx.coroutines.flow.update

class SaveMessageIdJob(
    private val viewModel: ChatViewModel,
    private val messageId: Long,
    private val conversationId: String,
    private val text: String
) {
    suspend fun invoke() {
        // Any exception from the cast or the request becomes null, so a failed lookup leaves the
        // message untouched.
        val timestamp = runCatching {
            val repository = viewModel.chatRepository as ChatRepositoryImpl
            repository.getMessageTimestamp(conversationId, text)
        }.getOrNull()
        if (timestamp != null) {
            val messages = viewModel.messagesById
            val message = messages[messageId]
            // If no message with this id is cached, nothing is written.
            if (message != null) {
                messages[messageId] = message.copy(timestamp = timestamp)
                viewModel.uiState.update { current ->
                    current.copy(messages = messages.values.toList())
                }
            }
        }
    }
}
