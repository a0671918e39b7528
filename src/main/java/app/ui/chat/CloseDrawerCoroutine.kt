/*
 * Suspending helper that closes the given drawer, returning once closed.
 */
package app.ui.chat

import androidx.compose.material3.DrawerState

suspend fun closeDrawerCoroutine(drawerState: DrawerState) {
    drawerState.close()
}
