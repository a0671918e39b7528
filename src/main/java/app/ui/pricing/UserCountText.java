/*
 * Composable content that shows the stored count as 14sp semi-bold text in the app's iranSans
 * font, after its digits pass through toPersianDigits. It is skipped when the composer may skip
 * and the flags show no change.
 */
package app.ui.pricing;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.theme.AppFonts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserCountText implements Function2 {
    public final int count;

    public UserCountText(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // Low bits equal to 2 with a skipping composer mean the captured count cannot have changed
        // the output, so drawing is jumped over.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1742984003, flags, -1, "com.example.app.ui.pricing.UserCountSelector.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PricingScreen.kt:633)");
            }
            FontFamily fontFamily = AppFonts.iranSans;
            // The count becomes decimal text first, so 12 becomes "12" before digit conversion.
            // The remaining arguments leave every other text option at its default.
            TextKt.Text__4IGK_g(PricingScreenKt.toPersianDigits(String.valueOf(this.count)), null, 0L, TextUnitKt.getSp(14), null, FontWeight.Companion.getSemiBold(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130966);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
