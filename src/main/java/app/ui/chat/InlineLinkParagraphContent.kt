/*
 * Shows a paragraph that contains links as a wrapping row, with 4 dp gaps between text runs and
 * link chips in both directions. The node rendering is delegated to ChatSheetContent as kind 1:
 * header goes into the node slot, parts into the chip-argument slot and onLinkClick into the
 * handler slot.
 */
package app.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class InlineLinkParagraphContent(
    private val header: List<InlineNode>,
    private val parts: List<Any?>,
    private val onLinkClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // with() brings the ChatSheetContent instance into scope, so its FlowRowScope
            // extension linkRow can run inside this FlowRow.
            with(
                ChatSheetContent(
                    header,
                    parts,
                    onLinkClick,
                    1,
                ),
            ) {
                linkRow()
            }
        }
    }

}
