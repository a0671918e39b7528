/*
 * Draws one lazy-list row of fixed text, centred in the theme's on-surface colour at 13sp in the
 * regular font; the item scope is ignored.
 */
package app.ui.pricing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables

class CenteredTextItem(private val text: String) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		// fillMaxWidth makes the text span the row, so TextAlign.Center centres it across the
		// whole row.
		Text(text = text, modifier = Modifier.fillMaxWidth(), color = ThemeVariables.surfaceOnSurface, fontSize = 13.sp, fontFamily = AppFonts.regular, textAlign = TextAlign.Center)
	}
}
