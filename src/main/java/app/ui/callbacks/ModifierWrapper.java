/*
 * Replays a ModifierComposables.surface call with the stored modifier, color and elevation,
 * passing it the Composer that invoke receives.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ModifierWrapper implements Function2 {
    public final long $color;
    public final int $content;
    public final float $elevation;
    public final Modifier $modifier;
    public final int $changed;

    public ModifierWrapper(Modifier modifier, long color, float elevation, int content, int changed) {
        this.$modifier = modifier;
        this.$color = color;
        this.$elevation = elevation;
        this.$content = content;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // $content, with its lowest bit set, is the value run through updateChangedFlags, while
        // $changed is passed on unchanged as the last argument. The second invoke argument is
        // ignored.
        ModifierComposables.surface(this.$modifier, this.$color, this.$elevation, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$content | 1), this.$changed);
        return Unit.INSTANCE;
    }
}
