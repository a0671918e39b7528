package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Premium time response - package and time period
 */
data class NewPremiumDto(
    @SerializedName("package") val packageId: Int = 0,
    @SerializedName("until") val until: String? = null,
    @SerializedName("startDate") val startDate: String? = null
)
