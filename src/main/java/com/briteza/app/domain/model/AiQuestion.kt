/*
 * Pairs a question's text with an integer type code.
 */
package com.briteza.app.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class AiQuestion(
    val content: String,
    val type: Int,
)
