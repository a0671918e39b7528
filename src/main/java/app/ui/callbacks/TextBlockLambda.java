/*
 * One restart callback is shared by nine composables, each taking three arguments plus a Composer
 * and changed flags. The untyped slots $text, extra and $modifier hold whatever those arguments
 * are. kind, fixed in the constructor, decides which function invoke calls and how each slot is
 * cast. invoke always casts its first argument to Composer, ignores the second, and returns Unit.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import com.briteza.app.ui.AppViewModel;
import com.briteza.app.ui.splash.SplashViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.browser.BrowserScreens;
import app.gift.compose.GiftSubscriptionBottomSheetKt;
import app.layout.LayoutSpec;
import app.login.LoginBottomSheet;
import app.splash.SplashScreenKt;
import app.ui.chat.ChatScreenKt;
import navigation2.NavHostComposables;
import kotlin.Unit;

import java.util.List;

public final class TextBlockLambda implements Function2 {
    // Selects which composable is re-invoked on recomposition
    public final int kind;
    /**
     * The slots carry no type of their own; what each must hold is set by the case for kind. For
     * instance, kind 0 needs a String, a LayoutSpec and a TextStyle, and kind 5 needs three
     * Function0 values.
     */
    public final Object $text;
    public final Object extra;
    public final Object $modifier;
    public final int $changed;

    public TextBlockLambda(Object text, Object extra, Object modifier, int changed, int kind) {
        this.kind = kind;
        this.$text = text;
        this.extra = extra;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0 through 7 each have their own case, and any other value, such as 8 or -1,
        // reaches BrowserHeader. A slot whose object does not match the cast of the chosen case
        // throws ClassCastException when invoke runs, not when the instance is built.
        switch (this.kind) {
            case 0:
                // In every case $changed gets its lowest bit set before updateChangedFlags, and
                // the result is the only flags argument.
                LabelComposables.label((String) this.$text, (LayoutSpec) this.extra, (TextStyle) this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                TextBlockComposables.plainText((String) this.$text, (Modifier) this.extra, (TextStyle) this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                TextBlockComposables.annotatedText((AnnotatedString) this.$text, (Modifier) this.extra, (TextStyle) this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 3:
                LoginBottomSheet.phoneField((String) this.$text, (Function1) this.extra, (String) this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 4:
                ChatScreenKt.inlineLinkParagraph((String) this.$text, (List) this.extra, (Function1) this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 5:
                GiftSubscriptionBottomSheetKt.successContent((Function0) this.$text, (Function0) this.extra, (Function0) this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 6:
                NavHostComposables.navHost((Function0) this.$text, (navigation.F_2) this.extra, (AppViewModel) this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 7:
                SplashScreenKt.SplashScreen((Function0) this.$text, (Function0) this.extra, (SplashViewModel) this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                BrowserScreens.BrowserHeader((String) this.$text, (Function0) this.extra, (Function0) this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
