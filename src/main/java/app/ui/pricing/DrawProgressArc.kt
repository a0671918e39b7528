/*
 * Draws an arc clockwise from twelve o'clock whose sweep is progress out of 30: 15 gives 180
 * degrees, 30 a full circle, and a negative value sweeps nothing.
 */
package app.ui.pricing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class DrawProgressArc(
	val progress: Int,
) : (DrawScope) -> Unit {
	override fun invoke(scope: DrawScope) {
		scope.drawArc(
			color = Color(0xFF0058CB),
			startAngle = -90f,
			sweepAngle = progress.coerceAtLeast(0).toFloat() / 30 * 360f,
			useCenter = false,
			style = Stroke(width = with(scope) { 3.dp.toPx() }),
		)
	}
}
