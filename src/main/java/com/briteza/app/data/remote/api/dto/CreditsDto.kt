/*
 * Credit record from JSON, where the key package maps to packageId because package is a Kotlin
 * keyword, and the expiration stays a raw string.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class CreditsDto(
    @SerializedName("userId") val userId: String?,
    @SerializedName("package") val packageId: Int = 0,
    @SerializedName("permissionType") val permissionType: Int = 0,
    @SerializedName("expirationDateTime") val expirationDateTime: String?
)
