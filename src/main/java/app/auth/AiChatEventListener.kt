/*
 * Turns server-sent events from one AI chat stream into SseEvent objects and pushes them into a
 * coroutine channel. A normal close of the stream ends the channel cleanly, and a failure ends it
 * with an error, so the collector sees either completion or an exception.
 */
package app.auth

import android.util.Log

class AiChatEventListener(
    private val streamId: String,
    private val owner: app.auth.ChatRepositoryImpl,
    private val sink: kotlinx.coroutines.channels.ProducerScope<com.briteza.app.data.remote.api.dto.SseEvent>,
) : okhttp3.sse.EventSourceListener() {

    override fun onEvent(
        eventSource: okhttp3.sse.EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        Log.d("AiChatStream", "event id=$id type=$type len=${data.length} data=${data.take(120)}")
        if (data.isBlank()) return
        @Suppress("TooGenericExceptionCaught")
        try {
            // trySend does not suspend. If the channel is closed or full, the result is ignored
            // and the event is dropped instead of blocking the callback thread.
            owner.gson.fromJson(data, com.briteza.app.data.remote.api.dto.SseEvent::class.java)?.let {
                sink.trySend(it)
            }
        } catch (e: Exception) {
            Log.w("AiChatStream", "parse failed for event ${data.take(80)}", e)
        }
    }

    override fun onOpen(
        eventSource: okhttp3.sse.EventSource,
        response: okhttp3.Response,
    ) {
        Log.d("AiChatStream", "open $streamId code=${response.code}")
    }

    override fun onClosed(eventSource: okhttp3.sse.EventSource) {
        Log.d("AiChatStream", "closed $streamId")
        sink.close()
    }

    override fun onFailure(
        eventSource: okhttp3.sse.EventSource,
        t: Throwable?,
        response: okhttp3.Response?
    ) {
        Log.w("AiChatStream", "failed ${streamId} code=${response?.code}", t)
        // When there is no Throwable, the HTTP code (or null) goes into the close error's message.
        sink.close(t ?: IllegalStateException("SSE stream failed: ${response?.code}"))
    }
}
