/*
 * Shows the personal plan card in a lazy-list row, reading the price and the billing flags from
 * shared states so that the card recomposes when they change.
 */
package app.ui.pricing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.purchase.SkuPrice

class PlanCardItem(private val onSelect: (Int) -> Unit, private val prices: MutableState<Map<String, SkuPrice>>, private val isMonthly: MutableState<Boolean>, private val isYearly: MutableState<Boolean>) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		// A map without this key gives a null price, which is passed on unchanged.
		val price = prices.value["11"]?.price
		// Selecting the card reports 0.
		personalPlanCard(onAction = { onSelect(0) }, price = price, isMonthly = isMonthly.value, isYearly = isYearly.value)
	}
}
