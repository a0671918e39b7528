package app.ui.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import app.ui.conversations.conversationsDrawerContent

/**
 * Public entry point that forwards everything to the private body.
 */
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
    // currentValue changes only once a drawer animation settles, so isDrawerOpen lags behind a
    // drawer still moving.
    conversationsDrawerContent(
        isDrawerOpen = drawerState.currentValue == DrawerValue.Open,
        onToggleDrawer = remember(scope, drawerState) {
            // The toggle action is rebuilt only when scope or drawerState change; variant only
            // picks between codes 0 and 2.
            DrawerToggleAction(scope, drawerState, if (variant == 0) 0 else 2)
        },
        onAgentSelected = remember(scope, drawerState, onItemSelected) {
            // Keyed on onItemSelected too, so a new selection callback replaces the stale handler.
            DrawerActionHandler(if (variant == 0) 0 else 1, onItemSelected, scope, drawerState)
        },
        activeThreadId = null
    )
}
