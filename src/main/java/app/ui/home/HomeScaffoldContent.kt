/*
 * Lays out the home screen as a Scaffold, with the input bar as the bottom bar and
 * HomeScreenContent filling the body. The caller owns all state: typed text and the new-chat
 * toggle are written back through the passed MutableStates, while loading, feature flags,
 * selection and UI state are only read. The modifier chain handles the status bar and keyboard
 * padding, and the Scaffold's own content insets are zeroed so that space is not added twice.
 */
package app.ui.home

import com.briteza.app.domain.model.FeatureFlags
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.theme.ThemeVariables
import kotlinx.coroutines.CoroutineScope

@Composable
fun HomeScaffoldContent(
    inputText: MutableState<String>,
    isLoading: Boolean,
    isNewChat: MutableState<Boolean>,
    onSend: () -> Unit,
    inputState: State<Any?>,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onCreditsClick: () -> Unit,
    onNotificationClick: () -> Unit,
    selectedIndex: State<Int?>,
    isLogoVisible: State<Boolean>,
    uiState: State<HomeUiState>
) {
    // Shared by the background modifier and containerColor, so both paint the same surface.
    val surfaceColor = ThemeVariables.surfaceContainerLowest

    // inputState is cast to FeatureFlags whenever the bottom bar composes, and a null or
    // non-FeatureFlags value makes that cast throw. Each tap on the new-chat control flips
    // isNewChat, for example from false to true.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(surfaceColor)
            .statusBarsPadding()
            .imePadding(),
        bottomBar = {
            InputSection(
                inputText.value,
                { inputText.value = it },
                isLoading,
                { isNewChat.value = !isNewChat.value },
                (inputState.value as FeatureFlags).webSearch,
                onSend
            )
        },
        containerColor = surfaceColor,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        HomeScreenContent(
            innerPadding = innerPadding,
            scope = scope,
            drawerState = drawerState,
            onCreditsClick = onCreditsClick,
            onNotificationClick = onNotificationClick,
            inputText = inputText,
            selectedIndex = selectedIndex,
            isLogoVisible = isLogoVisible,
            uiState = uiState
        )
    }
}
