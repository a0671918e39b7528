package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's font families under the names the screens use. The app ships no font files of its
 * own, so all of them are the platform's default family.
 */
object AppFonts {
    @JvmField val fontFamily: FontFamily = FontFamily.Default
    @JvmField val main: FontFamily = fontFamily
    @JvmField val regular: FontFamily = fontFamily
    @JvmField val bold: FontFamily = fontFamily
    @JvmField val bodyFont: FontFamily = fontFamily
    @JvmField val headingFont: FontFamily = fontFamily
    @JvmField val display: FontFamily = fontFamily
    @JvmField val iranSans: FontFamily = fontFamily

    @JvmField val typography = Typography()
}
