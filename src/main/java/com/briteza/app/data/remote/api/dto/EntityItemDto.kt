/*
 * Gson model of one entity result; only entityId is non-null, and every other field is null when
 * the JSON omits it.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class EntityItemDto(
    @SerializedName("entityId")
    val entityId: Long,
    @SerializedName("uniqueId")
    val uniqueId: String? = null,
    @SerializedName("title")
    val title: EntityTitleDto? = null,
    @SerializedName("subTitle")
    val subTitle: EntityTitleDto? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("pageLink")
    val pageLink: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("keywords")
    val keywords: List<String>? = null,
    @SerializedName("companySearchHit")
    val companySearchHit: CompanySearchHitDto? = null
)
