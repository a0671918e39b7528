/*
 * Turns purchase values into a payment success route and navigates there, popping pricing
 * inclusively. Required values become URI-encoded path segments, and the present optional ones
 * form a query string.
 */
package navigation2

import android.net.Uri

import androidx.navigation.NavHostController

// Builds the payment success route with its optional query parameters and navigates there.
class PaymentSuccessRoute(private val navigator: NavHostController) : (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit {
    /**
     * Only purchaseToken and sku may be null; a null in any other argument makes its cast throw.
     */
    override operator fun invoke(planLabelObj: Any?, priceLabelObj: Any?, trackingNumberObj: Any?, purchaseTimeObj: Any?, purchaseTokenObj: Any?, skuObj: Any?, packageNameObj: Any?) {
        // Example: plan "Pro", price "$5", tracking "T1", time 100, token null, sku "s" and
        // package "" give payment_success/Pro/%245/T1/100?sku=s. With no optional values, no "?"
        // is added.
        val planLabel = planLabelObj as String; val priceLabel = priceLabelObj as String; val trackingNumber = trackingNumberObj as String; val purchaseTime = purchaseTimeObj as Long; val purchaseToken = purchaseTokenObj as String?; val sku = skuObj as String?; val packageName = packageNameObj as String; val encodedPlan = Uri.encode(planLabel); val encodedPrice = Uri.encode(priceLabel); val encodedTracking = Uri.encode(trackingNumber); val basePath = "payment_success/$encodedPlan/$encodedPrice/$encodedTracking/$purchaseTime"; val query = buildList { if (!purchaseToken.isNullOrEmpty()) { add("purchaseToken=${Uri.encode(purchaseToken)}") }; if (!sku.isNullOrEmpty()) { add("sku=${Uri.encode(sku)}") }; if (packageName.isNotEmpty()) { add("packageName=${Uri.encode(packageName)}") } }; val fullPath = if (query.isNotEmpty()) "$basePath?${query.joinToString("&")}" else basePath; navigator.navigate(fullPath) { popUpTo("pricing") { inclusive = true } }
    }
}
