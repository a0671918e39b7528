/*
 * Shows a centered 24dp circular progress spinner in the theme's primary color as a full-width
 * lazy-list row with 16dp padding. ThreadListContent uses it as the footer while more threads
 * load.
 */
package app.ui.conversations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeVariables

/**
 * An object is enough here because the indicator holds no state or parameters.
 */
internal object LoadingIndicatorItem {

    @Composable
    fun LazyItemScope.Content() {

        Box(
            modifier = Modifier.Companion.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.Companion.size(24.dp),
                color = ThemeVariables.primary
            )
        }
    }
}
