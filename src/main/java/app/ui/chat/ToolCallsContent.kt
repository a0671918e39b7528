/*
 * Stacks one row per string, and each row pairs a timeline column with bold text. The timeline
 * column is a top line segment, an 8dp dot and a bottom line segment. The first row's top segment
 * and the last row's bottom segment are transparent, so the drawn line starts and ends on a dot.
 * An empty list produces only the padded column with no rows.
 */
package app.ui.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables

/**
 * Draws a timeline of tool calls: a vertical line connecting
 * small dots for each tool call entry.
 */
@Composable
fun AnimatedVisibilityScope.ToolCallsContent(
    items: List<String>,
) {
    // The 8dp horizontal and 4dp vertical padding surround the whole timeline, not each row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The index is needed only to tell the first and last rows apart, so they can hide their
        // outer segments.
        for ((idx, item) in items.withIndex()) {
            // With a single item, isFirst and isLast are both true, so only a dot is drawn with no
            // line.
            val isFirst = idx == 0
            // For three items, the indexes are 0, 1 and 2. Row 0 hides its top segment, row 2
            // hides its bottom segment, and row 1 draws both.
            val isLast = idx == items.lastIndex

            // IntrinsicSize.Min makes the row as tall as its text. This lets the timeline column's
            // fillMaxHeight match the text, and the weight(1f) segments share the height left over
            // after the dot. For a one-line entry, 22sp line height plus 10dp padding above and
            // below gives about 42dp. Each segment then gets (42 − 8) / 2 = 17dp, which keeps the
            // dot vertically centred.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(10.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Timeline line + dot
                Column(
                    modifier = Modifier
                        .then(Modifier.fillMaxHeight()),
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Top half of the vertical line segment
                    Box(
                        modifier = Modifier
                            .width(1.5.dp)
                            .weight(1f)
                            .background(if (isFirst) Color.Transparent else ThemeVariables.primary),
                    )
                    // Dot
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(ThemeVariables.primary),
                    )
                    // Bottom half of the vertical line segment
                    Box(
                        modifier = Modifier
                            .width(1.5.dp)
                            .weight(1f)
                            .background(if (isLast) Color.Transparent else ThemeVariables.primary),
                    )
                }

                // Entry text
                androidx.compose.material3.Text(
                    text = item,
                    modifier = Modifier.padding(vertical = 10.dp),
                    style = TextStyle(
                        color = ThemeVariables.primary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily,
                        textAlign = TextAlign.Right,
                        lineHeight = 22.sp,
                    ),
                )
            }
        }
    }
}
