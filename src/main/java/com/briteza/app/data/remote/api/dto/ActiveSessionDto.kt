/*
 * Gson-mapped record of one login session with nested device and system objects; every field is
 * nullable except isActive, declared with a default of false.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class ActiveSessionDto(
    @SerializedName("id") val id: String?,
    @SerializedName("userAgent") val userAgent: String?,
    @SerializedName("ip") val ip: String?,
    @SerializedName("loginDate") val loginDate: String?,
    @SerializedName("device") val device: SessionDeviceDto?,
    @SerializedName("operatingSystem") val operatingSystem: SessionOsDto?,
    @SerializedName("isActive") val isActive: Boolean = false,
)
