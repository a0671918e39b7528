/*
 * Routes a plan purchase tap by SKU: SKUs "11" and "12" open an external checkout page, while any
 * other SKU posts a delayed in-app purchase. PricingCallback handles that purchase's result and
 * clears the isNavigating flag set here.
 */
package app.ui.pricing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.UriHandler
import app.purchase.PackageRepository
import app.purchase.SkuPrice
import app.threading.DispatchRunnable
import com.briteza.app.ui.callbacks.ComposeNodeHelper

class CheckoutSkuHandler(
    private val host: PackageRepository,
    private val uriHandler: UriHandler,
    private val userCount: MutableIntState,
    private val isBusy: State<Boolean>,
    private val showLoginPrompt: MutableState<Boolean>,
    private val isNavigating: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val pricingViewModel: PricingViewModel,
    private val purchaseFlag: MutableState<Map<String, SkuPrice>>,
    private val onPurchased: (
	String, 
	String, 
	String, 
	Long?, 
	String?, 
	String?, 
	String) -> Unit,
    private val onResult: () -> Unit) : (String) -> Unit {

  override fun invoke(sku: String) {
        val count = userCount.intValue
        val repository = host

        // The corporate URL is built by ComposeNodeHelper.concat from the user count read at tap
        // time, so a later count change needs a new tap.
        val checkoutUrl: String? = when {
          sku == "11" -> "https://sample.example/checkout/personal/"
          sku == "12" -> ComposeNodeHelper.concat(count, "https://sample.example/checkout/corporate/", "/")
          else -> null
        }

        // When isBusy is false, the login prompt is shown and no checkout starts, whichever SKU
        // was tapped.
        if (!isBusy.value) {
            showLoginPrompt.value = true
        }else if(checkoutUrl != null){
          uriHandler.openUri(checkoutUrl)
        }else{
          val navigating = isNavigating
          // Guards against double taps: a tap while a purchase is still pending is ignored.
          if (!navigating.value) {
            navigating.value = true
            val error = errorMessage
            // Clears any earlier error before a new attempt.
            error.value = null
            val viewModel = pricingViewModel
            val prices = purchaseFlag
            val purchased = onPurchased
            val result = onResult
            val callback = PricingCallback(viewModel, navigating, prices, purchased, result, error)
            // Runs after 600 ms on the repository's handler; DispatchRunnable receives 1, the
            // callback and the SKU.
            repository.handler.postDelayed(DispatchRunnable(1, callback, sku), 600L)
          }
        }
    }
}
