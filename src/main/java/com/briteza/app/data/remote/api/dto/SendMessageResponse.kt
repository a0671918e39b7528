/*
 * Send result parsed by Gson, holding an optional MessageIdWrapper, separate isSuccess and
 * isFailure flags and an optional error message.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class SendMessageResponse(
    @SerializedName("value")
    val value: MessageIdWrapper?,
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("errorMessage")
    val errorMessage: String?,
    @SerializedName("isFailure")
    val isFailure: Boolean
)
