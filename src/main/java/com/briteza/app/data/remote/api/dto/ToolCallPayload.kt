package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The tool_call object of a stream event; its display name becomes the thinking label.
 */
data class ToolCallPayload(
    @SerializedName("display_name") val displayName: String? = null
)
