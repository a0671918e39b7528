/*
 * Opens a server-sent event connection for one conversation inside a channel producer, and keeps
 * the producer suspended until the channel closes. Events reach the channel through
 * AiChatEventListener. When collection is cancelled or the listener closes the channel, awaitClose
 * cancels the HTTP connection.
 */
package app.auth

import com.briteza.app.di.NetworkModule
import kotlinx.coroutines.channels.awaitClose
import okhttp3.Request
import okhttp3.sse.EventSources

class AiChatStreamCollector(
    private val conversationId: String,
    private val owner: app.auth.ChatRepositoryImpl
) {
    suspend fun kotlinx.coroutines.channels.ProducerScope<com.briteza.app.data.remote.api.dto.SseEvent>.collectStream() {
        val streamUrl = "${NetworkModule.baseUrl}v2/AiChat/stream/$conversationId"
        val req = Request.Builder()
            .url(streamUrl)
            .header("Accept", "text/event-stream")
            .header("X-Client-Type", "mobile")
            .build()

        val listener = AiChatEventListener(conversationId, owner, this)
        val factory = EventSources.createFactory(owner.sseClient)
        val eventSource = factory.newEventSource(req, listener)

        awaitClose { eventSource.cancel() }
    }
}
