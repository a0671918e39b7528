/*
 * Groups several one-argument callbacks. invoke casts p1 and the two captured values according to
 * `kind`, and any kind other than 0 to 3 treats p1 as a character offset into annotated text.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

/**
 * Single-argument callback that receives a value and returns no result.
 *
 * `kind` selects which body runs; `first`/`second` are the captured values.
 */
class ValueCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // In the fallback branch, only "URL" annotations that span the offset are considered. With
        // none, nothing opens, and with several, the first one is used.
        when (kind) {
            // The new layout is stored before it is forwarded, so the forwarded callback and later
            // readers of the state see the same result.
            0 -> run { val res = p1 as TextLayoutResult
                       (first as MutableState<TextLayoutResult?>).value = res
                       (second as (Any?) -> Any?).invoke(res) }
            // Kinds 1 and 2 ignore p1 and act only on the captured values.
            1 -> (first as P1.e_2).c.removeCallbacks(second as P1.d_2)
            2 -> (first as W1.c_2).f((second as W1.b_2).d)
            // The map is stored first, and the boolean state is then set to false.
            3 -> run { val m = p1 as Map<*, *>
                       (first as MutableState<Map<*, *>>).value = m
                       (second as MutableState<Boolean>).value = false }
            else -> run { val offset = p1 as Int
                       (first as AnnotatedString).getStringAnnotations("URL", offset, offset).firstOrNull()?.let { (second as UriHandler).openUri(it.item) } }
        }
    }
}
