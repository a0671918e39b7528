/*
 * Immutable value record for one listed entity, grouping display text, links, location and search
 * keywords.
 */
package com.briteza.app.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class EntityItem(
    val entityId: Long,
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val pageLink: String,
    val province: String,
    val city: String,
    val keywords: List<String>
)
