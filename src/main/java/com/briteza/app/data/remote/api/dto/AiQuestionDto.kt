/*
 * Pairs question text with an integer type code, both non-nullable.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class AiQuestionDto(
    @SerializedName("content") val content: String,
    @SerializedName("type") val type: Int,
)
