/*
 * Message request body: prompt and webSearchEnabled are required, threadId is nullable, and
 * untyped companyId and personId default to null.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class SendMessageRequest(
    @SerializedName("prompt")
    val prompt: String,
    @SerializedName("threadId")
    val threadId: String?,
    @SerializedName("companyId")
    val companyId: Any? = null,
    @SerializedName("personId")
    val personId: Any? = null,
    @SerializedName("webSearchEnabled")
    val webSearchEnabled: Boolean
)
