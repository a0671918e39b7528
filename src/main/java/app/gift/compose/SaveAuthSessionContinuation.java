/*
 * Coroutine frame for saveAuthSession. On resume it records the delivered value and calls
 * saveAuthSession again on the captured model, with null as the first argument and this frame
 * last.
 */
package app.gift.compose;

import com.briteza.app.ui.gift.GiftSubscriptionViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveAuthSessionContinuation extends ContinuationImpl {
    public GiftSubscriptionViewModel savedModel;
    public int savedInt;
    public Object result;
    public int resultFlags;
    public final GiftSubscriptionViewModel model;

    public SaveAuthSessionContinuation(GiftSubscriptionViewModel model, ContinuationImpl completion) {
        this.model = model;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.model.saveAuthSession(null, this);
    }
}
