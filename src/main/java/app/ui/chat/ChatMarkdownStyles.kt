package app.ui.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables

/** Right-aligned text styles for chat markdown. */
object ChatMarkdownStyles {
    // 15sp regular weight, 30sp line height.
    val paragraph: TextStyle
        @Composable @ReadOnlyComposable get() = TextStyle(
            color = ThemeVariables.surfaceOnSurface, fontSize = 15.sp, fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.regular, textAlign = TextAlign.Right, lineHeight = 30.sp,
        )

    // 16sp bold, 27.2sp line height.
    val h5: TextStyle
        @Composable @ReadOnlyComposable get() = TextStyle(
            color = ThemeVariables.surfaceOnSurface, fontSize = 16.sp, fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.bold, textAlign = TextAlign.Right, lineHeight = 27.2.sp,
        )
}
