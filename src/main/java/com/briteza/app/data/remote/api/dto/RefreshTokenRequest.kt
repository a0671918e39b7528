/*
 * Request body pairing the current access token with its refresh token, serialized by Gson.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String
)
