package app.auth

import com.briteza.app.data.remote.api.ApiService
import app.domain.repository.AiQuestionsRepository

/**
 * Exposes apiService publicly so callers reach the API directly.
 */
class ApiDataSource(
    val apiService: ApiService,
) : AiQuestionsRepository
