/*
 * Wraps a single non-null threadId string under the JSON key threadId.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class ThreadIdWrapper(
    @SerializedName("threadId") val threadId: String
)
