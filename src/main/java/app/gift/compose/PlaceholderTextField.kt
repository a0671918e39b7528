/*
 * Decorates a text field by laying the given inner field over a placeholder that shows only while
 * the value is empty. Its shape matches a decoration box: the caller passes in the composable that
 * draws the editable text.
 */
package app.gift.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables

internal class PlaceholderTextField(
    private val value: String,
    private val placeholder: String,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The hint is right-aligned, spans the full width and uses the variant surface colour.
            if (value.isEmpty()) {
                Text(
                    text = placeholder,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        fontFamily = AppFonts.fontFamily,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = ThemeVariables.surfaceOnSurfaceVariant,
                        textAlign = TextAlign.Right,
                        lineHeight = 21.sp,
                    )
                )
            }
            // This is called every time, even when the value is empty, so the cursor and input
            // still render; because it is drawn after the placeholder, it sits on top.
            innerTextField()
        }
    }
}
