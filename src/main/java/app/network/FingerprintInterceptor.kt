package app.network

import app.device.DeviceIdentity
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the backend which device a request comes from. */
class FingerprintInterceptor(private val deviceIdentity: DeviceIdentity) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder().header("X-Device-Fingerprint", deviceIdentity.checksum).build()
    )
}
