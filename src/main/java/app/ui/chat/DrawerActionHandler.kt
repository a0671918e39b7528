/*
 * Handles a thread picked in the drawer by starting the close in the scope and then passing the id
 * to onOpen.
 */
package app.ui.chat

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Closes the drawer and opens the selected thread.
internal class DrawerActionHandler(
    private val variant: Int,
    private val onOpen: (String) -> Unit,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) : Function1<String, Unit> {

    override fun invoke(threadId: String) {
        when (variant) {
            0 -> {
                // launch returns at once, so onOpen runs while the drawer is still animating shut
                // rather than after it has closed.
                scope.launch { closeDrawerAfterSelect(drawerState) }
                onOpen(threadId)
            }
            else -> {
                scope.launch { drawerState.close() }
                onOpen(threadId)
            }
        }
    }
}
