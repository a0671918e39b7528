/*
 * Nested content object of an event, holding one optional message string.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class SseEventContent(
    @SerializedName("message") val message: String? = null
)
