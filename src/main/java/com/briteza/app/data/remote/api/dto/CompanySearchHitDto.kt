/*
 * One company search hit mapped from JSON, with optional logo, CEO and chat URL strings and a
 * verified flag defaulting to false.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class CompanySearchHitDto(
    @SerializedName("heroLogoUrl") val heroLogoUrl: String? = null,
    @SerializedName("isVerified") val isVerified: Boolean = false,
    @SerializedName("ceo") val ceo: String? = null,
    @SerializedName("chatUrl") val chatUrl: String? = null
)
