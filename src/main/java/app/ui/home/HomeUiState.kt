package app.ui.home

/**
 * Defaults to no questions, so the suggestions section starts empty.
 */
data class HomeUiState(
    val questions: List<AiQuestion> = emptyList()
)
