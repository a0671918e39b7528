/*
 * Request body pairing a purchase token with the client package name; both fields accept null.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class MyketPurchaseRequest(
    @SerializedName("purchaseToken") val purchaseToken: String?,
    @SerializedName("clientPackageName") val clientPackageName: String?
)
