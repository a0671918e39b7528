/*
 * Wraps the chat screen in a modal navigation drawer and can show an entity bottom sheet next to
 * it. The constructor captures all state once. invoke() gives the drawer sheet the drawer state,
 * the scope and a session callback, and passes the remaining values by position to
 * ChatScreenContent. entityHolder also controls the sheet: a non-null value shows it, and
 * dismissing it clears the value.
 */
package app.ui.chat

import com.briteza.app.ui.chat.ChatViewModel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.briteza.app.domain.model.ChatMessage
import com.briteza.app.domain.model.EntityItem
import com.briteza.app.domain.model.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatDrawerContent(
    private val drawerState: DrawerState,
    private val scope: CoroutineScope,
    private val onSessionSelect: (String) -> Unit,
    private val onNewChat: () -> Unit,
    private val listState: LazyListState,
    private val sessions: List<ChatMessage>,
    private val viewModel: ChatViewModel,
    private val onRename: () -> Unit,
    private val onDelete: () -> Unit,
    private val drawerSelection: State<Int?>,
    private val entities: List<ChatMessage>,
    private val selectedEntity: MutableState<String>,
    private val isWebSearch: Boolean,
    private val entityState: MutableState<Boolean>,
    private val isStreaming: Boolean,
    private val entityHolder: MutableState<EntityItem?>,
    private val flags: State<FeatureFlags>,
) {
    @Composable
    operator fun invoke() {
        // ChatScreenContent takes these arguments by position, so it sees them under its own
        // parameter names. For example, sessions arrives as its message list and selectedEntity as
        // its draft text state.
        ModalNavigationDrawer(
            drawerContent = {
                ChatDrawerSheet(
                    drawerState,
                    scope,
                    { id: String ->
                        scope.launch { drawerState.close() }
                        // close() is launched and not awaited, so onSessionSelect runs at once
                        // while the drawer animates shut in the scope.
                        onSessionSelect(id)
                    },
                )
            },
            drawerState = drawerState,
            content = {
                ChatScreenContent(
                    onNewChat,
                    listState,
                    sessions,
                    viewModel,
                    onRename,
                    onDelete,
                    drawerSelection,
                    entities,
                    selectedEntity,
                    isWebSearch,
                    entityState,
                    isStreaming,
                    entityHolder,
                    flags,
                )()
            },
        )

        // entityHolder is read during composition, so any write to it recomposes this function and
        // shows or removes the sheet.
        val bottomSheet = entityHolder.value
        if (bottomSheet != null) {
            // The dismiss callback writes null back, and the next recomposition drops the sheet.
            EntityBottomSheet(
                bottomSheet,
                { entityHolder.value = null },
            )
        }
    }

}
