package app.ui.state

import com.briteza.app.domain.model.AiQuestion

/** The suggested questions on the home screen, once they are known. */
sealed class SuggestedQuestionsState {
    object Loading : SuggestedQuestionsState()
    object Error : SuggestedQuestionsState()
    data class Success(val questions: List<AiQuestion>) : SuggestedQuestionsState()
}
