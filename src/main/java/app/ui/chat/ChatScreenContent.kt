/*
 * Lays out the chat screen as a column: the top bar, a scrolling message list and the input
 * section at the bottom. Each message row is drawn by a MessageItemContent built from the same
 * list, view model and callbacks. A trailing list item shows follow-up suggestions taken from the
 * view model's uiState. titleState holds the draft text: the input edits it, a chosen suggestion
 * fills it and sending clears it.
 */
package app.ui.chat

import com.briteza.app.ui.chat.ChatViewModel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briteza.app.domain.model.ChatMessage
import com.briteza.app.domain.model.EntityItem
import com.briteza.app.domain.model.FeatureFlags
import app.ui.theme.ThemeVariables.surfaceContainerLowest

class ChatScreenContent(
    private val onNewChat: () -> Unit,
    private val listState: LazyListState,
    private val messages: List<ChatMessage>,
    private val viewModel: ChatViewModel,
    private val onSend: () -> Unit,
    private val onRetry: () -> Unit,
    private val inputText: State<Int?>,
    private val entities: List<ChatMessage>,
    private val titleState: MutableState<String>,
    private val isWebSearch: Boolean,
    private val attachmentState: MutableState<Boolean>,
    private val isStreaming: Boolean,
    private val errorState: MutableState<EntityItem?>,
    private val flags: State<FeatureFlags>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(surfaceContainerLowest)
                .statusBarsPadding(),
        ) {
            ChatTopBar(onNewChat)

            // weight(1f) gives the list all the height that the top bar and input leave, so the
            // input stays at the bottom however many messages there are.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // A new MessageItemContent is built for each row and receives only the index. It
                // looks the message up again in messages and finds the preceding prompt in
                // entities.
                itemsIndexed(messages) { index, _ ->
                    with(
                        MessageItemContent(
                            messages,
                            entities,
                            viewModel,
                            onSend,
                            onRetry,
                            errorState,
                            inputText,
                        ),
                    ) {
                        Content(index)
                    }
                }
                // The reply's follow-up questions come after the last message; a tap puts one in
                // the input.
                item {
                    // uiState is collected inside this trailing item, so the last list entry
                    // always reads the current suggestions.
                    val suggestions = viewModel.uiState.collectAsState().value.suggestions
                    // Suggestions are hidden while a reply is streaming and when the list is
                    // empty.
                    if (suggestions.isNotEmpty() && !isStreaming) ChatSuggestionItem(suggestions, titleState)
                }
            }

            // The second lambda writes typed text into titleState. The fourth flips
            // attachmentState. Whether web search is offered comes from flags.
            chatInputSection(
                titleState.value,
                { titleState.value = it },
                isWebSearch,
                { attachmentState.value = !attachmentState.value },
                flags.value.webSearch,
                isStreaming,
                {
                    // A send pressed while streaming is ignored, and the draft text is kept.
                    if (!isStreaming) {
                        viewModel.sendMessage(titleState.value, isWebSearch)
                        // The draft is read as the argument to sendMessage before it is cleared,
                        // so the view model gets the full text.
                        titleState.value = ""
                    }
                },
            )
        }
    }

}
