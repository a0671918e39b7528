/*
 * Gson model of four on/off feature switches read from snake_case JSON keys; a switch stays false
 * when its key is absent.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class FeatureFlagsDto(
    @SerializedName("web_search")
    val webSearch: Boolean = false,
    @SerializedName("mic")
    val mic: Boolean = false,
    @SerializedName("file")
    val file: Boolean = false,
    @SerializedName("photo")
    val photo: Boolean = false
)
