/*
 * JSON body of non-null userName, code and sessionIds, keyed by the same names.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class TerminateSessionsRequest(
    @SerializedName("userName") val userName: String,
    @SerializedName("code") val code: String,
    @SerializedName("sessionIds") val sessionIds: List<String>
)
