/*
 * Lays out the pricing screen as a full-size column kept clear of the status and navigation bars.
 * The top bar stays fixed above a scrolling list, and the list's content lambda is a
 * DrawerToggleAction built from the screen's login flag, states and callbacks.
 */
package app.ui.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeVariables

class PricingScreenContent(private val header: () -> Unit, private val theme: State<*>, private val onAction: (Int) -> Unit, private val countState: MutableIntState, private val uriHandler: UriHandler, private val isLoggedIn: Boolean, private val showBanner: MutableState<*>, private val selectedPlan: MutableState<*>, private val errorState: MutableState<*>, private val loadingState: MutableState<*>, private val flagState: MutableState<*>) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Column(modifier = Modifier
			.fillMaxSize()
			.background(ThemeVariables.surfaceContainerLowest)
			.statusBarsPadding()
			.navigationBarsPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
			pricingTopBar(header)
			// remember keeps the same content lambda across recompositions and rebuilds it only
			// when one of these six keys changes; selectedPlan, errorState, loadingState and
			// flagState are passed in but are not keys.
			val listContent = remember(theme, onAction, countState, uriHandler, isLoggedIn, showBanner) {
				DrawerToggleAction(isLoggedIn, theme, onAction, selectedPlan, errorState, loadingState, countState, uriHandler, showBanner, flagState)
			}
			// weight(1f) gives the list the height left below the top bar, so the list scrolls
			// inside that space.
			LazyColumn(modifier = Modifier
				.fillMaxWidth()
				.weight(1f), contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp), reverseLayout = false, verticalArrangement = Arrangement.spacedBy(12.dp), content = listContent)
		}
	}
}
