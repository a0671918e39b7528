/*
 * Sends feedback for a conversation to the repository. Unless the call returns true, it writes
 * newFeedback onto the cached message and republishes the message list to the UI state.
 */
package app.ui.chat

import com.briteza.app.ui.chat.ChatViewModel

import app.auth.ChatRepositoryImpl
import com.briteza.app.domain.model.MessageFeedback
import kotlinx.coroutines.flow.update

class SubmitFeedbackJob(
    private val viewModel: ChatViewModel,
    private val messageId: Long,
    private val conversationId: String,
    private val feedback: MessageFeedback?,
    private val newFeedback: MessageFeedback?
) {
    suspend fun invoke() {
        // runCatching turns a thrown exception into a failure, and getOrNull then gives null,
        // which is handled like a false result.
        val result = runCatching {
            val repository = viewModel.chatRepository as ChatRepositoryImpl
            repository.setMessageFeedback(conversationId, feedback)
        }
        // The request failed or was rejected: put the given feedback back on the message
        if (result.getOrNull() != true) {
            // messagesById is changed in place before uiState is copied from its values, so the
            // published list follows that map's iteration order.
            val messages = viewModel.messagesById
            val message = messages[messageId]
            if (message != null) {
                messages[messageId] = message.copy(feedback = newFeedback)
                viewModel.uiState.update { current ->
                    current.copy(messages = messages.values.toList())
                }
            }
        }
    }
}
