/*
 * Hosts the thread list in a full-width LazyColumn. The caller supplies the threads, the click
 * callback, whether to show a loading footer, and the scroll state.
 */
package app.ui.conversations

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.briteza.app.domain.model.AiChatThread

internal class ThreadListBody(
    private val listState: LazyListState,
    private val threads: List<AiChatThread>,
    private val onThreadClick: (AiChatThread) -> Unit,
    private val showLoadingFooter: Boolean
) {

    @Composable
    fun BoxScope.Content() {
        // Using the caller's listState lets the caller keep the scroll position and read it
        // outside this composable.
        LazyColumn(
            modifier = Modifier.Companion.fillMaxWidth(),
            state = listState
        ) {
            // The item-building logic lives in ThreadListContent as a LazyListScope extension, so
            // with() calls it inside the LazyColumn's scope.
            with(
                ThreadListContent(
                    threads = threads,
                    showLoadingFooter = showLoadingFooter,
                    onThreadClick = onThreadClick
                )
            ) {
                Content()
            }
        }
    }
}
