/*
 * Groups single-argument lambdas that choose their body by `kind`. Some bodies return a value: a
 * call result, a concatenated string, an IntOffset, or the text of a collection element or map
 * entry. The rest update state and fall through to return Unit.
 */
package app.ui.callbacks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.toSize
import app.ui.conversations.EmptyStateItem

/**
 * Single-argument callbacks. `kind` selects which body runs; `captured` holds
 * the captured value. Some bodies return a result, the rest return Unit.
 */
class ValueLambda(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 1 ignores p1 and returns whatever the action returns.
     */
    constructor(action: () -> Any?) : this(action, 1)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // If the coordinates have no parent, the stored size is left unchanged.
            0 -> run { val holder = captured as O0.k_2
                       val coords = p1 as LayoutCoordinates
                       // Stores the measured size of the parent as the container size.
                       coords.parentLayoutCoordinates?.let { holder.b.value = it.size.toSize() }
            }
            1 -> return (captured as () -> Any?).invoke()
            2 -> return (captured as M1.h).c(p1 as Int)
            // `captured` is used as a prefix, so "ab" with p1 "c" returns "abc".
            3 -> return (captured as String) + (p1 as String)
            4 -> run { val scope = p1 as LazyListScope
                       // Adds exactly one list item, whose content is built from the captured
                       // callback.
                       scope.item(content = EmptyStateItem(captured as () -> Unit))
            }
            // Copies the int into the state and then returns Unit through the shared return below.
            5 -> (captured as MutableIntState).intValue = p1 as Int
            6 -> run { val density = p1 as Density
                       // The Dp value is read at call time, converted with the given density and
                       // truncated toward zero. At density 2.0, 10.3.dp gives 20 px. y is always
                       // 0.
                       return IntOffset(x = density.run { (captured as State<Dp>).value.toPx().toInt() }, y = 0) }
            // An element that is the collection itself prints as "(this Collection)", so a
            // collection that contains itself does not recurse without end.
            7 -> return if (p1 === (captured as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            // Formats an entry as key=value, for example "1=2". A key or value that is the map
            // itself is replaced by "(this Map)".
            8 -> run { val (k, v) = p1 as Map.Entry<*, *>
                       val map = captured as AbstractMap<*, *>
                       return buildString {
                           append(if (k === map) "(this Map)" else k.toString())
                           append('=')
                           append(if (v === map) "(this Map)" else v.toString())
                       }
            }
            else -> (captured as u0.e_2).n_2 = true
        }
        // This is reached only by kinds that do not return earlier.
        return Unit
    }
}
