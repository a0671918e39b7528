/*
 * Coroutine frame for verifyOtp. When ContinuationImpl resumes it, invokeSuspend keeps the
 * delivered value in result, ORs the top bit into resultFlags, and calls verifyOtp on the captured
 * model with this frame.
 */
package app.gift.compose;

import com.briteza.app.ui.gift.GiftSubscriptionViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VerifyOtpContinuation extends ContinuationImpl {
    public GiftSubscriptionViewModel savedModel;
    public Object savedValue;
    public Object result;
    public int resultFlags;
    public final GiftSubscriptionViewModel model;

    public VerifyOtpContinuation(GiftSubscriptionViewModel model, ContinuationImpl completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.model.verifyOtp(this);
    }
}
