/*
 * Eligibility payload read from JSON, where isEligible defaults to false and the reason and
 * message strings stay nullable.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class CheckEligibilityValue(
    @SerializedName("isEligible") val isEligible: Boolean = false,
    @SerializedName("ineligibilityReason") val ineligibilityReason: String? = null,
    @SerializedName("message") val message: String? = null
)
