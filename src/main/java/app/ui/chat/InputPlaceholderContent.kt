/*
 * Draws the hint text under the input's own field, right-aligned in the theme's variant color. The
 * hint goes away once the text holds any character, spaces included.
 */
package app.ui.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables

// Decoration box of the chat input: shows the hint while the input is empty, then the field itself.
@Composable
fun InputPlaceholderContent(text: String, innerTextField: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        if (text.isEmpty()) {
            Text(
                text = "سوال خود را از هوش نمونه بپرسید..",
                style = TextStyle(
                    color = ThemeVariables.surfaceOnSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Right,
                    lineHeight = 26.6.sp
                )
            )
        }
        // Emitted after the hint inside the Box, so the field sits on top of it and keeps
        // receiving input; the field is drawn whether or not the text is empty.
        innerTextField()
    }
}
