/*
 * Request body sending a phone number, with an optional national code defaulting to null.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class CheckEligibilityRequest(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("nationalCode") val nationalCode: String? = null,
)
