/*
 * Repeats giftSubmitButton as a (Composer, changed) function. The constructor captures every
 * argument, and each invoke passes them back unchanged, together with the current Composer and
 * freshly derived flags.
 */
package app.gift.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GiftFormComposable implements Function2 {
    public final boolean bodyTextVars;
    public final int changed;
    public final boolean enabled;
    public final Function0 errorContentColor;
    public final int defaults;
    public final String title;

    public GiftFormComposable(boolean enabled, String title, boolean bodyTextVars, Function0 errorContentColor, int changed, int defaults) {
        this.enabled = enabled;
        this.title = title;
        this.bodyTextVars = bodyTextVars;
        this.errorContentColor = errorContentColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 marks a forced repeat. Only changed feeds the flags; defaults goes in as a separate
        // trailing argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // For example, changed 4 yields updateChangedFlags(5), while defaults 2 arrives as 2.
        GiftSubscriptionBottomSheetKt.giftSubmitButton(this.enabled, this.title, this.bodyTextVars, this.errorContentColor, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
