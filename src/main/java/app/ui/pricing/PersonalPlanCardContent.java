/*
 * Draws the body of the personal plan card inside a composable scope: a header with theme colors,
 * a price line, one feature line and an action button bound to the stored click handler. The whole
 * body is skipped when the composer reports it may skip and the change flags allow it. Trace
 * events wrap the drawing only while a trace is in progress.
 */
package app.ui.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import app.ui.theme.ThemeVariables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PersonalPlanCardContent implements Function2 {
    public final boolean enabled;
    public final boolean hasPrice;
    public final Function0 onClick;
    public final String text;

    public PersonalPlanCardContent(String text, boolean hasPrice, boolean enabled, Function0 onClick) {
        this.text = text;
        this.hasPrice = hasPrice;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // A low-two-bit value of 2 together with a skipping composer means nothing this lambda
        // reads has changed, so the group is jumped over and nothing is drawn again.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(293553299, flags, -1, "com.example.app.ui.pricing.PersonalPlanCard.<anonymous> (PricingScreen.kt:527)");
            }
            PricingScreenKt.planHeader("اشتراک شخصی", 2131165349, ThemeVariables.getPrimaryContainer(composer), ThemeVariables.getPrimaryOnPrimaryContainer(composer), ColorKt.Color(1023432907), composer, 24582);
            String text = this.text;
            // A null price text shows "-". The second flag is true only when hasPrice is set and
            // the text is still null: hasPrice true and text null gives ("-", true), while text
            // "X" gives ("X", false).
            PricingScreenKt.planPrice(text == null ? "-" : text, this.hasPrice && text == null, composer, 48);
            PricingScreenKt.planFeature("ارسال ۵۰ پیام به هوش نمونه (هفتگی)", composer, 0, 6);
            Function0 action = this.onClick;
            // The card's enabled flag goes into the first slot, followed by false and two zero
            // colors, with the captured click handler as the action.
            PricingScreenKt.primaryActionButton(this.enabled, false, 0L, 0L, action, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
