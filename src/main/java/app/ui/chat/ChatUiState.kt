/*
 * Immutable snapshot of the chat screen: its messages, loading flag, suggestions and an optional
 * error.
 */
package app.ui.chat

import com.briteza.app.domain.model.ChatMessage

data class ChatUiState(
    val messages: List<ChatMessage> = emptyList(),
    val isLoading: Boolean = false,
    val suggestions: List<String> = emptyList(),
    val error: String? = null,
)
