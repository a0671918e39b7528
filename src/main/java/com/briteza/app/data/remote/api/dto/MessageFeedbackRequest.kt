/*
 * Gson request body with one nullable feedback string.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class MessageFeedbackRequest(
    @SerializedName("feedback")
    val feedback: String?
)
