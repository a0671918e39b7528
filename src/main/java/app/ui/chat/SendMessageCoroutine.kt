/*
 * Sends one prompt to the view model's current threadId through ChatRepositoryImpl.sendMessage
 * with the web-search flag, and returns the result untyped.
 */
package app.ui.chat

import app.auth.ChatRepositoryImpl
import com.briteza.app.ui.chat.ChatViewModel

class SendMessageCoroutine(
    private val viewModel: ChatViewModel,
    private val prompt: String,
    private val webSearchEnabled: Boolean
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (viewModel.chatRepository as ChatRepositoryImpl).sendMessage(viewModel.threadId, prompt, webSearchEnabled)
}
