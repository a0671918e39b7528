/*
 * Stand-in for the app store's in-app billing service (the store app on the device). No store can
 * be reached here, so nothing is ever paid: every purchase answers Cancelled, as a user who left
 * the store's page would.
 */
package app.purchase

object BillingGateway {
    @Suppress("UNUSED_PARAMETER")
    suspend fun purchase(sku: String, userCount: Int): PurchaseResult = PurchaseResult.Cancelled
}
