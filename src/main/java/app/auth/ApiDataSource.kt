package app.auth

import com.briteza.app.data.remote.api.ApiService
import domain.AiQuestionsRepository

/**
 * Exposes apiService publicly so callers reach the API directly.
 */
class ApiDataSource(
    val apiService: ApiService,
) : AiQuestionsRepository
