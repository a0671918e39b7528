/*
 * Coroutine frame for checkEligibility. When ContinuationImpl resumes it, invokeSuspend stores the
 * delivered value and re-enters that static method with this frame, passing null and 0 for its
 * other two arguments.
 */
package app.gift.compose;

import com.briteza.app.ui.gift.GiftSubscriptionViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckEligibilityContinuation extends ContinuationImpl {
    public GiftSubscriptionViewModel savedModel;
    public int savedInt;
    public Object result;
    public int resultFlags;
    public final GiftSubscriptionViewModel model;

    public CheckEligibilityContinuation(GiftSubscriptionViewModel model, ContinuationImpl completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR keeps whatever lower bits are already set; for example 2 becomes Integer.MIN_VALUE +
        // 2.
        this.resultFlags |= Integer.MIN_VALUE;
        return GiftSubscriptionViewModel.checkEligibility(this.model, null, 0, this);
    }
}
