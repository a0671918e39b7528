package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Packages list response
 */
data class PackagesResponse(
    @SerializedName("packages") val packages: List<PackageDto>? = null
)
