/*
 * Restart lambda that re-invokes companyPlanCard with the label, enabled and selected state, icon
 * and both callbacks it captured, plus the Composer supplied at call time. The second argument is
 * unboxed and then discarded, so recomposition depends only on the captured change flags.
 */
package app.ui.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionLambda implements Function2 {
    public final boolean enabled;
    public final int iconRes;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final boolean selected;
    public final int changed;
    public final String label;

    public OptionLambda(String label, boolean enabled, boolean selected, int iconRes, Function1 onSelect, Function0 onClick, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.iconRes = iconRes;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The onSelect and onClick functions are handed on as the same references, so the card
        // keeps its original callbacks. The captured flags get their lowest bit set and pass
        // through updateChangedFlags before use.
        PricingScreenKt.companyPlanCard(this.label, this.enabled, this.selected, this.iconRes, this.onSelect, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
