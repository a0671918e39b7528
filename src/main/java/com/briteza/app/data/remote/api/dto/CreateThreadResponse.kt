/*
 * Response to thread creation, with a ThreadIdWrapper in value beside success and failure flags
 * and an error message, all declared without defaults.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class CreateThreadResponse(
    @SerializedName("value") val value: com.briteza.app.data.remote.api.dto.ThreadIdWrapper?,
    @SerializedName("isSuccess") val isSuccess: Boolean,
    @SerializedName("errorMessage") val errorMessage: String?,
    @SerializedName("isFailure") val isFailure: Boolean
)
