/*
 * Replays one of four text composables, chosen by kind, from a String plus three untyped slots and
 * two int values. Two constructors fix kind at 2 (TextComposables.text) and at 0 (styledLabel) for
 * those typed call sites. The third takes kind directly, giving styledTextBlock at 1 and
 * giftTextField for any other value.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.gift.compose.GiftSubscriptionBottomSheetKt;
import app.layout.LayoutSpec;
import app.text.LabelOptions;
import app.ui.helpers.ViewModelFactoryHelper;
import kotlin.Unit;

public final class TextComposableLambda implements Function2 {
    // Selects which composable is re-invoked on recomposition
    public final int kind;
    public final String $text;
    public final Object content;
    public final Object extra;
    public final Object $style;
    public final int $modifier;
    public final int $changed;

    /**
     * changed lands in $modifier and defaults in $changed. Kinds 0 and 2 later send $modifier
     * through updateChangedFlags and pass $changed raw.
     */
    public TextComposableLambda(String text, LayoutSpec content, Modifier modifier, TextStyle style, int changed, int defaults) {
        this.kind = 2;
        this.$text = text;
        this.content = content;
        this.extra = modifier;
        this.$style = style;
        this.$modifier = changed;
        this.$changed = defaults;
    }

    public TextComposableLambda(String text, LayoutSpec content, TextStyle style, LabelOptions options, int changed, int defaults) {
        this.kind = 0;
        this.$text = text;
        this.content = content;
        this.$style = style;
        this.extra = options;
        this.$modifier = changed;
        this.$changed = defaults;
    }

    /**
     * Here modifier fills $modifier as is. For kind 1 and the default it is passed as a plain int
     * argument, and $changed becomes the value given to updateChangedFlags.
     */
    public TextComposableLambda(String text, Object content, Object style, int modifier, Object extra, int changed, int kind) {
        this.kind = kind;
        this.$text = text;
        this.content = content;
        this.$style = style;
        this.$modifier = modifier;
        this.extra = extra;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The two int fields swap roles by kind. For 0 and 2, $modifier feeds updateChangedFlags
        // and $changed is the trailing int; for the rest, $changed feeds it. A slot that does not
        // match its cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ViewModelFactoryHelper.styledLabel(this.$text, (LayoutSpec) this.content, (TextStyle) this.$style, (LabelOptions) this.extra, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$modifier | 1), this.$changed);
                return Unit.INSTANCE;
            case 1:
                StyledTextComposables.styledTextBlock(this.$text, (LayoutSpec) this.content, (TextStyle) this.$style, this.$modifier, (ComposableLambda) this.extra, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                TextComposables.text(this.$text, (LayoutSpec) this.content, (Modifier) this.extra, (TextStyle) this.$style, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$modifier | 1), this.$changed);
                return Unit.INSTANCE;
            default:
                GiftSubscriptionBottomSheetKt.giftTextField(this.$text, (Function1) this.content, (String) this.$style, this.$modifier, (String) this.extra, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
