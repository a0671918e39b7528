/*
 * Passes each request on unchanged and inspects only the response. A 401 on a request that carried
 * an Authorization header ends the session. Requests without that header are never affected.
 */
package app.network

import app.domain.repository.AuthRepository
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** A signed request answered 401 ends the session. */
class UnauthorizedInterceptor(private val authRepository: Provider<*>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401 && chain.request().header("Authorization") != null) {
            // runBlocking holds the network thread until onUnauthorized finishes, and the 401
            // response is still returned to the caller afterwards.
            runBlocking { (authRepository.get() as AuthRepository).onUnauthorized() }
        }
        return response
    }
}
