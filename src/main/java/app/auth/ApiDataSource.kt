/*
 * Exposes AI questions as a cold flow that fetches and emits one list per collection.
 */
package app.auth

import com.briteza.app.data.remote.api.ApiService
import kotlinx.coroutines.flow.flow
import app.domain.repository.AiQuestionsRepository

class ApiDataSource(
    val apiService: ApiService,
) : AiQuestionsRepository {
    override fun questions() = flow { LoadAiQuestions(this@ApiDataSource)(this) }
}
