/*
 * Restart lambda that calls primaryActionButton again with the selected and enabled states, text
 * and background colors and the click handler it captured. The Composer comes from the caller and
 * the incoming int is ignored.
 */
package app.ui.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final long backgroundColor;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean selected;
    public final long textColor;
    public final int changed;

    public ToggleLambda(boolean selected, boolean enabled, long textColor, long backgroundColor, Function0 onClick, int changed) {
        this.selected = selected;
        this.enabled = enabled;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The arguments keep the same order as the constructor's, with selected first. The
        // captured change flags have their lowest bit set and pass through updateChangedFlags
        // before the call.
        PricingScreenKt.primaryActionButton(this.selected, this.enabled, this.textColor, this.backgroundColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
