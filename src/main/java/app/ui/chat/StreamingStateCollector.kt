/*
 * Collects values on behalf of ChatViewModel and reads or changes its messagesById and
 * pendingRequestId. The two observer functions both use this class, each with a different mode.
 */
package app.ui.chat

import com.briteza.app.ui.chat.ChatViewModel

import kotlinx.coroutines.flow.FlowCollector

// Mode 0 remembers the id of the last streaming message; any other mode
// regenerates the pending and auth-required messages once logged in.
class StreamingStateCollector(
    private val viewModel: ChatViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * Runs once for each emitted value and never returns a result. All of its effects are changes
     * to the view model.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 ignores the emitted value. It only looks for the last streaming message
                // in the map's iteration order.
                val streamingMessage = viewModel.messagesById.values.lastOrNull { it.isStreaming }
                // When no message is streaming, this stores null and so clears any earlier pending
                // id.
                viewModel.pendingRequestId = streamingMessage?.id
            }
            else -> {
                // In this mode every emitted value must be a Boolean, because the cast accepts
                // nothing else.
                val loggedIn = value as Boolean
                if (loggedIn) {
                    val pendingId = viewModel.pendingRequestId
                    if (pendingId != null) {
                        // The id is cleared before regenerating, so a later true emission does not
                        // regenerate the same message again.
                        viewModel.pendingRequestId = null
                        viewModel.regenerateMessage(pendingId)
                    }
                    // Only the first auth-required message is regenerated on each emission.
                    val authRequiredMessage = viewModel.messagesById.values.firstOrNull { it.isAuthRequired }
                    if (authRequiredMessage != null) {
                        viewModel.regenerateMessage(authRequiredMessage.id)
                    }
                }
            }
        }
    }
}
