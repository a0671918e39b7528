/*
 * Runs a composable that takes one string. Case 0 calls ChatScreenKt.showThinkingAnimation, and
 * every other case calls PaymentSuccessScreenKt.PaymentBreakdownCard. Both get the stored text and
 * the saved flags with bit 0 set.
 */
package app.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.pricing.PaymentSuccessScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposableWrapper implements Function2 {

    public final String text;
    public final int changedFlags;
    public final int switchCase;

    public TextComposableWrapper(String text, int changedFlags, int switchCase) {
        this.switchCase = switchCase;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The changed value supplied by the caller is unboxed and discarded. Only the flags
        // captured at construction reach the composable.
        int switchCase = this.switchCase;
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        switch (switchCase) {
            case 0:
                ChatScreenKt.showThinkingAnimation(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                PaymentSuccessScreenKt.PaymentBreakdownCard(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
