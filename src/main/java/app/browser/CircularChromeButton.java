/*
 * Renders one 20 dp icon as composable content. The drawable resource id and the content
 * description are fixed at construction. Each invoke either skips its group or loads the painter,
 * sizes it and draws it with the Material 3 Icon. The drawing is wrapped in an optional trace
 * section.
 */
package app.browser;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both fields are read on every invoke and never reassigned, so showing a different icon needs a
 * new instance.
 */
public final class CircularChromeButton implements Function2 {
    public final int iconRes;
    public final String contentDescription;

    public CircularChromeButton(int iconRes, String contentDescription) {
        this.iconRes = iconRes;
        this.contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The change mask arrives boxed. When its low two bits equal 2 and the composer reports
        // skipping, the previous output is reused and no painter is loaded.
        int changed = ((Number) changedArg).intValue();
        // Skip recomposition when nothing changed
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end use the same guard, so they stay paired around the icon
            // drawing.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1772409556, changed, -1, "com.briteza.app.ui.util.CircularChromeButton.<anonymous> (InAppBrowserActivity.kt:229)");
            }
            Painter painter = PainterResources_androidKt.painterResource(this.iconRes, composer, 0);
            // Twenty density-independent pixels are applied as both width and height.
            Modifier modifierSize = SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(20));
            IconKt.Icon_ww6aTOc_3(painter, this.contentDescription, modifierSize, 0L, composer, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
