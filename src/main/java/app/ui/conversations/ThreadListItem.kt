/*
 * Renders the thread at a given index as a clickable row followed by an inset divider.
 */
package app.ui.conversations

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briteza.app.domain.model.AiChatThread
import app.ui.theme.ThemeVariables

internal class ThreadListItem(
    private val threads: List<AiChatThread>,
    private val onThreadClick: (AiChatThread) -> Unit
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {

        // The index comes from the items() range in ThreadListContent, so it must be within this
        // same list.
        val thread = threads[index]

        threadItem(thread = thread) {
            // The click passes the captured thread object, not the index.
            onThreadClick(thread)
        }
        // The divider follows every row, including the last one, indented 16dp on both sides.
        HorizontalDivider(
            modifier = Modifier.Companion.padding(horizontal = 16.dp),
            color = ThemeVariables.surfaceOutlineVariant
        )
    }
}
