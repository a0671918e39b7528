/*
 * Replays a StyledTextComposables call on a stored text, LayoutSpec, TextStyle and start value.
 * Kind 0 picks styledText and every other kind picks styledTextRange, both with the same argument
 * order.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import app.layout.LayoutSpec;
import kotlin.Unit;

public final class StyledComposableLambda implements Function2 {
    public final int kind;
    public final int $changed;
    public final LayoutSpec $content;
    public final int $end;
    public final int $start;
    public final TextStyle $style;
    public final String $text;

    public StyledComposableLambda(String text, LayoutSpec content, TextStyle style, int start, int end, int changed, int kind) {
        this.kind = kind;
        this.$text = text;
        this.$content = content;
        this.$style = style;
        this.$start = start;
        this.$end = end;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // $end, with its lowest bit set, is what updateChangedFlags receives, and $changed
                // travels as a separate trailing int. The constructor takes them in the order
                // start, end, changed, so callers must keep that order.
                StyledTextComposables.styledText(this.$text, this.$content, this.$style, this.$start, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$end | 1), this.$changed);
                return Unit.INSTANCE;
            default:
                StyledTextComposables.styledTextRange(this.$text, this.$content, this.$style, this.$start, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$end | 1), this.$changed);
                return Unit.INSTANCE;
        }
    }
}
