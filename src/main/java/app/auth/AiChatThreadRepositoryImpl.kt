/*
 * Fetches one page of AI chat threads from the API and maps each returned item into a domain
 * thread, with preview text and status taken from the thread's first assistant message when it has
 * one.
 */
package app.auth

import app.domain.repository.AiChatThreadSource
import com.briteza.app.data.remote.api.ApiService
import com.briteza.app.domain.model.AiChatThread

class AiChatThreadRepositoryImpl(
    private val apiService: ApiService,
) : AiChatThreadSource {
    override suspend fun loadThreads(offset: Int, limit: Int): List<AiChatThread> {
        val response = apiService.getAiChatThreads(offset, limit)
        // A failed or unsuccessful response raises an exception, so callers never get a partial
        // page.
        if (response.isFailure || !response.isSuccess) {
            throw IllegalStateException(response.errorMessage ?: "Failed to load threads")
        }
        return response.value.orEmpty().map { dto ->
            AiChatThread(
                dto.id,
                dto.title,
                dto.lastActivity,
                dto.firstAssistantMessage?.content,
                dto.firstAssistantMessage?.status,
            )
        }
    }
}
