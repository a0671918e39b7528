/*
 * Holds a signed-in session; only the access token is never null.
 */
package com.briteza.app.domain.model

data class AuthSession(
    val accessToken: String,
    val refreshToken: String?,
    val userId: String?,
    val userNameOnSite: String?,
    val credits: Credits?,
    val phone: String? = null,
)
