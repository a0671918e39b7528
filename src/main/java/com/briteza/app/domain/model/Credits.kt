/*
 * Holds a user's package and permission codes and an optional expiration string.
 */
package com.briteza.app.domain.model

data class Credits(
    val userId: String?,
    val packageId: Int,
    val permissionType: Int,
    val expirationDateTime: String?,
)
