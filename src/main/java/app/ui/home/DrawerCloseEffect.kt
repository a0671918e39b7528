/*
 * Closes the given drawer once, when this composable first enters composition, not on
 * recompositions.
 */
package app.ui.home

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun DrawerCloseEffect(_drawerState: DrawerState) {
    LaunchedEffect(Unit) {
        _drawerState.close()
    }
}
