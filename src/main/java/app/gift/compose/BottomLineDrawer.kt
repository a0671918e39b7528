/*
 * Draws a 1dp line across the full width at the bottom edge of the drawing area, in the given
 * colour.
 */
package app.gift.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class BottomLineDrawer(
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val strokeWidth = 1.dp.toPx()
            // Moving the line up by half a stroke keeps it inside the bounds: a 3px stroke with a
            // 48px height gives y=46.5, so it covers 45 to 48.
            val y = size.height - strokeWidth / 2f
            drawLine(
                color = color,
                start = Offset(0f, y),
                end = Offset(size.width, y),
                strokeWidth = strokeWidth
            )
        }
    }
}
