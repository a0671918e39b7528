/*
 * Gson model of one thread message, whose role, content, createdAt string, tool calls, data access
 * and feedback are all nullable JSON fields.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Only isDone is non-nullable, and it defaults to true when a Kotlin caller omits it.
 */
data class ThreadMessageDto(
    @SerializedName("id") val id: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("isDone") val isDone: Boolean = true,
    @SerializedName("status") val status: String?,
    @SerializedName("suggestions") val suggestions: List<String>? = null,
    @SerializedName("entities") val entities: EntitiesPayload? = null,
    @SerializedName("toolCalls") val toolCalls: List<ToolCallInfoDto>? = null,
    @SerializedName("dataAccess") val dataAccess: DataAccessDto? = null,
    @SerializedName("feedback") val feedback: String? = null
)
