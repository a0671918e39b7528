package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Backend returns: { "data": T, "isSuccess": bool, "statusCode": int, "message": string | null }
 */
data class AuthApiResponse<T>(
    @SerializedName("data") val data: T,
    @SerializedName("isSuccess") val isSuccess: Boolean = false,
    @SerializedName("statusCode") val statusCode: Int = -1,
    @SerializedName("message") val message: String? = null,
)
