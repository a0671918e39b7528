/*
 * Draws a bottom border line across the full width of whatever DrawScope it is invoked with.
 */
package app.login

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

internal class BottomBorderDrawer(
    private val strokeWidth: Dp,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val pathProperties = with(scope) { strokeWidth.toPx() }
        // The line is centred half a stroke above the bottom edge so its full thickness stays
        // inside the bounds; with a 4 px stroke, the line sits at height minus 2.
        scope.drawLine(
            color = color,
            start = Offset(0f, scope.size.height - pathProperties / 2),
            end = Offset(scope.size.width, scope.size.height - pathProperties / 2),
            strokeWidth = pathProperties
        )

    }
}
