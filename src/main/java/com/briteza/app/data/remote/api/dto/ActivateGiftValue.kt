/*
 * Gson payload nested in ActivateGiftResponse that holds the activation outcome: a success flag,
 * numeric errorReason and step codes, a user id, expiry text and three boolean flags. Every field
 * defaults to false or null.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class ActivateGiftValue(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("errorReason") val errorReason: Int? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("isNewUser") val isNewUser: Boolean = false,
    @SerializedName("linkedToExistingPerson") val linkedToExistingPerson: Boolean = false,
    @SerializedName("expiresAt") val expiresAt: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("step") val step: Int? = null,
    @SerializedName("needsNameInput") val needsNameInput: Boolean = false
)
