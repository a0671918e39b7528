/*
 * Declares paged loading of chat threads by offset and page size.
 */
package app.domain.repository

import com.briteza.app.domain.model.AiChatThread

interface AiChatThreadSource {
    suspend fun loadThreads(offset: Int, limit: Int): List<AiChatThread>
}
