/*
 * Request body carrying only the user name for an OTP sign-in.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class SignInByOtpRequest(
    @SerializedName("userName")
    val userName: String
)
