package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * One tool call stored with a thread message; blank names are dropped by the caller.
 */
data class ToolCallInfoDto(
    @SerializedName("displayName") val displayName: String? = null
)
