/*
 * Gson model of an assistant message; content, status and isDone are all nullable, so callers must
 * handle missing values.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class FirstAssistantMessageDto(
    @SerializedName("content")
    val content: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("isDone")
    val isDone: Boolean?
)
