/*
 * Adapts the repository's retryMessage call for one conversation into a suspend () -> String block
 * that a retry helper can run again.
 */
package app.ui.chat

import com.briteza.app.ui.chat.ChatViewModel

import app.auth.ChatRepositoryImpl

class FetchConversationLambda(
    private val viewModel: ChatViewModel,
    private val conversationId: String
) : suspend () -> String {
    override suspend operator fun invoke(): String {
        // The cast throws ClassCastException if the repository is any other implementation.
        val repository = viewModel.chatRepository as ChatRepositoryImpl
        return repository.retryMessage(conversationId)
    }
}
