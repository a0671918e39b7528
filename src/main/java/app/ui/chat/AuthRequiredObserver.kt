/*
 * Suspends while collecting login states, and passes each emitted value to a mode 1
 * StreamingStateCollector.
 */
package app.ui.chat

import com.briteza.app.ui.chat.ChatViewModel

suspend fun AuthRequiredObserver(viewModel: ChatViewModel) {
    viewModel.authRepository.loginState.collect(StreamingStateCollector(viewModel, 1))
}
