/*
 * Holds a conversation id, retry flag and message id, and passes all three unchanged to
 * requestReply on the view model when invoked.
 */
package app.ui.chat

import com.briteza.app.ui.chat.ChatViewModel

class RetryMessageJob(
    private val viewModel: ChatViewModel,
    private val conversationId: String,
    private val retry: Boolean,
    private val messageId: Long
) {
    suspend fun invoke() {
        viewModel.requestReply(
            conversationId,
            retry,
            messageId
        )
    }
}
