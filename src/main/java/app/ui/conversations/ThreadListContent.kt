/*
 * Adds one row per thread and then, when requested, a loading footer.
 */
package app.ui.conversations

import androidx.compose.foundation.lazy.LazyListScope
import com.briteza.app.domain.model.AiChatThread

internal class ThreadListContent(
    private val threads: List<AiChatThread>,
    private val showLoadingFooter: Boolean,
    private val onThreadClick: (AiChatThread) -> Unit
) {

    fun LazyListScope.Content() {
        // Rows are keyed by thread id, so ids must be unique within the list: Compose rejects
        // duplicate keys. The keys also keep each row's state attached to its thread when the list
        // changes.
        items(threads.size, key = { index -> threads[index].id }) { index ->
            with(ThreadListItem(threads, onThreadClick)) {
                Content(index = index)
            }
        }
        if (showLoadingFooter) {
            item {
                with(LoadingIndicatorItem) {
                    Content()
                }
            }
        }
    }
}
