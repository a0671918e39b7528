/*
 * Gson request body carrying a userName and a code, both as non-null strings.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class GetActiveSessionsRequest(
    @SerializedName("userName")
    val userName: String,
    @SerializedName("code")
    val code: String
)
