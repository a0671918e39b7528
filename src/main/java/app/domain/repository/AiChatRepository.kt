package app.domain.repository

import com.briteza.app.data.remote.api.dto.SseEvent
import com.briteza.app.domain.model.ChatMessage
import com.briteza.app.domain.model.MessageFeedback
import kotlinx.coroutines.flow.Flow

/** A thread's stored messages and the suggestions of its last reply. */
data class ChatHistory(val messages: List<ChatMessage>, val suggestions: List<String>)

/** The server's ids for a sent message and its thread. */
data class SendMessageResult(val messageId: String, val threadId: String)

interface AiChatRepository {
    suspend fun createThread(): String

    suspend fun getMessageTimestamp(threadId: String, messageId: String): Long?

    suspend fun loadHistory(threadId: String): ChatHistory

    suspend fun retryMessage(messageId: String): String

    suspend fun sendMessage(threadId: String?, message: String, webSearchEnabled: Boolean): SendMessageResult

    suspend fun setMessageFeedback(messageId: String, feedback: MessageFeedback?): Boolean

    fun streamMessage(messageId: String): Flow<SseEvent>
}
