/*
 * Gson-mapped chat thread summary; lastActivity and createdAt are non-null strings and status an
 * integer, while id, title and the first assistant message may be null.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class AiChatThreadDto(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("lastActivity") val lastActivity: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("status") val status: Int,
    @SerializedName("lastMessageStatus") val lastMessageStatus: String?,
    @SerializedName("firstAssistantMessage") val firstAssistantMessage: FirstAssistantMessageDto?,
)
