/*
 * Operating system description within session data, with the version split into nullable string
 * parts: major, minor, patch and patchMinor.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class SessionOsDto(
    @SerializedName("family") val family: String?,
    @SerializedName("major") val major: String?,
    @SerializedName("minor") val minor: String?,
    @SerializedName("patch") val patch: String?,
    @SerializedName("patchMinor") val patchMinor: String?
)
