package com.briteza.app.di

import app.network.AuthTokenInterceptor
import app.network.ClientTypeInterceptor
import app.network.FingerprintInterceptor
import app.network.UnauthorizedInterceptor
import com.briteza.app.data.remote.api.ApiService
import com.google.gson.Gson
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The HTTP stack. One setting, the system property `briteza.backend` (scheme, host and port),
 * points the API, the chat stream and the feature flags at another backend.
 */
object NetworkModule {
    private val backend: String? = System.getProperty("briteza.backend")?.trimEnd('/')

    /** The API's base URL; Retrofit paths and the stream URL are relative to it. */
    val baseUrl: String = backend?.let { "$it/api/" } ?: "https://chat-service.example/api/"

    /** Where the feature-flag files are served. */
    val flagsUrl: String = backend?.let { "$it/" } ?: "https://cdn.example/"

    fun provideConnectionPool(): ConnectionPool = ConnectionPool()

    fun provideGson(): Gson = Gson()

    fun provideOkHttpClient(
        pool: ConnectionPool,
        fingerprintInterceptor: FingerprintInterceptor,
        authTokenInterceptor: AuthTokenInterceptor,
        unauthorizedInterceptor: UnauthorizedInterceptor,
        clientTypeInterceptor: ClientTypeInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .connectionPool(pool)
        .addInterceptor(fingerprintInterceptor)
        .addInterceptor(authTokenInterceptor)
        .addInterceptor(unauthorizedInterceptor)
        .addInterceptor(clientTypeInterceptor)
        .build()

    /** The same stack for the chat stream, which stays open while the answer is written. */
    fun provideSseOkHttpClient(
        pool: ConnectionPool,
        fingerprintInterceptor: FingerprintInterceptor,
        authTokenInterceptor: AuthTokenInterceptor,
        unauthorizedInterceptor: UnauthorizedInterceptor,
        clientTypeInterceptor: ClientTypeInterceptor,
    ): OkHttpClient = provideOkHttpClient(pool, fingerprintInterceptor, authTokenInterceptor, unauthorizedInterceptor, clientTypeInterceptor)
        .newBuilder()
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
