/*
 * Reloads a saved session into the view model. It fetches the history with retries, then rebuilds
 * the local message map, the remote-id map and the retry queue from scratch, and publishes the
 * messages and suggestions to uiState. Any failure other than cancellation ends loading and sets
 * an error.
 */
package app.ui.chat

import app.domain.repository.ChatHistory
import com.briteza.app.domain.model.MessageRole
import com.briteza.app.ui.chat.ChatViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RestoreSessionCoroutine(
    private val viewModel: ChatViewModel,
    private val sessionId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // retryWithBackoff gets 3 and a FetchSessionCoroutine. Its untyped result is cast to
            // ChatHistory, so a wrong type throws ClassCastException and is handled by the generic
            // catch below.
            val history = viewModel.retryWithBackoff(
                3,
                FetchSessionCoroutine(viewModel, sessionId)
            ) as ChatHistory
            // Clearing happens only after a successful fetch. A failed load therefore leaves the
            // previous maps untouched, and a successful one cannot mix old entries with restored
            // ones.
            viewModel.messagesById.clear()
            viewModel.remoteMessageIds.clear()
            viewModel.pendingRequests.clear()
            // Holds the latest user prompt seen so far. An error reply that comes before any user
            // message is queued with an empty prompt.
            var lastUserContent = ""
            history.messages.forEach { message ->
                val msgId = viewModel.messageIdCounter.incrementAndGet()
                // Each message gets a fresh local id from the shared counter. For example, with
                // the counter at 10, three messages become 11, 12 and 13. isStreaming is forced
                // false.
                viewModel.messagesById[msgId] = message.copy(id = msgId, isStreaming = false)
                when (message.role) {
                    MessageRole.USER -> lastUserContent = message.content
                    MessageRole.ASSISTANT -> {
                        val serverMessageId = message.serverMessageId
                        if (serverMessageId != null) {
                            viewModel.remoteMessageIds[msgId] = serverMessageId
                        }
                        // Failed replies can be retried with the preceding user prompt.
                        if (message.isError) {
                            // Retries queued from history always use webSearchEnabled false.
                            viewModel.pendingRequests[msgId] = PendingRequest(
                                prompt = lastUserContent,
                                webSearchEnabled = false
                            )
                        }
                    }
                }
            }
            viewModel.uiState.update {
                it.copy(
                    messages = viewModel.messagesById.values.toList(),
                    isLoading = false,
                    suggestions = history.suggestions,
                    error = null
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation propagates instead of being shown as a load error.
            throw e
        } catch (e: Exception) {
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    error = e.message
                        ?: "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u06af\u0641\u062a\u06af\u0648"
                )
            }
        }
    }
}
