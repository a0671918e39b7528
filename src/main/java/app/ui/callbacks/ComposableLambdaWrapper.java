/*
 * Holds the arguments of one EntityMapper.mapEntity call so it can be replayed: invoke casts its
 * first argument to a Composer, calls mapEntity with the stored title and LayoutSpec plus flags
 * from updateChangedFlags, then returns Unit.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import app.layout.LayoutSpec;
import app.mapping.EntityMapper;
import kotlin.Unit;

public final class ComposableLambdaWrapper implements Function2 {
    public final int kind;
    public final LayoutSpec $action;
    public final int $changed;
    public final String $title;

    public ComposableLambdaWrapper(String title, LayoutSpec action, int changed, int kind) {
        this.kind = kind;
        this.$title = title;
        this.$action = action;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // ORing 1 into $changed sets its lowest bit before updateChangedFlags rewrites the
                // flags. The second invoke argument is never read.
                EntityMapper.mapEntity(this.$title, this.$action, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                EntityMapper.mapEntity(this.$title, this.$action, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
