/*
 * Gson request body with the national code and phone number for gift activation.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class ActivateGiftRequest(
    @SerializedName("nationalCode") val nationalCode: String,
    @SerializedName("phoneNumber") val phoneNumber: String
)
