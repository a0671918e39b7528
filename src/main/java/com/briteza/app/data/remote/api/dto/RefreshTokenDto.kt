/*
 * Holds access and refresh tokens with their expiration times, all kept as unparsed strings.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so code building this directly must pass all four values, even if
 * null.
 */
data class RefreshTokenDto(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("accessTokenExpirationTime") val accessTokenExpirationTime: String?,
    @SerializedName("refreshTokenExpirationTime") val refreshTokenExpirationTime: String?
)
