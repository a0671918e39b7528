/*
 * Calls one of three composables with a stored boolean and a content object whose type depends on
 * kind. Kind 0 casts content to Integer for HomeScreenKt.LogoSection, and 1 casts it to String for
 * PricingScreenKt.planPrice. Any other kind casts it to ComposableLambda for
 * LocalsProvider.provide. Before each call, the stored flags get their lowest bit set via
 * updateChangedFlags.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui.pricing.PricingScreenKt;

import app.ui.theme.LocalsProvider;

public final class ComposableSwitchAdapter implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object content;
    public final int flags;

    public ComposableSwitchAdapter(int flags, boolean flag, int kind, Object content) {
        this.kind = kind;
        this.flag = flag;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Fixes kind to 1, so invoke always takes the planPrice branch, and content must be a String
     * for that cast to succeed.
     */
    public ComposableSwitchAdapter(String content, int flags, boolean flag) {
        this.kind = 1;
        this.content = content;
        this.flag = flag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                HomeScreenKt.LogoSection(this.flag, (Integer) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                PricingScreenKt.planPrice((String) this.content, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                LocalsProvider.provide(this.flag, (ComposableLambda) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
