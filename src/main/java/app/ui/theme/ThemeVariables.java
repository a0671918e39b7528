/*
 * Gives composables one place to read shared design values: text sizes as fixed sp units, and
 * colors resolved from the active theme at call time. All color getters except the two warning
 * ones read the Material 3 color scheme from MaterialTheme. The warning pair reads an ExtraColors
 * value supplied through a composition local. Every color getter needs the caller's Composer, so
 * it can only run during composition. Each returns its color as a packed long rather than an
 * object.
 */
package app.ui.theme;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds only static members; being abstract, it cannot be instantiated.
 */
public abstract class ThemeVariables {
    /**
     * A plain int zero, not an sp or dp unit, so it carries no measurement type.
     */
    public static final int zeroSize = 0;

    /**
     * Each size is built once at class load with getSp, which packs the number and the sp unit
     * into a long. Scaling by the user's font setting happens later, when text is rendered, not
     * here.
     */
    private static final long fontSize10 = TextUnitKt.getSp(10);
    private static final long fontSize11 = TextUnitKt.getSp(11);
    /**
     * Only the 12, 14 and 16 sp sizes are public; the rest can be used only inside this class.
     */
    public static final long fontSize12 = TextUnitKt.getSp(12);
    private static final long fontSize13 = TextUnitKt.getSp(13);
    public static final long fontSize14 = TextUnitKt.getSp(14);
    public static final long fontSize16 = TextUnitKt.getSp(16);
    private static final long fontSize18 = TextUnitKt.getSp(18);
    private static final long fontSize20 = TextUnitKt.getSp(20);
    private static final long fontSize22 = TextUnitKt.getSp(22);
    private static final long fontSize24 = TextUnitKt.getSp(24);
    private static final long fontSize28 = TextUnitKt.getSp(28);
    private static final long fontSize32 = TextUnitKt.getSp(32);

    /**
     * Returns the primary color of whichever MaterialTheme is in effect at the caller's place in
     * composition. Nested themes can therefore make the same call yield different values.
     */
    public static long getPrimary(Composer composer) {
        // Tracing runs only while a trace is in progress. This start call must be matched by the
        // end call below before the method returns.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1498434204, 6, -1, "com.briteza.app.ui.theme.Variables.<get-PrimaryPrimary> (Variables.kt:28)");
        }
        // The scheme is read through the composer, so a caller recomposes when the theme's scheme
        // changes. Nothing is cached in this class.
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimary_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The color is kept in a local so the trace section can be closed before the value is
        // returned.
        return color;
    }

    /**
     * Content color for text and icons drawn on the primary color, from the same scheme read.
     */
    public static long getPrimaryOnPrimary(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2133826628, 6, -1, "com.briteza.app.ui.theme.Variables.<get-PrimaryOnPrimary> (Variables.kt:30)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Returns the scheme's primaryContainer. Pair it with getPrimaryOnPrimaryContainer for content
     * placed on it.
     */
    public static long getPrimaryContainer(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1173489796, 6, -1, "com.briteza.app.ui.theme.Variables.<get-PrimaryContainer> (Variables.kt:32)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getPrimaryContainer_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Content color matched to getPrimaryContainer, so the two always come from the same scheme.
     */
    public static long getPrimaryOnPrimaryContainer(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-679821072, 6, -1, "com.briteza.app.ui.theme.Variables.<get-PrimaryOnPrimaryContainer> (Variables.kt:34)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimaryContainer_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Secondary container background, following the same trace-then-read pattern as the primary
     * getters.
     */
    public static long getSecondaryContainer(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-194537092, 6, -1, "com.briteza.app.ui.theme.Variables.<get-SecondaryContainer> (Variables.kt:42)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSecondaryContainer_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Content color matched to getSecondaryContainer.
     */
    public static long getSecondaryOnSecondaryContainer(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(347985648, 6, -1, "com.briteza.app.ui.theme.Variables.<get-SecondaryOnSecondaryContainer> (Variables.kt:44)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSecondaryContainer_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Error color from the active scheme; like the other getters it reflects theme changes on the
     * next read.
     */
    public static long getError(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1586524316, 6, -1, "com.briteza.app.ui.theme.Variables.<get-ErrorError> (Variables.kt:58)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getError_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Container background for error content; pair it with getErrorOnErrorContainer below.
     */
    public static long getErrorContainer(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(155061116, 6, -1, "com.briteza.app.ui.theme.Variables.<get-ErrorContainer> (Variables.kt:62)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getErrorContainer_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Content color for text and icons placed on the error container.
     */
    public static long getErrorOnErrorContainer(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1623369456, 6, -1, "com.briteza.app.ui.theme.Variables.<get-ErrorOnErrorContainer> (Variables.kt:64)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnErrorContainer_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Reads from ExtraColors rather than MaterialTheme, because the Material 3 color scheme has no
     * warning role.
     */
    public static long getWarningContainer(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1965378500, 6, -1, "com.briteza.app.ui.theme.Variables.<get-WarningContainer> (Variables.kt:82)");
        }
        // consume returns the value provided nearest above this point in composition for
        // localExtraColors. The cast throws a ClassCastException if that value is not an
        // ExtraColors.
        long color = ((ExtraColors) composer.consume(ExtraColorsLocal.localExtraColors)).warningContainer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Content color for the warning container, read from the same composition local as
     * getWarningContainer.
     */
    public static long getWarningOnWarningContainer(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2118900112, 6, -1, "com.briteza.app.ui.theme.Variables.<get-WarningOnWarningContainer> (Variables.kt:84)");
        }
        long color = ((ExtraColors) composer.consume(ExtraColorsLocal.localExtraColors)).onWarningContainer;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Lowest surface-container tone from the active scheme.
     */
    public static long getSurfaceContainerLowest(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1712557092, 6, -1, "com.briteza.app.ui.theme.Variables.<get-SurfaceContainerLowest> (Variables.kt:88)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurfaceContainerLowest_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Low surface-container tone, one step above getSurfaceContainerLowest in the scheme's surface
     * range.
     */
    public static long getSurfaceContainerLow(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(404728112, 6, -1, "com.briteza.app.ui.theme.Variables.<get-SurfaceContainerLow> (Variables.kt:90)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurfaceContainerLow_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Default content color for text and icons drawn on surfaces.
     */
    public static long getSurfaceOnSurface(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1542000708, 6, -1, "com.briteza.app.ui.theme.Variables.<get-SurfaceOnSurface> (Variables.kt:94)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Content color from the scheme's onSurfaceVariant role, for content drawn on surfaces.
     */
    public static long getSurfaceOnSurfaceVariant(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-889091656, 6, -1, "com.briteza.app.ui.theme.Variables.<get-SurfaceOnSurfaceVariant> (Variables.kt:96)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Outline color from the active scheme.
     */
    public static long getSurfaceOutline(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1304345596, 6, -1, "com.briteza.app.ui.theme.Variables.<get-SurfaceOutline> (Variables.kt:98)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOutline_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Outline color from the scheme's outlineVariant role.
     */
    public static long getSurfaceOutlineVariant(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(971065424, 6, -1, "com.briteza.app.ui.theme.Variables.<get-SurfaceOutlineVariant> (Variables.kt:100)");
        }
        long color = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOutlineVariant_0d7_KjU();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
