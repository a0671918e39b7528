/*
 * Coroutine frame for refreshProfile. ContinuationImpl calls invokeSuspend with the value a
 * suspended step produced; that value is stored in result before refreshProfile is re-entered
 * statically with the captured model and this frame.
 */
package app.gift.compose;

import com.briteza.app.domain.model.AuthSession;
import com.briteza.app.ui.gift.GiftSubscriptionViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshProfileContinuation extends ContinuationImpl {
    public GiftSubscriptionViewModel savedModel;
    public AuthSession savedSession;
    public Object result;
    public int resultFlags;
    public final GiftSubscriptionViewModel model;

    public RefreshProfileContinuation(GiftSubscriptionViewModel model, ContinuationImpl completion) {
        this.model = model;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is ORed in, so any lower bits already in resultFlags survive.
        this.resultFlags |= Integer.MIN_VALUE;
        return GiftSubscriptionViewModel.refreshProfile(this.model, this);
    }
}
