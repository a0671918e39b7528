package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

/**
 * A verified sign-in: the tokens, the user and the user's credits; any field may be absent.
 */
data class VerifyOtpDataDto(
    @SerializedName("token") val token: RefreshTokenDto?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("userNameOnSite") val userNameOnSite: String?,
    @SerializedName("credits") val credits: CreditsDto?,
    @SerializedName("otherSessions") val otherSessions: List<ActiveSessionDto>? = null
)
