/*
 * Provides two one-argument composable bodies. The constructor that takes `kind` is private, so
 * each public constructor fixes the kind.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.chat.ToggleStateAction
import app.ui.pricing.PricingItem

/**
 * Composable content with one argument. `kind` selects which body runs;
 * `captured` holds the captured value.
 */
class ComposableLambda2 private constructor(
    val kind: Int,
    val captured: Any?,
) : @Composable (Any?) -> Unit {
    constructor(renderer: O0.n, sizeState: O0.k_2) : this(0, renderer)

    constructor(state: MutableState<Boolean>) : this(1, state)

    @Composable
    override fun invoke(p1: Any?) {
        // Every kind other than 0 takes the state branch.
        when (kind) {
            0 -> run { val url = p1 as String
                       (captured as O0.n).a(url) }
            else -> {
                val state = captured as MutableState<Boolean>
                // Because `remember` is keyed on the state, one action is kept across
                // recompositions and rebuilt only when a different state object arrives.
                val onClick = remember(state) { ToggleStateAction(state, 10) }
                PricingItem(onClick)
            }
        }
    }
}
