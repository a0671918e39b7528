/*
 * Retrofit interface for the backend's HTTP endpoints, covering OTP sign-in and sessions, token
 * refresh, packages and profile, store purchase checks, gift subscriptions and AI chat. Each
 * method is a Kotlin suspend function seen from Java, so it takes a Continuation and returns
 * Object, which is either the result or the coroutine suspension marker. Methods typed Response<T>
 * hand back the status and error body without throwing on a non-2xx code. Methods typed with a
 * plain body type throw HttpException on a non-2xx code instead. Paths carry no leading slash, so
 * they are appended to the path of the Retrofit base URL.
 */
package com.briteza.app.data.remote.api;

import com.briteza.app.data.remote.api.dto.ActivateGiftRequest;
import com.briteza.app.data.remote.api.dto.ActivateGiftResponse;
import com.briteza.app.data.remote.api.dto.ActiveSessionsData;
import com.briteza.app.data.remote.api.dto.AiChatThreadDto;
import com.briteza.app.data.remote.api.dto.AiQuestionDto;
import com.briteza.app.data.remote.api.dto.ApiEnvelope;
import com.briteza.app.data.remote.api.dto.AuthApiResponse;
import com.briteza.app.data.remote.api.dto.CheckEligibilityRequest;
import com.briteza.app.data.remote.api.dto.CheckEligibilityResponse;
import com.briteza.app.data.remote.api.dto.CompleteNameRequest;
import com.briteza.app.data.remote.api.dto.CreateThreadResponse;
import com.briteza.app.data.remote.api.dto.GetActiveSessionsRequest;
import com.briteza.app.data.remote.api.dto.GetProfileResponse;
import com.briteza.app.data.remote.api.dto.MessageFeedbackRequest;
import com.briteza.app.data.remote.api.dto.MyketPurchaseRequest;
import com.briteza.app.data.remote.api.dto.MyketPurchaseResponse;
import com.briteza.app.data.remote.api.dto.PackagesResponse;
import com.briteza.app.data.remote.api.dto.RefreshTokenRequest;
import com.briteza.app.data.remote.api.dto.RefreshTokenResponse;
import com.briteza.app.data.remote.api.dto.SendMessageRequest;
import com.briteza.app.data.remote.api.dto.SendMessageResponse;
import com.briteza.app.data.remote.api.dto.ShortTokenValueDto;
import com.briteza.app.data.remote.api.dto.SignInByOtpRequest;
import com.briteza.app.data.remote.api.dto.TerminateSessionsData;
import com.briteza.app.data.remote.api.dto.TerminateSessionsRequest;
import com.briteza.app.data.remote.api.dto.ThreadMessageDto;
import com.briteza.app.data.remote.api.dto.VerifyOtpDataDto;
import com.briteza.app.data.remote.api.dto.VerifyOtpRequest;

import java.util.List;

import kotlin.Unit;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface ApiService {

    /**
     * Response<Unit> means the caller reads only the status code, and any body is discarded.
     */
    @POST("v3/Account/SignInByOTP")
    Object signInByOtp(@Body SignInByOtpRequest signInByOtpRequest, Continuation<? super Response<Unit>> continuation);

    /**
     * Wrapped in Response so the status can be checked before the AuthApiResponse body is read;
     * the path string must match the server route exactly as written.
     */
    @POST("v3/Account/VerfySignInByOTP")
    Object verifySignInByOtp(@Body VerifyOtpRequest verifyOtpRequest, Continuation<? super Response<AuthApiResponse<VerifyOtpDataDto>>> continuation);

    /**
     * Returns the body directly, so a rejected refresh surfaces as an exception rather than as a
     * status the caller inspects.
     */
    @POST("v2/Account/RefreshToken")
    Object refreshToken(@Body RefreshTokenRequest refreshTokenRequest, Continuation<? super RefreshTokenResponse> continuation);

    @POST("v3/Account/GetActiveSessionsByOtp")
    Object getActiveSessions(@Body GetActiveSessionsRequest getActiveSessionsRequest, Continuation<? super AuthApiResponse<ActiveSessionsData>> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "v3/Account/TerminateUserSessionByOtp")
    Object terminateSessions(@Body TerminateSessionsRequest terminateSessionsRequest, Continuation<? super AuthApiResponse<TerminateSessionsData>> continuation);

    @GET("v1/packages")
    Object getPackages(Continuation<? super PackagesResponse> continuation);

    @GET("v3/Profile/GetProfile")
    Object getProfile(Continuation<? super GetProfileResponse> continuation);

    /**
     * Uses the same request and response types as verifyMyketPurchase; only the path tells the
     * server which store issued the purchase.
     */
    @POST("v1/Transactions/MobilePurchases/Cafebazaar")
    Object verifyBazaarPurchase(@Body MyketPurchaseRequest myketPurchaseRequest, Continuation<? super Response<MyketPurchaseResponse>> continuation);

    @POST("v1/Transactions/MobilePurchases/Myket")
    Object verifyMyketPurchase(@Body MyketPurchaseRequest myketPurchaseRequest, Continuation<? super Response<MyketPurchaseResponse>> continuation);

    @POST("v1/auth/short-token/")
    Object getShortToken(Continuation<? super ApiEnvelope<ShortTokenValueDto>> continuation);

    /**
     * Returns the body directly, so it throws on error, unlike activateGiftSubscription below,
     * which exposes the status.
     */
    @POST("v1/gift-subscription/check-eligibility")
    Object checkGiftEligibility(@Body CheckEligibilityRequest checkEligibilityRequest, Continuation<? super CheckEligibilityResponse> continuation);

    @POST("v1/gift-subscription/activate")
    Object activateGiftSubscription(@Body ActivateGiftRequest activateGiftRequest, Continuation<? super Response<ActivateGiftResponse>> continuation);

    @POST("v1/gift-subscription/complete-name")
    Object completeGiftName(@Body CompleteNameRequest completeNameRequest, Continuation<? super Response<Unit>> continuation);

    @GET("v1/AiQuestions")
    Object getAiQuestions(Continuation<? super ApiEnvelope<List<AiQuestionDto>>> continuation);

    @POST("v1/AiChat/threads")
    Object createThread(Continuation<? super CreateThreadResponse> continuation);

    /**
     * Paging is passed as query parameters; for example, (1, 20) requests
     * v1/AiChat/threads?pageNumber=1&pageSize=20.
     */
    @GET("v1/AiChat/threads")
    Object getAiChatThreads(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, Continuation<? super ApiEnvelope<List<AiChatThreadDto>>> continuation);

    /**
     * threadId is URL-encoded into the path, so an id of abc gives v1/AiChat/threads/abc/messages.
     */
    @GET("v1/AiChat/threads/{threadId}/messages")
    Object getThreadMessages(@Path("threadId") String threadId, Continuation<? super ApiEnvelope<List<ThreadMessageDto>>> continuation);

    /**
     * The fixed X-Client-Type header is added to this call only and to none of the other
     * endpoints.
     */
    @Headers({"X-Client-Type: mobile"})
    @POST("v2/AiChat/messages")
    Object sendMessage(@Body SendMessageRequest sendMessageRequest, Continuation<? super SendMessageResponse> continuation);

    /**
     * A POST with no body, since the message id in the path is all the server receives; it returns
     * the same response type as sendMessage.
     */
    @POST("v2/AiChat/messages/{messageId}/retry")
    Object retryMessage(@Path("messageId") String messageId, Continuation<? super SendMessageResponse> continuation);

    /**
     * Combines a path id with a JSON body sent through PUT, and only the status is returned.
     */
    @PUT("v1/AiChat/messages/{messageId}/feedback")
    Object setMessageFeedback(@Path("messageId") String messageId, @Body MessageFeedbackRequest messageFeedbackRequest, Continuation<? super Response<Unit>> continuation);
}
