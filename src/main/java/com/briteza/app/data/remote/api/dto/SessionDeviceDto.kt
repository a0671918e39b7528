/*
 * Device description within session data; isSpider defaults to false, while family, model and
 * brand may each be null.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class SessionDeviceDto(
    @SerializedName("family") val family: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("isSpider") val isSpider: Boolean = false
)
