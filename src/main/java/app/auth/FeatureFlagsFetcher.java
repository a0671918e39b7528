/*
 * Downloads feature flags for a token and publishes them to the repository's flag state.
 * invokeSuspend builds a URL from the token and runs a blocking OkHttp call on the repository's
 * client. It parses a successful body with the repository's Gson into FeatureFlagsDto and passes a
 * FeatureFlags built from the dto's four switches to flagsState. Non-success codes and thrown
 * errors are logged, not rethrown, and a body that parses to null changes nothing.
 */
package app.auth;

import android.util.Log;

import com.briteza.app.data.remote.api.dto.FeatureFlagsDto;
import com.briteza.app.domain.model.FeatureFlags;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FeatureFlagsFetcher extends SuspendLambda implements Function2 {
    public final FeatureFlagRepository service;
    public final String token;

    public FeatureFlagsFetcher(String token, FeatureFlagRepository featureFlagRepository, Continuation continuation) {
        super(2, continuation);
        this.token = token;
        this.service = featureFlagRepository;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new FeatureFlagsFetcher(this.token, this.service, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FeatureFlagsFetcher) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FeatureFlagRepository featureFlagRepository = this.service;
        // The token is inserted as is between the fixed prefix and the .json suffix; if the
        // resulting URL is invalid, Request.Builder throws and the outer catch logs it.
        String url = "https://cdn.example/flags." + this.token + ".json";
        try {
            // execute blocks the calling thread until the response arrives.
            Response response = featureFlagRepository.httpClient.newCall(new Request.Builder().url(url).get().build()).execute();
            try {
                if (!response.isSuccessful()) {
                    Log.w("FeatureFlags", "flags fetch failed: " + response.code() + " for " + url);
                } else {
                    ResponseBody responseBody = response.body();
                    // A missing body becomes an empty string; Gson returns null for empty input,
                    // which the null check below turns into no update.
                    String string = responseBody != null ? responseBody.string() : null;
                    if (string == null) {
                        string = "";
                    }
                    FeatureFlagsDto featureFlagsDto = (FeatureFlagsDto) featureFlagRepository.gson.fromJson(string, FeatureFlagsDto.class);
                    if (featureFlagsDto != null) {
                        R1.i0_2 flagsState = featureFlagRepository.flagsState;
                        flagsState.k(null, new FeatureFlags(featureFlagsDto.getWebSearch(), featureFlagsDto.getMic(),
                                featureFlagsDto.getFile(), featureFlagsDto.getPhoto()));
                    }
                }
            } catch (Throwable failure) {
                // close the response, keeping the original failure
                CloseableKt.closeFinally(response, failure);
                throw failure;
            }
            // On the normal path the response is closed here, after the body has been read in
            // full.
            CloseableKt.closeFinally(response, null);
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // The outer catch also receives failures rethrown from the inner block, so each
            // exception ends as a logged warning; the returned Integer is the value Log.w returns,
            // not Unit.
            return Integer.valueOf(Log.w("FeatureFlags", "flags fetch threw for " + url, error));
        }
    }
}
