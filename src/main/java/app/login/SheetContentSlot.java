/*
 * Composable lambda shared by three sheet or card bodies. classId 0 renders the login sheet
 * content, 1 the gift subscription sheet content, and any other value an organization plan card
 * built from pricing pieces. Each branch follows the same pattern: it skips when Compose reports
 * nothing changed, wraps the work in optional trace events, and hands the stored callback to the
 * rendered content. The content field is the only state; for the plan card it becomes the click
 * action of its outlined button.
 */
package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import app.gift.compose.GiftSubscriptionBottomSheetKt;
import app.ui.pricing.PricingScreenKt;
import app.ui.theme.ThemeVariables;

import com.briteza.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetContentSlot implements Function2 {

    // Selects which sheet content this shared lambda class renders.
    public final int classId;
    public final Function0 content;

    public SheetContentSlot(int classId, Function0 content) {
        this.classId = classId;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Skips when the low two bits of the mask equal 2 and the composer allows
                // skipping; for example a mask of 6 gives 6 & 3 = 2 and may skip, while 0 or 1
                // always renders. This early return comes before traceEventStart, so no
                // traceEventEnd is owed.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Start and end are each guarded by isTraceInProgress so they stay paired; the key
                // and source label are fixed per branch.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(138282296, intValue, -1, "com.briteza.app.ui.auth.LoginBottomSheet.<anonymous>.<anonymous> (LoginBottomSheet.kt:84)");
                }
                // A zero changed mask gives the callee no known-unchanged hints, so it checks its
                // own parameters.
                LoginBottomSheet.loginSheetContent(this.content, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1272178650, intValue, -1, "com.briteza.app.ui.gift.GiftSubscriptionBottomSheet.<anonymous>.<anonymous> (GiftSubscriptionBottomSheet.kt:68)");
                }
                GiftSubscriptionBottomSheetKt.giftSheetContent(this.content, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1164875637, intValue, -1, "com.briteza.app.ui.pricing.OrganizationPlanCard.<anonymous> (PricingScreen.kt:653)");
                }
                // Builds the card from a header with a fixed drawable, the theme warning-container
                // colours and a fixed colour, then three feature rows and an outlined button whose
                // click runs content; every text is a fixed literal.
                PricingScreenKt.planHeader("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0633\u0627\u0632\u0645\u0627\u0646\u06cc", R.drawable.ic_organization, ThemeVariables.getWarningContainer(composer), ThemeVariables.getWarningOnWarningContainer(composer), ColorKt.Color(1038523421), composer, 24582);
                PricingScreenKt.planFeature("\u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u0627\u0645\u062d\u062f\u0648\u062f \u0627\u0632 \u0646\u0645\u0648\u0646\u0647", composer, 0, 6);
                PricingScreenKt.planFeature("\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062a\u062d\u0644\u06cc\u0644\u06cc", composer, 0, 6);
                PricingScreenKt.planFeature("\u0627\u0631\u0633\u0627\u0644 \u06f2\u06f0\u06f0 \u067e\u06cc\u0627\u0645 \u0628\u0647 \u0647\u0648\u0634 \u0646\u0645\u0648\u0646\u0647 (\u0647\u0641\u062a\u06af\u06cc)", composer, 0, 6);
                PricingScreenKt.outlinedActionButton("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u06cc\u0634\u062a\u0631", null, this.content, composer, 6, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
