package com.briteza.app.ui.chat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briteza.app.domain.model.ChatMessage
import com.briteza.app.domain.model.ChatStreamEvent
import com.briteza.app.domain.model.MessageRole
import com.briteza.app.domain.repository.AiChatRepository
import com.briteza.app.domain.repository.AuthRepository
import com.briteza.app.domain.repository.FeatureFlagsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

@HiltViewModel
class ChatViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val chatRepository: AiChatRepository,
    private val authRepository: AuthRepository,
    featureFlagsRepository: FeatureFlagsRepository
) : ViewModel() {

    val isPackageInquiryEnabled: StateFlow<Boolean> = featureFlagsRepository.isPackageInquiryEnabled

    /**
     * Eager sharing keeps the session value current from construction; it is null until the
     * session first emits.
     */
    val authSessionState = authRepository.session
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val messageIdCounter = AtomicLong(0L)
    /**
     * Insertion order is the display order. Re-assigning an existing id keeps its position, so
     * in-place updates never reorder the chat.
     */
    private val messagesById = linkedMapOf<Long, ChatMessage>()
    private val _uiState = MutableStateFlow(ChatUiState())
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()
    private var threadId: String? = null
    private var pendingRequestId: Long? = null
    private val pendingRequests = mutableMapOf<Long, PendingRequest>()
    private val remoteMessageIds = mutableMapOf<Long, String>()

    init {
        val initialQuery = savedStateHandle.get<String>("initialQuery").orEmpty()
        val webSearchEnabled = savedStateHandle.get<Boolean>("webSearchEnabled") ?: false
        val restoredThreadId = savedStateHandle.get<String>("threadId").orEmpty()
        // A restored thread takes precedence, so an initialQuery passed alongside a threadId is
        // never sent.
        if (restoredThreadId.isNotBlank()) {
            threadId = restoredThreadId
            _uiState.update { it.copy(isLoading = true, error = null) }
            viewModelScope.launch {
                if (!authRepository.loginState.value) {
                    _uiState.update {
                        it.copy(isLoading = false, error = "برای دریافت پیام های قبلی لطفا ابتدا وارد حساب کاربری خود شوید")
                    }
                    _uiState.update { it.copy(isLoading = false) }
                }
                try {
                    val history = chatRepository.getRestoredChatHistory(restoredThreadId)
                    val mappedHistory = history.map {
                        // Only sent messages become USER; every other backend role is shown as
                        // ASSISTANT.
                        val backendRole = if (it.role.isSentMessage()) MessageRole.USER else MessageRole.ASSISTANT
                        ChatMessage(
                            id = messageIdCounter.incrementAndGet(),
                            role = backendRole,
                            text = it.message,
                            isLoading = false
                        )
                    }
                    // Restored history replaces whatever the map held, and the new state at 78
                    // also drops any earlier error.
                    messagesById.clear()
                    for (msg in mappedHistory) {
                        messagesById[msg.id] = msg
                    }
                    _uiState.value = ChatUiState(messages = messagesById.values.toList(), isLoading = false)
                } catch (error: Exception) {
                    _uiState.update {
                        it.copy(isLoading = false, error = error.message ?: "خطایی رخ داد")
                    }
                    _uiState.update { it.copy(isLoading = false) }
                }
            }
        } else if (initialQuery.isNotBlank()) {
            sendPrompt(initialQuery, webSearchEnabled)
        }
        viewModelScope.launch {
            aiStreamingState.collect { state ->
                if (threadId != null && state.threadId == threadId) return@collect
                // Only the most recent assistant entry still loading receives text; if none is
                // loading the state is ignored.
                val activeAssistant = messagesById.values.lastOrNull {
                    it.role == MessageRole.ASSISTANT && it.isLoading
                } ?: return@collect

                // A blank streamed text keeps the current text instead of wiping it.
                val updatedText = if (state.text.isNotBlank()) {
                    state.text.cleanupUserText()
                } else {
                    activeAssistant.text
                }
                messagesById[activeAssistant.id] =
                    activeAssistant.copy(
                        text = updatedText
                    )
                _uiState.update { it.copy(messages = messagesById.values.toList()) }
            }
        }
        viewModelScope.launch {
            // After login, retry the requests that were waiting for it
            authRepository.loginState.collect { isLoggedIn ->
                if (!isLoggedIn) return@collect
                // regenerateMessage does nothing while a request is loading or for entries without
                // a pending request, so repeated login emissions do not resend.
                messagesById.values.filter { it.packageRequest }.forEach { regenerateMessage(it.id) }
            }
        }
    }

    fun sendPrompt(prompt: String, webSearchEnabled: Boolean) {
        if (prompt.isBlank()) return
        // One exchange at a time: a prompt arriving while a reply is loading is dropped, not
        // queued.
        if (_uiState.value.isLoading) return
        // Ids come from one counter, so the assistant placeholder always gets the next id after
        // its user message.
        val messageId = messageIdCounter.incrementAndGet()
        val userMessage = ChatMessage(
            id = messageId,
            role = MessageRole.USER,
            text = prompt,
            createdAtMs = System.currentTimeMillis()
        )
        val assistantMessage = ChatMessage(
            id = messageIdCounter.incrementAndGet(),
            role = MessageRole.ASSISTANT,
            text = "",
            isLoading = true
        )
        messagesById[userMessage.id] = userMessage
        messagesById[assistantMessage.id] = assistantMessage
        // Replacing the whole state also clears any previous error.
        _uiState.value = ChatUiState(messages = messagesById.values.toList(), isLoading = true)
        viewModelScope.launch {
            requestReply(prompt, webSearchEnabled, assistantMessage.id)
        }
    }

    private suspend fun streamReply(
        messageId: String,
        assistantMessageId: Long,
        prompt: String,
        webSearchEnabled: Boolean
    ) {
        var handledDone = false
        chatRepository.streamMessage(messageId)
            .catch { error ->
                markPending(assistantMessageId, prompt, webSearchEnabled)
                _uiState.update {
                    it.copy(isLoading = false, error = error.message ?: "خطایی رخ داد")
                }
            }
            .collect { event ->
                val current = messagesById[assistantMessageId] ?: return@collect
                when (event) {
                    is ChatStreamEvent.Delta ->
                        messagesById[assistantMessageId] = current.copy(text = current.text + event.text)
                    is ChatStreamEvent.Done -> {
                        handledDone = true
                        messagesById[assistantMessageId] = current.copy(isLoading = false)
                        _uiState.update { it.copy(isLoading = false) }
                    }
                    is ChatStreamEvent.Error -> {
                        handledDone = true
                        markPending(assistantMessageId, prompt, webSearchEnabled)
                        _uiState.update {
                            it.copy(isLoading = false, error = event.message ?: "خطایی رخ داد")
                        }
                    }
                }
                // Publishing after every event lets each delta appear as it arrives.
                _uiState.update { it.copy(messages = messagesById.values.toList()) }
            }
        // Reached when the stream ends without Done or Error, including after the catch above,
        // because catch completes the flow normally.
        if (!handledDone) {
            messagesById[assistantMessageId]?.let { current ->
                messagesById[assistantMessageId] =
                    current.copy(isLoading = false)
                _uiState.update { it.copy(messages = messagesById.values.toList()) }
            }
            _uiState.update { it.copy(isLoading = false) }
            val currentThreadId = threadId
            if (currentThreadId != null) {
                viewModelScope.launch {
                    chatRepository.saveMessageId(currentThreadId, messageId, assistantMessageId)
                }
            }
        }
    }

    fun markPending(assistantMessageId: Long, prompt: String, webSearchEnabled: Boolean) {
        pendingRequests[assistantMessageId] = PendingRequest(prompt, webSearchEnabled)
        messagesById[assistantMessageId]?.let { current ->
            messagesById[assistantMessageId] = current.copy(isLoading = false, isPending = true)
            _uiState.update { it.copy(messages = messagesById.values.toList()) }
        }
    }

    fun regenerateMessage(assistantMessageId: Long) {
        if (_uiState.value.isLoading) return
        // Removing consumes the pending request, so a second call for the same id returns early.
        val pending = pendingRequests.remove(assistantMessageId) ?: return
        val current = messagesById[assistantMessageId] ?: return
        val remoteMessageId = remoteMessageIds[assistantMessageId]
        messagesById[assistantMessageId] = current.copy(
            isLoading = true,
            isPending = false,
            text = "",
            reasoning = "",
            packageRequest = false,
            requestUpgrade = false,
            requestSupport = false,
            sources = emptyList()
        )
        _uiState.update { it.copy(messages = messagesById.values.toList(), isLoading = true, error = null) }
        viewModelScope.launch {
            // With a known remote id the existing reply stream is reopened instead of sending the
            // prompt again.
            if (remoteMessageId != null) {
                streamReply(remoteMessageId, assistantMessageId, pending.prompt, pending.webSearchEnabled)
            } else {
                requestReply(pending.prompt, pending.webSearchEnabled, assistantMessageId)
            }
        }
    }

    private suspend fun requestReply(prompt: String, webSearchEnabled: Boolean, assistantMessageId: Long) {
        try {
            // Auto-create thread if logged in and no thread exists yet
            if (threadId == null && authRepository.loginState.value) {
                threadId = retryWithBackoff(3) { chatRepository.createThread() }
            }
            // A guest has no thread, so an empty id is sent; a thread id returned by the server is
            // then adopted.
            val remote = retryWithBackoff(3) { chatRepository.sendMessage(threadId.orEmpty(), prompt, webSearchEnabled) }
            if (threadId.isNullOrBlank() && remote.threadId.isNotBlank()) {
                threadId = remote.threadId
            }
            remoteMessageIds[assistantMessageId] = remote.messageId
            streamReply(
                messageId = remote.messageId,
                assistantMessageId = assistantMessageId,
                prompt = prompt,
                webSearchEnabled = webSearchEnabled
            )
        } catch (error: Exception) {
            // 429 is a 4xx, so retryWithBackoff rethrows it after the first attempt and it lands
            // here without delay.
            if (error is HttpException && error.code() == 429) {
                val isLoggedIn = authRepository.loginState.value
                // A null packageId (no session or credits) is not in UPGRADE_PACKAGE_IDS and falls
                // to the support branch.
                val packageId = authRepository.session.value?.credits?.packageId

                when {
                    !isLoggedIn -> {
                        // Guest: keep the request so it can be sent again after login
                        pendingRequests[assistantMessageId] = PendingRequest(prompt, webSearchEnabled)
                        messagesById[assistantMessageId]?.let { current ->
                            messagesById[assistantMessageId] = current.copy(isLoading = false, packageRequest = true)
                            _uiState.update { it.copy(messages = messagesById.values.toList()) }
                        }
                    }
                    packageId in UPGRADE_PACKAGE_IDS -> {
                        // Package 12 or 13: show upgrade button
                        messagesById[assistantMessageId]?.let { current ->
                            messagesById[assistantMessageId] = current.copy(isLoading = false, requestUpgrade = true)
                            _uiState.update { it.copy(messages = messagesById.values.toList()) }
                        }
                    }
                    else -> {
                        messagesById[assistantMessageId]?.let { current ->
                            messagesById[assistantMessageId] = current.copy(isLoading = false, requestSupport = true)
                            _uiState.update { it.copy(messages = messagesById.values.toList()) }
                        }
                    }
                }
                // Clears the global loading flag for every 429 branch, including entries no longer
                // in the map.
                _uiState.update { it.copy(isLoading = false) }
            } else {
                // Non-429 failures keep the prompt so regenerateMessage can retry it.
                markPending(assistantMessageId, prompt, webSearchEnabled)
                _uiState.update {
                    it.copy(isLoading = false, error = error.message ?: "خطایی رخ داد")
                }
            }
        }
    }

    // Client errors (4xx) are not retried; other failures back off exponentially from 500 ms
    private suspend fun <T> retryWithBackoff(
        times: Int = 3,
        block: suspend () -> T
    ): T {
        var lastError: Exception? = null
        var currentDelay = 500L
        for (attempt in 0 until times) {
            try {
                return block()
            } catch (e: Exception) {
                lastError = e
                if (e is HttpException && e.code() in 400..499) throw e
                // No wait after the final attempt. With times = 3 the waits are 500 ms then 1000
                // ms, at most 1.5 s in total.
                if (attempt < times - 1) {
                    delay(currentDelay)
                    currentDelay *= 2
                }
            }
        }
        // lastError is null only when times is 0 or less, because then block never runs.
        throw lastError ?: IllegalStateException("Retry failed")
    }

    companion object {
        private val UPGRADE_PACKAGE_IDS = setOf(12, 13)
    }
}
