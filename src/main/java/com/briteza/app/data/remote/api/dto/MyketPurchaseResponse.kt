/*
 * Purchase result read by Gson, where the success, status code and message fields match either
 * camelCase or PascalCase keys through alternate names.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; a key absent from the JSON
 * keeps its default, for example a missing isSuccess reads false.
 */
data class MyketPurchaseResponse(
    @SerializedName(value = "isSuccess", alternate = ["IsSuccess"]) val isSuccess: Boolean = false,
    @SerializedName(value = "statusCode", alternate = ["StatusCode"]) val statusCode: Int? = null,
    @SerializedName(value = "message", alternate = ["Message"]) val message: String? = null,
    @SerializedName("isIdempotent") val isIdempotent: Boolean = false,
    @SerializedName("orderId") val orderId: String? = null,
    @SerializedName("transactionId") val transactionId: String? = null
)
