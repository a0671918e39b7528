package app.domain.repository

import com.briteza.app.domain.model.AiQuestion
import kotlinx.coroutines.flow.Flow

interface AiQuestionsRepository {
    /** The suggested questions, once, as the backend lists them. */
    fun questions(): Flow<List<AiQuestion>>
}
