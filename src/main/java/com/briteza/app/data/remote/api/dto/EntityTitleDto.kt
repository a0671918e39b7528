/*
 * Gson model for a title that holds only its "fa" text, which is null when missing.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class EntityTitleDto(
    @SerializedName("fa")
    val fa: String? = null
)
