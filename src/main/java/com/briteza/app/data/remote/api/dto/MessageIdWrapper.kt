/*
 * Pairs a message identifier with its thread identifier under Gson-mapped JSON keys.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class MessageIdWrapper(
    @SerializedName("messageId") val messageId: String,
    @SerializedName("threadId") val threadId: String
)
