/*
 * Wraps the chat package's drawer menu in a full-width, square-cornered modal drawer sheet on the
 * lowest surface color, passing drawer state, scope and navigation callback straight through.
 */
package app.ui.home

import app.ui.chat.DrawerSheetContent as DrawerMenuContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.theme.ThemeVariables
import kotlinx.coroutines.CoroutineScope

@Composable
fun DrawerSheetContent(
    drawerState: DrawerState,
    scope: CoroutineScope,
    onNavigate: (String) -> Unit
) {
    ModalDrawerSheet(
        drawerShape = RectangleShape,
        modifier = Modifier.fillMaxWidth(),
        drawerContainerColor = ThemeVariables.surfaceContainerLowest
    ) {
        // The aliased import resolves to the composable of the same name in app.ui.chat, not this
        // function, so this call does not recurse.
        DrawerMenuContent(1, drawerState, scope, onNavigate)
    }
}
