package app.ui.home

import androidx.compose.ui.graphics.Color

/** How a subscription badge looks: its label, icon and colours. */
data class SubscriptionBadgeSpec(
    val text: String,
    val icon: Int,
    val backgroundColor: Color,
    val contentColor: Color,
    val shadowColor: Color,
)
