/*
 * Theme-aware colours and fixed type sizes come from one object. Most colours are getters over
 * MaterialTheme.colorScheme, which LocalsProvider.Provide installs, so they follow whichever
 * scheme was picked there. The two warning colours read LocalsProvider.isDark directly instead.
 * The nested color object only forwards to the top-level getters, so a colour changed at the top
 * changes both names.
 */
package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The app's type sizes and named colours. Each colour reads the theme in effect where it is
 * used, so it must be read during composition.
 */
object ThemeVariables {
    /**
     * Unlike the sizes below, this is a bare Int with no unit, and as a const val it is inlined
     * where used.
     */
    const val zeroSize = 0

    /**
     * These sp values are plain fields, not theme reads, so they can be read outside composition
     * and ignore the typography passed to MaterialTheme.
     */
    val fontSize12 = 12.sp
    val fontSize14 = 14.sp
    val fontSize16 = 16.sp

    val primary: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.primary
    val primaryOnPrimary: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onPrimary
    val primaryContainer: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.primaryContainer
    val primaryOnPrimaryContainer: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onPrimaryContainer
    val secondary: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.secondary
    val secondaryContainer: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.secondaryContainer
    val secondaryOnSecondaryContainer: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSecondaryContainer
    /**
     * accent and onAccent are aliases for the secondary pair, so the company plan header follows
     * secondary. Likewise error and danger, onSurface and surfaceOnSurface, and divider and
     * surfaceOutlineVariant each name one scheme colour.
     */
    val accent: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.secondary
    val onAccent: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSecondary
    val error: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.error
    val danger: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.error
    val background: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.background
    val surface: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surface
    val surfaceContainer: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceContainer
    val surfaceContainerLow: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceContainerLow
    val surfaceContainerLowest: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.surfaceContainerLowest
    val surfaceOnSurface: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurface
    val onSurface: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurface
    val surfaceOnSurfaceVariant: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurfaceVariant
    val surfaceOutline: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.outline
    val surfaceOutlineVariant: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.outlineVariant
    val divider: Color @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.outlineVariant

    /** Warning colours are not in the Material scheme: amber, lighter or darker with the theme. */
    val warningContainer: Color
        /**
         * The two warning getters swap the same two values, so in dark theme the container is
         * 0xFF5C3D00 with 0xFFFFDDB0 text, and the reverse in light.
         */
        @Composable @ReadOnlyComposable get() = if (LocalsProvider.isDark.current) Color(0xFF5C3D00) else Color(0xFFFFDDB0)
    val warningOnWarningContainer: Color
        @Composable @ReadOnlyComposable get() = if (LocalsProvider.isDark.current) Color(0xFFFFDDB0) else Color(0xFF5C3D00)

    /** The same colours under their design-token names. */
    @Suppress("ClassName")
    object color {
        // Qualified because the bare name primary would resolve to this property itself and
        // recurse.
        val primary: Color @Composable @ReadOnlyComposable get() = ThemeVariables.primary
        val primary_on_primary: Color @Composable @ReadOnlyComposable get() = primaryOnPrimary
        val primary_container: Color @Composable @ReadOnlyComposable get() = primaryContainer
        val primary_on_primary_container: Color @Composable @ReadOnlyComposable get() = primaryOnPrimaryContainer
        val surface_outline_variant: Color @Composable @ReadOnlyComposable get() = surfaceOutlineVariant
    }
}
