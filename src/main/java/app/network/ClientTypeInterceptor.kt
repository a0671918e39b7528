package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** Marks every request as coming from the mobile client. */
class ClientTypeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder().header("X-Client-Type", "mobile").build()
    )
}
