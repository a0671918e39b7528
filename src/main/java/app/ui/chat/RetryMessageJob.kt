package app.ui.chat

class RetryMessageJob(
    private val viewModel: ChatViewModel,
    private val conversationId: String,
    private val retry: Boolean,
    private val messageId: Long
) {
    /**
     * Forwards its fields to requestReply unchanged and keeps no state.
     */
    suspend fun invoke() {
        requestReply(
            viewModel,
            conversationId,
            retry,
            messageId
        )
    }
}
