/*
 * Holds one chat message for display: its role and text, plus optional thinking text, streaming
 * and error flags, tool calls and entities.
 */
package com.briteza.app.domain.model

import androidx.compose.runtime.Immutable

/**
 * timestamp defaults to the clock time at construction, and copy() keeps the earlier value unless
 * one is passed.
 */
@Immutable
data class ChatMessage(
    val id: Long,
    val role: MessageRole,
    val content: String,
    val thinkingContent: String = "",
    val isStreaming: Boolean = false,
    val isError: Boolean = false,
    val thinkingLabel: String? = null,
    val toolCalls: List<String> = emptyList(),
    val isDataLimited: Boolean = false,
    val dataLimitedMessage: String? = null,
    val isAuthRequired: Boolean = false,
    val isQuotaExceeded: Boolean = false,
    val isUpgradeRequired: Boolean = false,
    val entities: List<EntityItem> = emptyList(),
    val timestamp: Long = System.currentTimeMillis(),
    val serverMessageId: String? = null,
    val feedback: MessageFeedback? = null,
)
