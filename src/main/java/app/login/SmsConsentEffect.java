/*
 * Coroutine body for an effect that prepares the OTP step. When run, it checks the captured login
 * state and, only on the Otp step, sets the shared countdown to 60 and starts an SMS user-consent
 * request through Play services. create rebinds the captured context, state and countdown to a new
 * continuation, and invoke runs that copy once with Unit.
 */
package app.login;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SmsConsentEffect extends SuspendLambda implements Function2 {
    public final Context $context;
    public final State $uiState;
    public final MutableIntState $countdown;

    public SmsConsentEffect(Context context, State uiState, MutableIntState countdown, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uiState = uiState;
        this.$countdown = countdown;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SmsConsentEffect(this.$context, this.$uiState, this.$countdown, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SmsConsentEffect effect = (SmsConsentEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Entering the OTP step restarts the resend countdown and asks for SMS user consent.
        if (((LoginUiState) this.$uiState.getValue()).getStep() == LoginStep.Otp) {
            // The countdown is a shared MutableIntState, so other readers see 60 at once; the
            // consent request starts after that, and passing null sets no sender filter.
            this.$countdown.setIntValue(60);
            SmsRetriever.getClient(this.$context).startSmsUserConsent(null);
        }
        return Unit.INSTANCE;
    }
}
