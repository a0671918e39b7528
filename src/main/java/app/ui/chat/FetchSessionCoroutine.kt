/*
 * Loads a session's history by casting the view model's chatRepository to ChatRepositoryImpl and
 * calling loadHistory with sessionId.
 */
package app.ui.chat

import app.auth.ChatRepositoryImpl
import com.briteza.app.ui.chat.ChatViewModel

class FetchSessionCoroutine(
    private val viewModel: ChatViewModel,
    private val sessionId: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (viewModel.chatRepository as ChatRepositoryImpl).loadHistory(sessionId)
}
