/*
 * Holds a summary of one chat thread; only lastActivity is required, id and title may be null.
 */
package com.briteza.app.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class AiChatThread(
    val id: String?,
    val title: String?,
    val lastActivity: String,
    val firstAssistantContent: String? = null,
    val firstAssistantStatus: String? = null,
)
