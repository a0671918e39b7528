/*
 * Fills the conversations drawer sheet and wires its close and thread-click callbacks to the
 * shared drawer state and coroutine scope. The public entry forwards everything to a private body.
 * For variant 0 that body uses handler variant 0 and toggle variant 0; for any other value it uses
 * handler variant 1 and toggle variant 2.
 */
package app.ui.chat

import app.ui.conversations.ConversationsDrawerContent
import com.briteza.app.domain.model.AiChatThread
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.DrawerSheetContent(
    variant: Int,
    drawerState: DrawerState,
    scope: CoroutineScope,
    onItemSelected: (String) -> Unit
) {
    DrawerSheetBody(
        variant = variant,
        drawerState = drawerState,
        scope = scope,
        onItemSelected = onItemSelected
    )
}

// Variant 0 is the chat screen's drawer, any other the home screen's.
@Composable
private fun ColumnScope.DrawerSheetBody(
    variant: Int,
    drawerState: DrawerState,
    scope: CoroutineScope,
    onItemSelected: (String) -> Unit
) {
    ConversationsDrawerContent(
        isOpen = drawerState.currentValue == DrawerValue.Open,
        onClose = remember(scope, drawerState) {
            DrawerToggleAction(scope, drawerState, if (variant == 0) 0 else 2)
        },
        onThreadClick = remember(scope, drawerState, onItemSelected) {
            // Threads whose id is null are dropped, so clicking them does nothing; the handler is
            // rebuilt only when one of the remember keys changes.
            val open = DrawerActionHandler(if (variant == 0) 0 else 1, onItemSelected, scope, drawerState)
            ({ thread: AiChatThread -> thread.id?.let(open); Unit })
        },
    )
}
