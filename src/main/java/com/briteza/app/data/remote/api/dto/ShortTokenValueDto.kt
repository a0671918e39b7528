/*
 * Short token and its expiry time, both kept as nullable strings without parsing.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class ShortTokenValueDto(
    @SerializedName("shortToken") val shortToken: String?,
    @SerializedName("expiresAt") val expiresAt: String?
)
