package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Package information from API
 */
data class PackageDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("originalPrice") val originalPrice: String? = null,
    @SerializedName("discountedPrice") val discountedPrice: String? = null,
    @SerializedName("packageCode") val packageCode: Int? = null,
    @SerializedName("userCount") val userCount: Int? = null
)
