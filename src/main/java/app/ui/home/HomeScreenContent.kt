/*
 * Builds the scrolling body of the home screen: a top actions row, the brand logo and the
 * suggested questions, stacked from the top and centered. It reads caller-owned state and sends
 * actions back out. The menu button opens the drawer in the passed scope, and tapping a question
 * copies its content into inputText, which the input bar reads. Questions from uiState are always
 * wrapped as a Success state, so no loading or error view appears here.
 */
package app.ui.home

import app.ui.state.SuggestedQuestionsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun HomeScreenContent(
    innerPadding: PaddingValues,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onCreditsClick: () -> Unit,
    onNotificationClick: () -> Unit,
    inputText: MutableState<String>,
    selectedIndex: State<Int?>,
    isLogoVisible: State<Boolean>,
    uiState: State<HomeUiState>
) {
    // showUpgrade is false only when selectedIndex is 12 or 13. A null or any other index, such as
    // 5, keeps it true. The same index is also passed on as totalRemainingWeight.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top Action Buttons, hidden while item 12 or 13 is selected
        TopActionsRow(
            onMenuClick = { scope.launch { drawerState.open() } },
            onCreditsClick = onCreditsClick,
            onProfileClick = onNotificationClick,
            showUpgrade = selectedIndex.value != 12 && selectedIndex.value != 13
        )

        // Logo
        BrandLogoSection(
            subscriptionEnabled = isLogoVisible.value,
            totalRemainingWeight = selectedIndex.value
        )

        // Suggested Questions
        SuggestedQuestionsSection(
            SuggestedQuestionsState.Success(uiState.value.questions),
            onQuestionClick = { inputText.value = it.content }
        )
    }
}
