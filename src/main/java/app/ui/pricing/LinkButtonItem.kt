/*
 * Picks the link card for a lazy-list row: kind 0 shows OrganizationPlanCard, and every other
 * value shows HelpCard, each given a UriLinkAction.
 */
package app.ui.pricing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.UriHandler
import app.ui.chat.UriLinkAction

class LinkButtonItem(private val uriHandler: UriHandler, private val kind: Int) : @Composable (LazyItemScope) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope) {
		when (kind) {
			0 -> {
				// Keyed on uriHandler, so the action survives recomposition and is rebuilt only if
				// the handler changes.
				val action = remember(uriHandler) {
					UriLinkAction(uriHandler, 9)
				}
				OrganizationPlanCard(action)
			}

			else -> {
				val action = remember(uriHandler) {
					UriLinkAction(uriHandler, 10)
				}
				HelpCard(action)
			}
		}
	}
}
