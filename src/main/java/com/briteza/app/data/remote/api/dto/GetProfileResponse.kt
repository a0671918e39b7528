/*
 * Gson response model whose only field, newPremium, is null when the JSON omits it.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class GetProfileResponse(
    @SerializedName("newPremium")
    val newPremium: NewPremiumDto? = null
)
