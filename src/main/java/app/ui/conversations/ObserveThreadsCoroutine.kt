/*
 * Calls refresh() for each login-state emission, suspending for as long as the flow is collected.
 */
package app.ui.conversations

import com.briteza.app.ui.conversations.ConversationsViewModel

internal suspend fun ConversationsViewModel.observeThreads() {
    authRepository.loginState.collect { refresh() }
}
