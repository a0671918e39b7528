/*
 * Replays one of two LabelComposables calls with a stored text, LayoutSpec, font size and
 * TextStyle: kind 0 selects sizedText and any other kind selects sizedTextAligned.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;
import app.layout.LayoutSpec;
import kotlin.Unit;

public final class SizedTextLambda implements Function2 {
    /**
     * kind is fixed at construction, so one instance replays the same composable every time.
     */
    public final int kind;
    public final int $changed;
    public final LayoutSpec $content;
    public final float $fontSize;
    public final String $text;
    public final TextStyle $textStyle;

    public SizedTextLambda(String text, LayoutSpec content, float fontSize, TextStyle textStyle, int changed, int kind) {
        this.kind = kind;
        this.$text = text;
        this.$content = content;
        this.$fontSize = fontSize;
        this.$textStyle = textStyle;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches cast the first invoke argument to Composer, leave the second unread, and
        // pass $changed with bit 1 set through updateChangedFlags. A first argument that is not a
        // Composer throws ClassCastException.
        switch (this.kind) {
            case 0:
                LabelComposables.sizedText(this.$text, this.$content, this.$fontSize, this.$textStyle, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                LabelComposables.sizedTextAligned(this.$text, this.$content, this.$fontSize, this.$textStyle, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
