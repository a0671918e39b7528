/*
 * Immutable set of on/off switches, each defaulting to off when not supplied.
 */
package com.briteza.app.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class FeatureFlags(
    val webSearch: Boolean = false,
    val mic: Boolean = false,
    val file: Boolean = false,
    val photo: Boolean = false
)
