package app.threading

import O1.i_2
import P1.e_2
import android.graphics.Typeface
import app.purchase.PurchaseSuccess
import b.G_2
import b.o_2
import w.l_2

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
                callback.invoke(PurchaseSuccess(productId, "INTERNAL-" + System.currentTimeMillis(), System.currentTimeMillis()))
            }
            2 -> {
                val dispatcher = payload as G_2
                o_2.`_access$addObserverForBackInvoker`(target as o_2, dispatcher)
            }
            else -> {
                val typeface = payload as Typeface
                (target as l_2).onFontRetrieved(typeface)
            }
        }
    }
}
