package app.ui.conversations

internal suspend fun ConversationsViewModel.observeThreads() {
    // Every login state emission reloads threads from the first page.
    authRepository.loginState.collect { refresh() }
}
