/*
 * Sends a pending request. Without a conversation id it hands the prompt to requestReply.
 * Otherwise it gets an id from the repository through retryWithBackoff with times = 3, maps the
 * local message id to it and streams the reply. Any other failure marks the message pending and
 * shows an error.
 */
package app.ui.chat

import com.briteza.app.ui.chat.ChatViewModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class SendMessageJob(
    private val conversationId: String?,
    private val viewModel: ChatViewModel,
    private val messageId: Long,
    private val params: PendingRequest
) {
    suspend fun invoke() {
        if (conversationId == null) {
            viewModel.requestReply(params.prompt, params.webSearchEnabled, messageId)
            return
        }
        try {
            val fetched = viewModel.retryWithBackoff(
                times = 3,
                block = FetchConversationLambda(viewModel, conversationId)
            )
            viewModel.remoteMessageIds[messageId] = fetched
            viewModel.streamReply(fetched, messageId, params.prompt, params.webSearchEnabled)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.markPending(messageId, params.prompt, params.webSearchEnabled)
            viewModel.uiState.update {
                // A fixed fallback text is used when the exception has no message.
                it.copy(isLoading = false, error = e.message ?: "خطایی رخ داد")
            }
        }
    }
}
