package app.ui.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeVariables

/**
 * The pricing page under its top bar: the plan cards in a scrolling list, then the last error.
 * The personal card is left out for a company subscriber (package 12); the gift card shows only
 * to a signed-in user.
 */
@Composable
fun PricingScreenContent(
    onBack: () -> Unit,
    pricingState: Int?,
    onActionClick: (String) -> Unit,
    userCount: Int,
    onUserCountChange: (Int) -> Unit,
    uriHandler: UriHandler,
    isLoggedIn: Boolean,
    onShowGiftSheet: () -> Unit,
    skuQuotas: Map<String?, Int?>,
    quotasLoading: Boolean,
    isPackageLoading: Boolean,
    loginMessage: String?,
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(ThemeVariables.surfaceContainerLowest)
        .statusBarsPadding()
        .navigationBarsPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PricingTopBar(onBack)
        // weight(1f) gives the list only the height left under the top bar, so it scrolls inside
        // the Column.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .weight(1f), contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (pricingState != 12) {
                item { PersonalPlanCard(skuQuotas["11"]?.let { toPersianDigits(it.toString()) } ?: "-", quotasLoading, !isPackageLoading) { onActionClick("11") } }
            }
            item {
                CompanyPlanCard(skuQuotas["12"]?.let { toPersianDigits(it.toString()) } ?: "-", quotasLoading, isPackageLoading, userCount, onUserCountChange) { onActionClick("12") }
            }
            // Both link cards share one UriHandler and differ only by index, 0 and 1.
            item { LinkButtonItem(uriHandler, 0)(this) }
            item { LinkButtonItem(uriHandler, 1)(this) }
            if (isLoggedIn) {
                item { GiftPlanCard(onShowGiftSheet) }
            }
            if (loginMessage != null) {
                item { CenteredTextItem(loginMessage)(this) }
            }
        }
    }
}
