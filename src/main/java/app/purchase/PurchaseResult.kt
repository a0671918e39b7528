package app.purchase

/** How a purchase with the store ended. */
sealed class PurchaseResult {
    /** The user left the store's page without paying. */
    object Cancelled : PurchaseResult()

    /** The store's app is not on this device. */
    object NotInstalled : PurchaseResult()
}

/** A paid purchase, as the store reported it. */
data class PurchaseSuccess(
    val sku: String?,
    val orderId: String?,
    val purchaseTimeMillis: Long,
) : PurchaseResult()

/** A plan's price as the store shows it. */
data class SkuPrice(val price: String?)
