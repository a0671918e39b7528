package app.purchase

import android.os.Handler
import android.os.Looper
import com.briteza.app.data.remote.api.ApiService

/**
 * The plans that can be bought, as the backend lists them.
 */
class PackageRepository(private val apiService: ApiService) {
    val handler = Handler(Looper.getMainLooper())

    /**
     * The yearly price of each plan, keyed by its package code ("11", "12", ...). With a user
     * count, only packages for that many users count. A failed request gives an empty map.
     */
    suspend fun getSkuQuotas(userCount: Int? = null): Map<String?, Int?> = runCatching {
        apiService.getPackages().packages.orEmpty()
            .filter { userCount == null || it.userCount == null || it.userCount == userCount }
            .associate { it.packageCode?.toString() to (it.discountedPrice ?: it.originalPrice)?.toDoubleOrNull()?.toInt() }
    }.getOrDefault(emptyMap())
}
