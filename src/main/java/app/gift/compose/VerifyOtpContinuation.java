package app.gift.compose;

import com.briteza.app.ui.gift.GiftSubscriptionViewModel;

import coroutines.ContinuationBase;

/**
 * Saved frame for a suspended verifyOtp call. savedValue carries a value across the suspension.
 */
public final class VerifyOtpContinuation extends ContinuationBase {
    public GiftSubscriptionViewModel savedModel;
    public Object savedValue;
    public Object result;
    public int resultFlags;
    public final GiftSubscriptionViewModel model;

    public VerifyOtpContinuation(GiftSubscriptionViewModel model, ContinuationBase completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption, so verifyOtp picks up from the stored state.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.model.verifyOtp(this);
    }
}
