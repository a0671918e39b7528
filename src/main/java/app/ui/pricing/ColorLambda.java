/*
 * Restart lambda that re-runs planHeader with the text, icon, three colors and change flags it
 * captured, so the header can be recomposed alone with whatever Composer is supplied then. The int
 * given as the second argument is unboxed but otherwise ignored.
 */
package app.ui.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorLambda implements Function2 {
    public final long backgroundColor;
    public final long borderColor;
    public final long contentColor;
    public final int iconRes;
    public final int changed;
    public final String text;

    public ColorLambda(String text, int iconRes, long contentColor, long backgroundColor, long borderColor, int changed) {
        this.text = text;
        this.iconRes = iconRes;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured flags, not the caller's, are reused with their lowest bit set and passed
        // through updateChangedFlags. Every other argument goes through unchanged and in the same
        // order as the constructor stored it.
        PricingScreenKt.planHeader(this.text, this.iconRes, this.contentColor, this.backgroundColor, this.borderColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
