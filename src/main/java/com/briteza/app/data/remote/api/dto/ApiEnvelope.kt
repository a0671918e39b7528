/*
 * Generic Gson wrapper carrying a value of type T beside isSuccess and isFailure flags and an
 * optional errorMessage.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class ApiEnvelope<T>(
    @SerializedName("value") val value: T,
    @SerializedName("isSuccess") val isSuccess: Boolean = false,
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("isFailure") val isFailure: Boolean = false,
)
