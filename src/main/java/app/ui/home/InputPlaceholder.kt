/*
 * Draws a text field's decoration: a right-aligned hint in the theme's variant color behind the
 * inner field, with both anchored top-start in a full-width box.
 */
package app.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables

@Composable
fun InputPlaceholder(
    placeholder: String,
    innerTextField: @Composable () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The hint shows only while placeholder is empty. Any non-empty value, even a single
        // space, hides it.
        if (placeholder.isEmpty()) {
            Text(
                text = "سوال خود را از هوش نمونه بپرسید..",
                style = androidx.compose.ui.text.TextStyle(
                    color = ThemeVariables.surfaceOnSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Right,
                    lineHeight = 26.6.sp
                )
            )
        }
        // Called after the hint, so the field is drawn above it in the Box. It must be invoked
        // once for the text field to appear.
        innerTextField()
    }
}
