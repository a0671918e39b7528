/*
 * Coroutine frame for terminateOtherSessions. invokeSuspend saves the value it is resumed with,
 * sets the top bit of resultFlags without clearing the lower bits, and re-enters the static method
 * with the captured model and this frame.
 */
package app.gift.compose;

import com.briteza.app.ui.gift.GiftSubscriptionViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TerminateOtherSessionsContinuation extends ContinuationImpl {
    public GiftSubscriptionViewModel savedModel;
    public Object savedValue;
    public Object result;
    public int resultFlags;
    public final GiftSubscriptionViewModel model;

    public TerminateOtherSessionsContinuation(GiftSubscriptionViewModel model, ContinuationImpl completion) {
        this.model = model;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return GiftSubscriptionViewModel.terminateOtherSessions(this.model, this);
    }
}
