/*
 * Shows the empty conversation state as the single item of a full-size LazyColumn, so it sits in
 * the same scrollable kind of container as the thread list.
 */
package app.ui.conversations

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class EmptyStateBody(private val onStartChat: () -> Unit) {

    @Composable
    fun BoxScope.Content() {
        LazyColumn(modifier = Modifier.Companion.fillMaxSize()) {
            item {
                // The item's Content is an extension on LazyItemScope, so with() supplies that
                // receiver from inside item.
                with(EmptyStateItem(onStartChat)) {
                    Content()
                }
            }
        }
    }
}
