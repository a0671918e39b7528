/*
 * Returns a composable that draws the profile screen as a full-screen column: a fixed header, a
 * menu that takes the remaining height and scrolls, and a fixed footer. The menu shows the gift
 * card only while showGiftDialog is true, and hides the plans entry while result holds 13. The
 * click actions are wrapped in remember, keyed on the uriHandler or view model they capture, so
 * they are rebuilt only when those inputs change. The header gets updateGiftState, the theme row
 * gets refreshAuth, and the logout row gets an action built from the view model and onmLoading.
 */
package app.profile

import app.ui.chat.ToggleStateAction
import app.ui.chat.UriLinkAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.ui.callbacks.ActionLambda
import com.briteza.app.ui.profile.ProfileViewModel
import app.ui.theme.LocalDarkTheme
import app.ui.theme.ThemeVariables.surfaceContainerLowest
import app.ui.theme.ThemeVariables.surfaceOutlineVariant

/**
 * Profile screen body: header, scrollable menu and footer.
 */
fun ProfileScreenContent(
    updateGiftState: () -> Unit,
    showGiftDialog: Boolean,
    uriHandler: UriHandler,
    onShowSubscription: () -> Unit,
    refreshAuth: () -> Unit,
    viewModel: ProfileViewModel,
    onmLoading: () -> Unit,
    error: MutableState<Boolean>,
    result: State<Int?>
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(surfaceContainerLowest)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // The header sits outside the scrolling column, so it stays in place while the menu
        // scrolls.
        header(updateGiftState)
        // weight(1f) gives this column the height left over after the header and footer, which
        // keeps the footer pinned to the bottom and limits scrolling to the menu.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // These spacers add to the 8dp spacedBy gap, so the card has extra room above and
            // below it.
            if (showGiftDialog) {
                Spacer(Modifier.height(8.dp))
                // This remember has no keys, so the action keeps the error state it first captured
                // until this branch leaves composition; hiding the card and showing it again
                // builds a new action.
                val mUpdateGiftState2: () -> Unit = remember { ToggleStateAction(error, 12) }
                GiftSubscriptionCard(mUpdateGiftState2)
                Spacer(Modifier.height(8.dp))
            }

            // Because the key is uriHandler, a new handler produces a new action and the same
            // handler reuses the remembered one.
            val mShowSubscriptionSuccess: () -> Unit = remember(uriHandler) { UriLinkAction(uriHandler, 11) }
            ProfileMenuItem(
                2131165307,
                "جزئیات اشتراک",
                mShowSubscriptionSuccess
            )
            HorizontalDivider(color = surfaceOutlineVariant)

            val mLogout: () -> Unit = remember(uriHandler) { UriLinkAction(uriHandler, 12) }
            ProfileMenuItem(
                2131165334,
                "اطلاعات حساب کاربری",
                mLogout
            )

            // The plans entry is hidden while the state holds 13
            if (result.value != 13) {
                // The divider is inside the branch, so when the plans entry is hidden exactly one
                // divider remains between the account item and the support item.
                HorizontalDivider(color = surfaceOutlineVariant)
                ProfileMenuItem(
                    2131165339,
                    "تعرفه اشتراک\u200cها",
                    onShowSubscription
                )
            }
            HorizontalDivider(color = surfaceOutlineVariant)

            val mShowCancelConfirm: () -> Unit = remember(uriHandler) { UriLinkAction(uriHandler, 13) }
            ProfileMenuItem(
                2131165338,
                "درخواست پشتیبانی",
                mShowCancelConfirm
            )
            HorizontalDivider(color = surfaceOutlineVariant)
            // LocalDarkTheme.current is read here, so this row recomposes when the provided
            // dark-theme value changes.
            ThemeToggleRow(LocalDarkTheme.current, refreshAuth)
            HorizontalDivider(color = surfaceOutlineVariant)

            // The key includes both captured values, so the action is rebuilt if either the view
            // model or the loading callback changes.
            val onLogoutClick: () -> Unit = remember(viewModel, onmLoading) {
                ActionLambda(12, viewModel, onmLoading)
            }
            LogoutRow(onLogoutClick)
        }
        // The footer is outside the weighted column, so it is always visible below the menu.
        ProfileFooter()
    }
}
