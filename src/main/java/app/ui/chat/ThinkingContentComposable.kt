/*
 * Renders a chat message's thinkingContent as full-width, right-aligned text in the theme's
 * on-surface-variant colour and the app font family.
 */
package app.ui.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briteza.app.domain.model.ChatMessage
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables

class ThinkingContentComposable(
    private val message: ChatMessage
) {
    /**
     * A member extension on AnimatedVisibilityScope: it can only be called with a
     * ThinkingContentComposable receiver and an AnimatedVisibilityScope in scope, such as inside
     * an AnimatedVisibility block, though it uses nothing from that scope.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Padding is 12dp across and 8dp up and down. A 35sp line height is more than twice the
        // 15sp font size, so wrapped lines sit far apart.
        Text(
            text = message.thinkingContent,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            style = TextStyle(
                color = ThemeVariables.surfaceOnSurfaceVariant,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Right,
                lineHeight = 35.sp
            )
        )
    }
}
