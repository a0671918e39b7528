package app.ui.chat

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Closes the conversations drawer; the code tells the chat's drawer (0) from the home's (2).
internal class DrawerToggleAction(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val code: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { drawerState.close() }
    }
}
