package app.ui.home

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.login.LoginBottomSheet
import app.ui.chat.ToggleStateAction
import kotlinx.coroutines.CoroutineScope

/**
 * Home screen root: the conversations drawer around the scaffold, and the login sheet while
 * showLoginSheet is true.
 */
@Composable
fun HomeScaffoldContent2(
    drawerState: DrawerState,
    showLoginSheet: MutableState<Boolean>,
    scope: CoroutineScope,
    onOpenThread: (String) -> Unit,
    inputText: MutableState<String>,
    webSearch: Boolean,
    webSearchEnabled: MutableState<Boolean>,
    onSend: () -> Unit,
    featureFlags: State<Any?>,
    onCreditsClick: () -> Unit,
    onProfileClick: () -> Unit,
    packageId: State<Int?>,
    isLoggedIn: State<Boolean>,
    homeUiState: State<HomeUiState>,
) {
    ModalNavigationDrawer(
        drawerContent = { DrawerSheetContent(drawerState, scope, onOpenThread) },
        drawerState = drawerState,
    ) {
        HomeScaffoldContent(inputText, webSearch, webSearchEnabled, onSend, featureFlags, scope, drawerState, onCreditsClick, onProfileClick, packageId, isLoggedIn, homeUiState)
    }
    if (showLoginSheet.value) {
        LoginBottomSheet(remember(showLoginSheet) { ToggleStateAction(showLoginSheet, 4) })
    }
}
