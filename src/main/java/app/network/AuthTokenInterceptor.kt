package app.network

import app.domain.repository.AuthRepository
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response

/** Signs each request with the session's access token, when there is a session. */
class AuthTokenInterceptor(private val authRepository: Provider<*>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = (authRepository.get() as AuthRepository).session.value?.accessToken
        val request = chain.request()
        if (token.isNullOrBlank()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
