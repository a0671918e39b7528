/*
 * Gson model of one server-sent event, with JSON keys bound to properties by SerializedName.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Only type is non-null; every other field is nullable for events that omit it.
 */
data class SseEvent(
    @SerializedName("type") val type: String,
    @SerializedName("text") val text: String? = null,
    @SerializedName("suggestions") val suggestions: List<String>? = null,
    @SerializedName("entities") val entities: EntitiesPayload? = null,
    @SerializedName("error_type") val errorType: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("content") val content: SseEventContent? = null,
    @SerializedName("tool_call") val toolCall: ToolCallPayload? = null
)
