/*
 * Serves two unrelated callbacks through one class whose mode is fixed by the chosen constructor.
 * Mode 0 receives a purchase result and clears the navigating flag. It then either reports the
 * purchase through the onPurchased callback or updates the error state. Mode 1 receives a Context
 * and builds a WebView that pushes its URL and title into two states. Both modes keep their values
 * in the shared target, payload, primaryState and secondaryState fields and cast them back on use.
 */
package app.ui.pricing

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.browser.PageTitleClient
import app.browser.PageUrlClient
import app.purchase.PurchaseResult
import com.briteza.app.ui.pricing.PricingViewModel
import app.purchase.PurchaseSuccess
import app.purchase.SkuPrice

@Suppress("UNCHECKED_CAST")
class PricingCallback : (Any?) -> Any? {
    private val mode: Int
    private val target: Any?
    private val payload: Any?

    private val primaryState: MutableState<Any?>
    private val secondaryState: MutableState<Any?>

    /**
     * Mode 1: target holds the onCreated callback, payload the URL, and the two states receive the
     * page URL and the page title.
     */
    constructor(onCreated: (WebView) -> Unit,
                url: String,
                urlState: MutableState<Any?>,
                titleState: MutableState<Any?>) {
            this.mode = 1
            this.target = onCreated
            this.payload = url
            this.primaryState = urlState
            this.secondaryState = titleState
    }

    /**
     * Mode 0: target holds the error state, payload the onPurchased callback, primaryState the
     * navigating flag and secondaryState the price map.
     */
    constructor(model: PricingViewModel,
                navigatingState: MutableState<Boolean>,
                pricesState: MutableState<Map<String, SkuPrice>>,
                onPurchased: (
                    String, String, String, Long?, String?, String?, String) -> Unit,
                onResult: () -> Unit,
                errorState: MutableState<String?>) {
        this.mode = 0
        this.target = errorState
        this.payload = onPurchased
        this.primaryState = navigatingState as MutableState<Any?>
        this.secondaryState = pricesState as MutableState<Any?>
    }

    override fun invoke(v: Any?): Any?
    {
      when(this.mode) {
            0 -> {
                val outcome = v as PurchaseResult
                // Navigating is reset before branching, so every result, including a cancel or an
                // error, lets the user tap again.
                primaryState.value = false
                when {
                  outcome is PurchaseSuccess -> {
                    val sku = outcome.sku
                    // Determine plan name from SKU (11=Personal, 12=Corporate)
                    val planName = when (sku) {
                      "11" -> "شخصی"
                      "12" -> "شرکتی"
                      else -> "نمونه"
                    }
                    // A SKU missing from the price map, or an entry with no price, shows a dash
                    // instead of failing.
                    val skuPrice = (this.secondaryState.value as Map<*, *>)[sku] as SkuPrice?
                    var price = skuPrice?.price
                    if (price == null) {
                      price = "—"
                    }

                    val orderId = outcome.orderId
                    // Without an order id, the current epoch time in milliseconds, as a string,
                    // becomes the reference.
                    val orderRef = orderId ?: System.currentTimeMillis().toString()

                    (this.payload as (String, String, String, Long?, String?, String?, String) -> Unit)(
                      planName,
                      price,
                      orderRef,
                      outcome.purchaseTimeMillis,
                      null,
                      outcome.sku,
                      "com.sample.ai.internal"
                    )
                  }

                  outcome == PurchaseResult.Cancelled -> {
                    (this.target as MutableState<String?>).value = null
                  }

                  outcome == PurchaseResult.NotInstalled -> {
                    (this.target as MutableState<String?>).value = "برنامه نمونه نصب نیست. لطفاً نمونه را نصب کنید و دوباره تلاش کنید."
                  }

                  else -> throw NoWhenBranchMatchedException()
                }
                return Unit
              }

              else -> {
                val ctx = v as Context
                val webView = WebView(ctx)
                // A width and height of -1 make the view match its parent in both directions.
                webView.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                val settings = webView.getSettings()
                settings.setJavaScriptEnabled(true)
                settings.setDomStorageEnabled(true)
                webView.setWebViewClient(PageUrlClient(this.primaryState as MutableState<String?>))
                webView.setWebChromeClient(PageTitleClient(this.secondaryState as MutableState<String?>))
                val url = this.payload as String
                // A blank URL leaves the WebView empty, but the view is still passed to onCreated
                // and returned.
                if (!url.isBlank()) {
                  webView.loadUrl(url)
                }

                (this.target as (WebView) -> Unit).invoke(webView)
                return webView
              }
            }
        }
    }
