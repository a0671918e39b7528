/*
 * Creates a new chat thread through ChatRepositoryImpl.createThread and returns the result
 * untyped, for callers to cast.
 */
package app.ui.chat

import app.auth.ChatRepositoryImpl
import com.briteza.app.ui.chat.ChatViewModel

class SuspendingLoader(
    private val viewModel: ChatViewModel
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (viewModel.chatRepository as ChatRepositoryImpl).createThread()
}
