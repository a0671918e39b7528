/*
 * Does one of two unrelated jobs, chosen by lambdaKind. Kind 0 renders the themed root. It reads
 * the stored dark-mode flag, falls back to the system setting while that value is null or missing,
 * and passes the result to LocalsProvider and to a kind 1 MainContentLambda. Any other kind treats
 * activity as a ChatViewModel. It toggles the feedback on one message, publishes the updated
 * message list to uiState, and then launches a job to submit the change.
 */
package app.hilt

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import app.ui.chat.SubmitFeedbackJob
import app.preferences.PreferenceKeys
import app.ui.theme.LocalsProvider
import com.briteza.app.MainActivity
import com.briteza.app.domain.model.MessageFeedback
import com.briteza.app.ui.chat.ChatViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ThemeFeedbackLambda(
    val activity: Any,
    val lambdaKind: Int,
) : (Any, Any) -> Unit {
    private val themedContent: @Composable () -> Unit = {
        val isSystem = isSystemInDarkTheme()
        val mainActivity = activity as MainActivity
        val prefs = mainActivity.appDataStore
        val key = PreferenceKeys.darkModeKey
        @Suppress("UNCHECKED_CAST")
        val data = (prefs.dataStore as DataStore<Preferences>).data
        val collected = data.map { it[key] }.collectAsState(null).value ?: isSystem
        LocalsProvider.Provide(collected, MainContentLambda(mainActivity, collected, 1).content)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(compose: Any, target: Any) {
        if (lambdaKind == 0) {
            // At runtime a composable lambda is a (Composer, Int) -> Unit.
            (themedContent as (Composer, Int) -> Unit).invoke(compose as Composer, (target as Number).toInt())
            return
        }
        // In this branch the first argument is the message id and the second is the chosen
        // feedback.
        val messageId = (compose as Number).toLong()
        val feedback = target as MessageFeedback
        val chatViewModel = activity as ChatViewModel
        val map = chatViewModel.messagesById
        // An unknown id, or a message with no remote id, returns with no state change and no
        // submission.
        val message = map[messageId] ?: return
        val messageId2 = chatViewModel.remoteMessageIds[messageId] ?: return
        val old = message.feedback
        // Choosing the current feedback again clears it.
        val newFeedback = if (old == feedback) null else feedback
        // The map is updated before uiState, so every retry below reads the new message.
        map[messageId] = message.copy(feedback = newFeedback)
        // compareAndSet fails if another writer changed uiState between the read and the write.
        // The copy is then rebuilt from the fresh value and retried until it succeeds.
        while (true) {
            val stateFlow = chatViewModel.uiState
            val value = stateFlow.value
            val values = map.values
            if (stateFlow.compareAndSet(value, value.copy(messages = values.toList()))) {
                // Launched only after the state update succeeds; the job receives both the new and
                // the old feedback.
                chatViewModel.viewModelScope.launch { SubmitFeedbackJob(chatViewModel, messageId, messageId2, newFeedback, old).invoke() }
                return
            }
        }
    }
}
