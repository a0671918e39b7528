/*
 * Holds the suggested questions for the home screen, empty by default.
 */
package app.ui.home

import com.briteza.app.domain.model.AiQuestion

data class HomeUiState(
    val questions: List<AiQuestion> = emptyList()
)
