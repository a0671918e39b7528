package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * The phone number and the code it received, under the same keys as the other OTP requests.
 */
data class VerifyOtpRequest(
    @SerializedName("userName")
    val userName: String,
    @SerializedName("code")
    val code: String
)
