/*
 * Runs one of three single-argument composables with a stored value when the Compose runtime
 * invokes it with a composer. Case 0 passes the value as a List to ChatScreenKt.showToolCalls.
 * Case 1 passes it as an Integer to HomeScreenKt.SubscriptionBadge. Any other case passes it as a
 * ComposableLambda to PricingScreenKt.planCard.
 */
package app.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.ui.pricing.PricingScreenKt;

import app.ui.home.HomeScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {

    /**
     * Typed as Object and cast inside each case. Its runtime type must match the chosen
     * switchCase, or invoke throws ClassCastException.
     */
    public final Object value;
    public final int changedFlags;
    public final int switchCase;

    public ComposableLambdaWrapper(Object value, int changedFlags, int switchCase) {
        this.switchCase = switchCase;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int switchCase = this.switchCase;
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // Every case passes the captured flags with bit 0 set; the caller's changed value is only
        // unboxed.
        switch (switchCase) {
            case 0:
                ChatScreenKt.showToolCalls((List) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                HomeScreenKt.SubscriptionBadge((Integer) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                PricingScreenKt.planCard((ComposableLambda) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
