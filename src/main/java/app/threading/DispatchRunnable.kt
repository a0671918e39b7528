/*
 * Runs one of four deferred actions selected by kind. Each action casts target and payload to the
 * types it needs, so a mismatched pair throws a ClassCastException when run.
 */
package app.threading

import O1.i_2
import P1.e_2
import android.graphics.Typeface
import app.purchase.PurchaseSuccess
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.ComponentActivity
import androidx.core.content.res.ResourcesCompat.FontCallback

class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val instruction = payload as e_2
                (target as i_2).D(instruction)
            }
            1 -> {
                val productId = payload as String?
                @Suppress("UNCHECKED_CAST")
                val callback = target as (PurchaseSuccess) -> Unit
                // Builds the success from the payload as product id, a token of "INTERNAL-" plus
                // the current millis, and a second time read, so the two timestamps can differ by
                // a millisecond.
                callback.invoke(PurchaseSuccess(productId, "INTERNAL-" + System.currentTimeMillis(), System.currentTimeMillis()))
            }
            2 -> {
                val dispatcher = payload as OnBackPressedDispatcher
                ComponentActivity.`_access$addObserverForBackInvoker`(target as ComponentActivity, dispatcher)
            }
            else -> {
                val typeface = payload as Typeface
                (target as FontCallback).onFontRetrieved(typeface)
            }
        }
    }
}
