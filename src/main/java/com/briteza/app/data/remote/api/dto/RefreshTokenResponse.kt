/*
 * Gson-parsed refresh result; absent fields leave data and errorMessage null and isSuccess false.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("data")
    val data: RefreshTokenDto? = null,
    @SerializedName("isSuccess")
    val isSuccess: Boolean = false,
    @SerializedName("errorMessage")
    val errorMessage: String? = null
)
