/*
 * Runs a chat screen. Sending a prompt adds a user message and an empty streaming assistant
 * message, keyed by local ids, to an ordered map. A coroutine then creates or reuses a thread,
 * posts the prompt with retries and streams the reply into that assistant message. Each message
 * change is written to messagesById first and then republished as a list in uiState. Failed
 * replies are kept in pendingRequests under the assistant id for regenerateMessage, and
 * uiState.isLoading gates both sending and regenerating, so only one reply runs at a time.
 */
package com.briteza.app.ui.chat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briteza.app.domain.model.ChatMessage
import com.briteza.app.domain.model.MessageFeedback
import com.briteza.app.domain.model.MessageRole
import app.domain.repository.SendMessageResult
import app.hilt.ThemeFeedbackLambda
import app.ui.chat.AuthRequiredObserver
import app.ui.chat.ChatUiState
import app.ui.chat.PendingRequest
import app.ui.chat.RestoreSessionCoroutine
import app.ui.chat.SendMessageCoroutine
import app.ui.chat.SendMessageJob
import app.ui.chat.SaveMessageIdJob
import app.ui.chat.SseEventCollector
import app.ui.chat.StreamingStateObserver
import app.ui.chat.SuspendingLoader
import app.domain.repository.AiChatRepository
import app.domain.repository.AuthRepository
import app.domain.repository.FeatureFlagsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

@HiltViewModel
class ChatViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val chatRepository: AiChatRepository,
    val authRepository: AuthRepository,
    featureFlagsRepository: FeatureFlagsRepository
) : ViewModel() {

    val featureFlags = featureFlagsRepository.flags

    /**
     * Eager sharing starts collecting as soon as the view model exists and holds null until the
     * first session value arrives.
     */
    val authSessionState = authRepository.session
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Shared source of local ids for both user and assistant messages. The first sendMessage uses
     * 1 for the user message and 2 for the reply.
     */
    val messageIdCounter = AtomicLong(0L)
    /**
     * Insertion order is kept, so the list published to uiState stays in the order messages were
     * sent.
     */
    val messagesById = linkedMapOf<Long, ChatMessage>()
    val uiState = MutableStateFlow(ChatUiState())
    var threadId: String? = null
    var pendingRequestId: Long? = null
    /**
     * Requests that can be sent again, keyed by the assistant message id they were meant to fill.
     */
    val pendingRequests = mutableMapOf<Long, PendingRequest>()
    /**
     * Server message id for each local assistant id, filled once the prompt has been posted.
     */
    val remoteMessageIds = mutableMapOf<Long, String>()

    init {
        val initialQuery = savedStateHandle.get<String>("initialQuery").orEmpty()
        val webSearchEnabled = savedStateHandle.get<Boolean>("webSearchEnabled") ?: false
        val restoredThreadId = savedStateHandle.get<String>("threadId").orEmpty()
        // A restored thread takes precedence, so an initial query is ignored when a thread id is
        // also present.
        if (restoredThreadId.isNotBlank()) {
            threadId = restoredThreadId
            uiState.update { it.copy(isLoading = true, error = null) }
            viewModelScope.launch(block = RestoreSessionCoroutine(this, restoredThreadId))
        } else if (initialQuery.isNotBlank()) {
            sendMessage(initialQuery, webSearchEnabled)
        }
        // A session event remembers the streaming reply; a login then retries it and the first
        // reply that needed a login.
        viewModelScope.launch { StreamingStateObserver(this@ChatViewModel) }
        viewModelScope.launch { AuthRequiredObserver(this@ChatViewModel) }
    }

    fun sendMessage(prompt: String, webSearchEnabled: Boolean) {
        if (prompt.isBlank()) return
        // Blocks a second prompt while a reply is still loading or a thread is being restored.
        if (uiState.value.isLoading) return
        val messageId = messageIdCounter.incrementAndGet()
        val userMessage = ChatMessage(
            id = messageId,
            role = MessageRole.USER,
            content = prompt
        )
        val assistantMessage = ChatMessage(
            id = messageIdCounter.incrementAndGet(),
            role = MessageRole.ASSISTANT,
            content = "",
            isStreaming = true
        )
        messagesById[userMessage.id] = userMessage
        messagesById[assistantMessage.id] = assistantMessage
        // Replaces the whole state rather than copying it, so any earlier error and other fields
        // go back to their defaults.
        uiState.value = ChatUiState(messages = messagesById.values.toList(), isLoading = true)
        viewModelScope.launch {
            requestReply(prompt, webSearchEnabled, assistantMessage.id)
        }
    }

    internal suspend fun streamReply(
        messageId: String,
        assistantMessageId: Long,
        prompt: String,
        webSearchEnabled: Boolean
    ) {
        // Set by a data_limited or error event, which end the reply themselves.
        val handledDone = Ref.BooleanRef()
        // Either the catch block or the collector may set handledDone; the completion step below
        // runs only if neither did.
        chatRepository.streamMessage(messageId)
            .catch { error ->
                markPending(assistantMessageId, prompt, webSearchEnabled)
                uiState.update {
                    it.copy(isLoading = false, error = error.message ?: "خطایی رخ داد")
                }
                handledDone.element = true
            }
            .collect(SseEventCollector(handledDone, this, assistantMessageId, prompt, webSearchEnabled))
        // Reached when the server closes the stream: the reply is complete.
        if (!handledDone.element) {
            messagesById[assistantMessageId]?.let { current ->
                messagesById[assistantMessageId] =
                    current.copy(isStreaming = false)
                uiState.update { it.copy(messages = messagesById.values.toList()) }
            }
            uiState.update { it.copy(isLoading = false) }
            // Copied to a local so the launched job uses the thread id as it was when the stream
            // ended.
            val currentThreadId = threadId
            if (currentThreadId != null) {
                // The stored reply's time replaces the local one.
                viewModelScope.launch {
                    SaveMessageIdJob(this@ChatViewModel, assistantMessageId, currentThreadId, messageId).invoke()
                }
            }
        }
    }

    /**
     * Marks the reply as failed and stores its request; if the message is no longer in the map,
     * only the request is stored.
     */
    fun markPending(assistantMessageId: Long, prompt: String, webSearchEnabled: Boolean) {
        pendingRequests[assistantMessageId] = PendingRequest(prompt, webSearchEnabled)
        messagesById[assistantMessageId]?.let { current ->
            messagesById[assistantMessageId] = current.copy(isStreaming = false, isError = true)
            uiState.update { it.copy(messages = messagesById.values.toList()) }
        }
    }

    fun regenerateMessage(assistantMessageId: Long) {
        if (uiState.value.isLoading) return
        // Only replies with a stored request can be regenerated. Removing the entry first means a
        // repeated call finds nothing and returns.
        val pending = pendingRequests.remove(assistantMessageId) ?: return
        val current = messagesById[assistantMessageId] ?: return
        val remoteMessageId = remoteMessageIds[assistantMessageId]
        // Keeps the same local id so the reply is refilled in place, clearing content and every
        // failure flag from the last attempt.
        messagesById[assistantMessageId] = current.copy(
            isStreaming = true,
            isError = false,
            content = "",
            thinkingContent = "",
            isAuthRequired = false,
            isUpgradeRequired = false,
            isQuotaExceeded = false,
            entities = emptyList()
        )
        uiState.update { it.copy(messages = messagesById.values.toList(), isLoading = true, error = null) }
        viewModelScope.launch {
            // With a known remote id the server is asked to retry that reply, and its new stream
            // is read; otherwise the prompt is sent again.
            SendMessageJob(remoteMessageId, this@ChatViewModel, assistantMessageId, pending).invoke()
        }
    }

    internal suspend fun requestReply(prompt: String, webSearchEnabled: Boolean, assistantMessageId: Long) {
        try {
            // Auto-create thread if logged in and no thread exists yet
            if (threadId == null && authRepository.loginState.value) {
                // Up to three attempts are made before the thread creation error reaches the catch
                // block below.
                threadId = retryWithBackoff(3, SuspendingLoader(this)) as String
            }
            // A guest has no thread, so no id is sent; a thread id returned by the server is then
            // adopted.
            val remote = retryWithBackoff(3, SendMessageCoroutine(this, prompt, webSearchEnabled)) as SendMessageResult
            // A restored or already-created thread id is never overwritten by the server's value.
            if (threadId.isNullOrBlank() && remote.threadId.isNotBlank()) {
                threadId = remote.threadId
            }
            // Recorded before streaming so regenerateMessage can retry this reply by its server id
            // even if the stream fails.
            remoteMessageIds[assistantMessageId] = remote.messageId
            streamReply(
                messageId = remote.messageId,
                assistantMessageId = assistantMessageId,
                prompt = prompt,
                webSearchEnabled = webSearchEnabled
            )
        } catch (error: Exception) {
            // A 429 status marks the reply according to the account rather than showing a general
            // error. Because retryWithBackoff rethrows 4xx codes at once, a 429 reaches here after
            // a single attempt.
            if (error is HttpException && error.code() == 429) {
                val isLoggedIn = authRepository.loginState.value
                // With no session or credits this is null, which is not in the set, so the quota
                // branch is taken.
                val packageId = authRepository.session.value?.credits?.packageId

                when {
                    !isLoggedIn -> {
                        // Guest: keep the request so it can be sent again after login
                        pendingRequests[assistantMessageId] = PendingRequest(prompt, webSearchEnabled)
                        messagesById[assistantMessageId]?.let { current ->
                            messagesById[assistantMessageId] = current.copy(isStreaming = false, isAuthRequired = true)
                            uiState.update { it.copy(messages = messagesById.values.toList()) }
                        }
                    }
                    // No pending request is stored here or in the quota branch, so
                    // regenerateMessage ignores these replies.
                    packageId in UPGRADE_PACKAGE_IDS -> {
                        // Package 12 or 13: show upgrade button
                        messagesById[assistantMessageId]?.let { current ->
                            messagesById[assistantMessageId] = current.copy(isStreaming = false, isUpgradeRequired = true)
                            uiState.update { it.copy(messages = messagesById.values.toList()) }
                        }
                    }
                    else -> {
                        messagesById[assistantMessageId]?.let { current ->
                            messagesById[assistantMessageId] = current.copy(isStreaming = false, isQuotaExceeded = true)
                            uiState.update { it.copy(messages = messagesById.values.toList()) }
                        }
                    }
                }
                uiState.update { it.copy(isLoading = false) }
            } else {
                // Any other failure, including one left after the retries, marks the reply as
                // regenerable and shows the error text, or a fixed fallback message when there is
                // none.
                markPending(assistantMessageId, prompt, webSearchEnabled)
                uiState.update {
                    it.copy(isLoading = false, error = error.message ?: "خطایی رخ داد")
                }
            }
        }
    }

    // Client errors (4xx) are not retried; other failures back off exponentially from 500 ms
    internal suspend fun <T> retryWithBackoff(
        times: Int = 3,
        block: suspend () -> T
    ): T {
        var lastError: Exception? = null
        var currentDelay = 500L
        // With times = 3, failures wait 500 ms and then 1000 ms, and there is no wait after the
        // last attempt, so at most 1500 ms are spent waiting.
        for (attempt in 0 until times) {
            try {
                return block()
            } catch (e: Exception) {
                lastError = e
                if (e is HttpException && e.code() in 400..499) throw e
                // No delay follows the final attempt, since the loop ends and the error is thrown.
                if (attempt < times - 1) {
                    delay(currentDelay)
                    currentDelay *= 2
                }
            }
        }
        // If times is zero or less the loop never runs, lastError stays null and an
        // IllegalStateException is thrown.
        throw lastError ?: IllegalStateException("Retry failed")
    }

    /** Likes or dislikes a reply; the same choice again clears it. */
    fun setFeedback(messageId: Long, feedback: MessageFeedback) = ThemeFeedbackLambda(this, 1).invoke(messageId, feedback)

    companion object {
        // Sessions whose credits carry one of these package ids get the upgrade flag on a 429
        // reply.
        private val UPGRADE_PACKAGE_IDS = setOf(12, 13)
    }
}
