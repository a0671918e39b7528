/*
 * Gson model holding optional lists of companies, persons and products; a list missing from the
 * JSON stays null.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class EntitiesPayload(
    @SerializedName("companies")
    val companies: List<EntityItemDto>? = null,
    @SerializedName("persons")
    val persons: List<EntityItemDto>? = null,
    @SerializedName("products")
    val products: List<EntityItemDto>? = null
)
