/*
 * Builds the empty-state content: a decorative image, a fixed centered message and the start-chat
 * button, stacked in a column that fills the list's viewport. The caller's onStartChat callback is
 * passed straight to startChatButton.
 */
package app.ui.conversations

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables

internal class EmptyStateItem(private val onStartChat: () -> Unit) {

    @Composable
    fun LazyItemScope.Content() {
        // fillParentMaxSize sizes the column to the enclosing LazyColumn's viewport rather than to
        // its content. Without it, vertical centering inside a lazy list would have no height to
        // work with.
        Column(
            modifier = Modifier.Companion
                .fillParentMaxSize()
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes accessibility services skip the image, because the
            // text below carries the meaning.
            Image(
                painter = painterResource(com.briteza.app.R.drawable.no_data),
                contentDescription = null
            )
            // The text is centered, with a 26.6sp line height for 14sp text.
            Text(
                text = "هنوز گفتگویی با هوش مصنوعی شروع نکرده\u200cاید. اولین سؤال خود را بپرسید تا مکالمه آغاز شود.",
                style = TextStyle(
                    color = ThemeVariables.surfaceOnSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 26.6.sp
                )
            )
            startChatButton(onStartChat)
        }
    }
}
