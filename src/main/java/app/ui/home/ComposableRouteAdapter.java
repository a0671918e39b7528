/*
 * Re-runs one of two composables with a stored int argument. Kind 0 calls
 * HomeScreenKt.AiLogoBadge, and any other kind calls PaymentSuccessScreenKt.CountdownRing. Either
 * branch passes the supplied Composer and the stored flags with their lowest bit set through
 * updateChangedFlags. The second invoke argument is only unboxed and otherwise unused.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.pricing.PaymentSuccessScreenKt;

public final class ComposableRouteAdapter implements Function2 {
    public final int kind;
    public final int value;
    public final int flags;

    public ComposableRouteAdapter(int value, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                HomeScreenKt.AiLogoBadge(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                PaymentSuccessScreenKt.CountdownRing(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
