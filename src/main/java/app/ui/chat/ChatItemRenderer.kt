/*
 * Compose pieces for chat pickers: a suggestion list that stores the picked text in shared state,
 * and a menu of user counts that reports the pick and can close its menu.
 */
package app.ui.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.pricing.UserCountText
import com.briteza.app.domain.model.AiQuestion

@Composable
internal fun ChatSuggestionItem(
    suggestions: List<String>,
    selectedSuggestionState: MutableState<String>,
) {
    // Keyed on the state object, so the same lambda is reused across recompositions and is rebuilt
    // only when a different state is passed.
    val onSuggestionSelected = remember(selectedSuggestionState) {
        { suggestion: String -> selectedSuggestionState.value = suggestion }
    }
    showSuggestions(suggestions, onSuggestionSelected)
}

// Dropdown entries of the user count selector, one per count from 1 to 5.
@Composable
internal fun ColumnScope.UserCountMenuItems(
    onUserCountSelected: (Int) -> Unit,
    expandedState: MutableState<Boolean>? = null,
) {
    for (userCount in 1..5) {
        DropdownMenuItem(
            text = { UserCountText(userCount) },
            onClick = remember(onUserCountSelected, userCount) {
                {
                    onUserCountSelected(userCount)
                    // With no expanded state, the menu is not closed here and the caller must
                    // close it.
                    expandedState?.value = false
                }
            },
        )
    }
}
