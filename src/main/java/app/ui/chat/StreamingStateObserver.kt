package app.ui.chat

suspend fun StreamingStateObserver(viewModel: ChatViewModel) {
    // This suspends while collecting, and each session event refreshes pendingRequestId.
    viewModel.authRepository.sessionEventFlow.collect(StreamingStateCollector(viewModel, 0))
}
