/*
 * Gives one holder of untyped values to two composables. entitySheet casts its slots to a dismiss
 * callback, an EntityItem and a UriHandler. linkRow casts them to inline nodes, link-chip
 * arguments and a click callback. Each caller must fill the slots in the order the function it
 * calls expects, or the casts fail at runtime.
 */
package app.ui.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.LayoutDirection
import com.briteza.app.domain.model.EntityItem

// Shared by the entity sheet (kind 0) and the inline link row (kind 1); the slots hold that content's captures.
class ChatSheetContent(
    private val slot: Any?,
    private val entity: Any?,
    private val uriHandler: Any?,
    private val kind: Int,
) {
    /**
     * Lays out everything the entity sheet draws from right to left.
     */
    @Composable
    fun ColumnScope.entitySheet(): Unit = CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        entityBottomSheetContent(
            slot as () -> Unit,
            entity as EntityItem,
            uriHandler as UriHandler,
        )
    }

    @Composable
    fun FlowRowScope.linkRow(): Unit {
        (slot as List<InlineNode>).forEach { part ->
            when (part) {
            is AnnotatedStringItem -> {
                // Blank text runs are skipped, so whitespace between two links does not add an
                // empty Text to the row.
                if (part.annotated.text.isNotBlank()) {
                    Text(
                        text = part.annotated,
                        style = ChatMarkdownStyles.paragraph,
                    )
                }
            }
            is InlineLink -> linkChip(
                part.text,
                part.url,
                entity as List<Any?>,
                uriHandler as (String) -> Unit,
            )
            }
        }
    }
}
