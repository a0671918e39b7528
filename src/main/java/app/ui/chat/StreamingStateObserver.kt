/*
 * Suspends while collecting session events, and on each one records the streaming message's id
 * through a mode 0 StreamingStateCollector.
 */
package app.ui.chat

import com.briteza.app.ui.chat.ChatViewModel

suspend fun StreamingStateObserver(viewModel: ChatViewModel) {
    viewModel.authRepository.sessionEventFlow.collect(StreamingStateCollector(viewModel, 0))
}
