/*
 * Request body serialized by Gson that carries a phone number, a national code and a name, each of
 * which may be null.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class CompleteNameRequest(
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("nationalCode") val nationalCode: String?,
    @SerializedName("name") val name: String?
)
