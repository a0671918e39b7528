/*
 * Fills a lazy pricing list in a fixed order: the plan card, the plan toggle with user count, two
 * link buttons, an optional info item and an optional message line. Each item wraps a dedicated
 * content class in a composableLambdaInstance with a fixed key. The dialog, selection and status
 * states are handed to both plan items, so the two items act on the same values.
 */
package app.ui.pricing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.UriHandler
import com.briteza.app.ui.components.InfoStateItem

class PricingListBuilder : (LazyListScope) -> Unit {
    private val isMonthly: Boolean
    private val plansState: State<Int?>
    private val onPlanSelect: (String) -> Unit
    private val dialogState: MutableState<Any?>
    private val selectedState: MutableState<Any?>
    private val statusState: MutableState<Any?>
    private val userCountState: MutableIntState
    private val uriHandler: UriHandler
    private val infoState: MutableState<Any?>
    private val messageState: MutableState<String?>


    /**
     * All fields are set once here and never reassigned.
     */
    constructor( isMonthly: Boolean,
                 plansState: State<Int?>,
                 onPlanSelect: (String) -> Unit,
                 dialogState: MutableState<Any?>,
                 selectedState: MutableState<Any?>,
                 statusState: MutableState<Any?>,
                 userCountState: MutableIntState,
                 uriHandler: UriHandler,
                 infoState: MutableState<Any?>,
                 messageState: MutableState<String?>
    ) {
      this.isMonthly = isMonthly
      this.plansState = plansState
      this.onPlanSelect = onPlanSelect
      this.dialogState = dialogState
      this.selectedState = selectedState
      this.statusState = statusState
      this.userCountState = userCountState
      this.uriHandler = uriHandler
      this.infoState = infoState
      this.messageState = messageState
    }

    override fun invoke(scope: LazyListScope) {
        val showInfo = this.isMonthly
        val userCountState = this.userCountState
        val plansState = this.plansState
        val onPlanSelect = this.onPlanSelect
        val dialogState = this.dialogState
        val selectedState = this.selectedState
        val statusState = this.statusState
        val uriHandler = this.uriHandler
        val infoState = this.infoState
        val messageState = this.messageState

        // When the plans state holds 12, the first plan card is left out and the list starts at
        // the toggle item; null or any other value keeps the card.
        val isCompanyOnly = (plansState.value == 12)
        if (!isCompanyOnly) {
          scope.item(null, null, composableLambdaInstance(1008648797, true,
            PlanCardItem(onPlanSelect,
                         dialogState,
                         selectedState,
                         statusState)))
        }

        val lambda = composableLambdaInstance(695432130,
                                                                 true,
            PlanToggleItem(userCountState,
                           onPlanSelect,
                           dialogState,
                           selectedState,
                           statusState))
        // Items use null keys, so Compose tracks them by position, and leaving out the first card
        // shifts every later item.
        scope.item(null, null, lambda)

        val uriHandler2 = uriHandler
        // Both link items get the same handler and differ only in the second argument, 0 here and
        // 1 in the next item.
        val lambda2 = composableLambdaInstance(-1095518956,
                                                                  true,
            LinkButtonItem(uriHandler, 0))
        scope.item(null, null, lambda2)

        val lambda3 = composableLambdaInstance(-1449025223,
                                                                  true,
            LinkButtonItem(uriHandler2, 1))
        scope.item(null, null, lambda3)
        // The info item appears only when isMonthly was true at construction.
        if (showInfo) {
          val infoItem = InfoStateItem(infoState)
          val lambda4 = composableLambdaInstance(1452430549, true, infoItem)
          scope.item(null, null, lambda4)
        }

        // The message is read when the list content is built, and a line is added only while it is
        // non-null.
        val value = messageState.value
        if (value != null) {
          val lambda5 = composableLambdaInstance(
                  -1236926814, true, CenteredTextItem(value))
          scope.item(null, null, lambda5)
        }
  }
}
