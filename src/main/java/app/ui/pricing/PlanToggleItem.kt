/*
 * Shows the company plan card in a lazy-list row, priced from the shared map, with a count the
 * card both reads and writes.
 */
package app.ui.pricing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.purchase.SkuPrice

class PlanToggleItem(private val countState: MutableIntState, private val onToggle: (Int) -> Unit, private val prices: MutableState<Map<String, SkuPrice>>, private val isMonthly: MutableState<Boolean>, private val isYearly: MutableState<Boolean>) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		val price = prices.value["12"]?.price
		// Count edits go straight into countState, so every reader of that state recomposes; the
		// card's action reports 1 to onToggle.
		companyPlanCard(price = price, isMonthly = isMonthly.value, isYearly = isYearly.value, count = countState.intValue, onCountChange = {
			countState.intValue = it
		}, onAction = { onToggle(1) })
	}
}
