/*
 * Fetches AI questions from the API and emits them once, mapped to domain objects, into the given
 * collector; a failed response throws, ending the collecting flow with that exception.
 */
package app.auth

import com.briteza.app.data.remote.api.dto.AiQuestionDto
import com.briteza.app.domain.model.AiQuestion
import kotlinx.coroutines.flow.FlowCollector

class LoadAiQuestions(private val source: ApiDataSource) {

    suspend operator fun invoke(collector: FlowCollector<List<AiQuestion>>) {
        val response = source.apiService.getAiQuestions()
        if (response.isFailure || !response.isSuccess) {
            error(response.errorMessage ?: "Failed to load AI questions")
        }
        val dtoList: List<AiQuestionDto> = response.value ?: emptyList()
        collector.emit(dtoList.map { AiQuestion(it.content, it.type) })
    }
}
