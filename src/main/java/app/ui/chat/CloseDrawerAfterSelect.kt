/*
 * Suspends until the given drawer finishes closing, then returns.
 */
package app.ui.chat

import androidx.compose.material3.DrawerState

suspend fun closeDrawerAfterSelect(drawerState: DrawerState) {
    drawerState.close()
}
