/*
 * Restart lambda that calls BreakdownRow again with its captured value, label, emphasis flag and
 * both flag words, using the Composer passed at call time. The boxed int argument is read and
 * dropped.
 */
package app.ui.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanTextLambda implements Function2 {
    public final int defaults;
    public final int changed;
    public final boolean emphasized;
    public final String label;
    public final String value;

    public PlanTextLambda(String value, String label, boolean emphasized, int changed, int defaults) {
        this.value = value;
        this.label = label;
        this.emphasized = emphasized;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the changed word is given its lowest bit and run through updateChangedFlags. The
        // defaults word is passed exactly as captured, so it keeps its original bits.
        PaymentSuccessScreenKt.BreakdownRow(this.value, this.label, this.emphasized, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
