/*
 * Declares the backend calls the app makes: sign-in by one-time code, token refresh, listing and
 * ending sessions, packages and profile, store purchase checks, gift subscriptions, and AI chat
 * threads and messages. Retrofit builds the implementation from these annotations, and the OkHttp
 * client it is given adds any shared headers. Methods returning Response hand back the status and
 * error body for the caller to inspect, while the rest return the parsed body and throw on a
 * non-success status. Sign-in runs in order: request a code, then verify it with the same
 * userName.
 */
package com.briteza.app.data.remote.api

import com.briteza.app.data.remote.api.dto.ActivateGiftRequest
import com.briteza.app.data.remote.api.dto.ActivateGiftResponse
import com.briteza.app.data.remote.api.dto.ActiveSessionsData
import com.briteza.app.data.remote.api.dto.AiChatThreadDto
import com.briteza.app.data.remote.api.dto.AiQuestionDto
import com.briteza.app.data.remote.api.dto.ApiEnvelope
import com.briteza.app.data.remote.api.dto.AuthApiResponse
import com.briteza.app.data.remote.api.dto.CheckEligibilityRequest
import com.briteza.app.data.remote.api.dto.CheckEligibilityResponse
import com.briteza.app.data.remote.api.dto.CompleteNameRequest
import com.briteza.app.data.remote.api.dto.CreateThreadResponse
import com.briteza.app.data.remote.api.dto.GetActiveSessionsRequest
import com.briteza.app.data.remote.api.dto.GetProfileResponse
import com.briteza.app.data.remote.api.dto.MessageFeedbackRequest
import com.briteza.app.data.remote.api.dto.MyketPurchaseRequest
import com.briteza.app.data.remote.api.dto.MyketPurchaseResponse
import com.briteza.app.data.remote.api.dto.PackagesResponse
import com.briteza.app.data.remote.api.dto.RefreshTokenRequest
import com.briteza.app.data.remote.api.dto.RefreshTokenResponse
import com.briteza.app.data.remote.api.dto.SendMessageRequest
import com.briteza.app.data.remote.api.dto.SendMessageResponse
import com.briteza.app.data.remote.api.dto.ShortTokenValueDto
import com.briteza.app.data.remote.api.dto.SignInByOtpRequest
import com.briteza.app.data.remote.api.dto.TerminateSessionsData
import com.briteza.app.data.remote.api.dto.TerminateSessionsRequest
import com.briteza.app.data.remote.api.dto.ThreadMessageDto
import com.briteza.app.data.remote.api.dto.VerifyOtpDataDto
import com.briteza.app.data.remote.api.dto.VerifyOtpRequest


import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of Kotlin suspend functions.
 * Paths have no leading slash, so they resolve against the base URL's path.
 */
interface ApiService {

    /**
     * The first sign-in step; the body is discarded, so callers see only the HTTP status.
     */
    @POST("v3/Account/SignInByOTP")
    suspend fun signInByOtp(@Body signInByOtpRequest: SignInByOtpRequest): Response<Unit>

    /**
     * Wrapped in Response so a rejected code arrives as a status and error body rather than an
     * exception; success carries tokens, user and credits.
     */
    @POST("v3/Account/VerfySignInByOTP")
    suspend fun verifySignInByOtp(@Body verifyOtpRequest: VerifyOtpRequest): Response<AuthApiResponse<VerifyOtpDataDto>>

    /**
     * Returns the parsed body directly, so a failed refresh surfaces as an exception.
     */
    @POST("v2/Account/RefreshToken")
    suspend fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): RefreshTokenResponse

    @POST("v3/Account/GetActiveSessionsByOtp")
    suspend fun getActiveSessions(@Body getActiveSessionsRequest: GetActiveSessionsRequest): AuthApiResponse<ActiveSessionsData>

    @HTTP(hasBody = true, method = "DELETE", path = "v3/Account/TerminateUserSessionByOtp")
    suspend fun terminateSessions(@Body terminateSessionsRequest: TerminateSessionsRequest): AuthApiResponse<TerminateSessionsData>

    @GET("v1/packages")
    suspend fun getPackages(): PackagesResponse

    @GET("v3/Profile/GetProfile")
    suspend fun getProfile(): GetProfileResponse

    /**
     * Both store checks share request and response types; only the path selects the store.
     */
    @POST("v1/Transactions/MobilePurchases/Cafebazaar")
    suspend fun verifyBazaarPurchase(@Body myketPurchaseRequest: MyketPurchaseRequest): Response<MyketPurchaseResponse>

    @POST("v1/Transactions/MobilePurchases/Myket")
    suspend fun verifyMyketPurchase(@Body myketPurchaseRequest: MyketPurchaseRequest): Response<MyketPurchaseResponse>

    /**
     * A POST with no request body.
     */
    @POST("v1/auth/short-token/")
    suspend fun getShortToken(): ApiEnvelope<ShortTokenValueDto>

    @POST("v1/gift-subscription/check-eligibility")
    suspend fun checkGiftEligibility(@Body checkEligibilityRequest: CheckEligibilityRequest): CheckEligibilityResponse

    /**
     * Wrapped in Response so eligibility or activation errors can be read from the status and
     * body.
     */
    @POST("v1/gift-subscription/activate")
    suspend fun activateGiftSubscription(@Body activateGiftRequest: ActivateGiftRequest): Response<ActivateGiftResponse>

    @POST("v1/gift-subscription/complete-name")
    suspend fun completeGiftName(@Body completeNameRequest: CompleteNameRequest): Response<Unit>

    @GET("v1/AiQuestions")
    suspend fun getAiQuestions(): ApiEnvelope<List<AiQuestionDto>>

    @POST("v1/AiChat/threads")
    suspend fun createThread(): CreateThreadResponse

    /**
     * Both values go out as query parameters; the caller raises pageNumber to load further pages.
     */
    @GET("v1/AiChat/threads")
    suspend fun getAiChatThreads(@Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): ApiEnvelope<List<AiChatThreadDto>>

    /**
     * The id fills the {threadId} segment.
     */
    @GET("v1/AiChat/threads/{threadId}/messages")
    suspend fun getThreadMessages(@Path("threadId") threadId: String): ApiEnvelope<List<ThreadMessageDto>>

    /**
     * Adds a fixed X-Client-Type header to this request only, alongside whatever the client's
     * interceptors add.
     */
    @Headers("X-Client-Type: mobile")
    @POST("v2/AiChat/messages")
    suspend fun sendMessage(@Body sendMessageRequest: SendMessageRequest): SendMessageResponse

    /**
     * A retry returns the same response type as a new message, addressed by the message id in the
     * path.
     */
    @POST("v2/AiChat/messages/{messageId}/retry")
    suspend fun retryMessage(@Path("messageId") messageId: String): SendMessageResponse

    /**
     * Only the status comes back; the body is Unit.
     */
    @PUT("v1/AiChat/messages/{messageId}/feedback")
    suspend fun setMessageFeedback(@Path("messageId") messageId: String, @Body messageFeedbackRequest: MessageFeedbackRequest): Response<Unit>
}
