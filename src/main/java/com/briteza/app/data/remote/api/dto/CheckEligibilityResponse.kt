/*
 * Wraps an eligibility check result for Gson, with the payload in value beside separate isSuccess
 * and isFailure flags and an errorMessage.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class CheckEligibilityResponse(
    @SerializedName("value") val value: com.briteza.app.data.remote.api.dto.CheckEligibilityValue? = null,
    @SerializedName("isSuccess") val isSuccess: Boolean = false,
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("isFailure") val isFailure: Boolean = false
)
