package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Whether the dark theme is in effect below this point. */
val LocalDarkTheme = staticCompositionLocalOf { false }

/**
 * The app's theme: the light or dark colour scheme, the app's type, and the dark flag for the
 * screens that pick their own art.
 */
object LocalsProvider {
    val isDark = LocalDarkTheme

    private val lightColors = lightColorScheme(primary = Color(0xFF0058CB), secondary = Color(0xFF7848A2))
    private val darkColors = darkColorScheme(primary = Color(0xFFAEC6FF), secondary = Color(0xFFDDB8FF))

    @Composable
    fun Provide(isDark: Boolean, content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalDarkTheme provides isDark) {
            MaterialTheme(colorScheme = if (isDark) darkColors else lightColors, typography = AppFonts.typography, content = content)
        }
    }
}
