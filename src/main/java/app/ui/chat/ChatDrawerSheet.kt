/*
 * Builds the chat's modal drawer panel, a full-width sheet with square corners and the theme's
 * lowest surface color. Its content comes from DrawerSheetContent with variant 0, and the drawer
 * state, scope and selection callback are passed to it unchanged.
 */
package app.ui.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.theme.ThemeVariables.surfaceContainerLowest as SurfaceContainerLowest
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ChatDrawerSheet(
    drawerState: DrawerState,
    scope: CoroutineScope,
    onItemSelected: (String) -> Unit,
) {
    ModalDrawerSheet(
        modifier = Modifier.fillMaxWidth(),
        drawerShape = RectangleShape,
        drawerContainerColor = SurfaceContainerLowest
    ) {
        DrawerSheetContent(
            variant = 0,
            drawerState = drawerState,
            scope = scope,
            onItemSelected = onItemSelected,
        )
    }
}
