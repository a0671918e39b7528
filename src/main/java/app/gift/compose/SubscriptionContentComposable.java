/*
 * Repeats otpStepContent as a (Composer, changed) function: ten captured arguments are passed back
 * together with the current Composer and recomputed flags.
 */
package app.gift.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscriptionContentComposable implements Function2 {
    public final String badgeText;
    public final String buttonText;
    /**
     * Not turned into flags: it goes to otpStepContent unchanged as the fourth argument, between
     * onAction and visible.
     */
    public final int changed;
    /**
     * Only this field feeds updateChangedFlags; for example changed1 of 4 becomes 4 | 1 = 5 before
     * the call.
     */
    public final int changed1;
    public final Function0 content;
    public final Function0 endPadding;
    public final String message;
    public final Function1 onAction;
    public final boolean showCheckmark;
    public final Function0 startPadding;
    public final boolean visible;

    /**
     * The parameter order matches the otpStepContent call, except that changed1 comes last here,
     * while the call puts the Composer ahead of the derived flags.
     */
    public SubscriptionContentComposable(String message, String buttonText, Function1 onAction, int changed, boolean visible, Function0 content, Function0 startPadding, boolean showCheckmark, String badgeText, Function0 endPadding, int changed1) {
        this.message = message;
        this.buttonText = buttonText;
        this.onAction = onAction;
        this.changed = changed;
        this.visible = visible;
        this.content = content;
        this.startPadding = startPadding;
        this.showCheckmark = showCheckmark;
        this.badgeText = badgeText;
        this.endPadding = endPadding;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed1 | 1);
        GiftSubscriptionBottomSheetKt.otpStepContent(this.message, this.buttonText, this.onAction, this.changed, this.visible, this.content, this.startPadding, this.showCheckmark, this.badgeText, this.endPadding, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
