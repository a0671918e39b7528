/*
 * Gson response envelope where isSuccess and isFailure are separate fields. Both default to false,
 * and value and errorMessage default to null.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class ActivateGiftResponse(
    @SerializedName("value") val value: ActivateGiftValue? = null,
    @SerializedName("isSuccess") val isSuccess: Boolean = false,
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("isFailure") val isFailure: Boolean = false
)
