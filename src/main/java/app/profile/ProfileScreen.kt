/*
 * Lays out the profile page and owns whether the gift sheet is open. ProfileScreen collects the
 * session from the view model's auth repository and derives the credits package id. It hands the
 * callbacks, the view model, the open flag and the id to ProfileScreenContent and invokes the
 * composable that call returns. The internal composables below draw the page's rows, and all of
 * them share ProfileText.
 */
package app.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.gift.compose.giftSubscriptionBottomSheet
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables
import com.briteza.app.R
import com.briteza.app.ui.profile.ProfileViewModel

/**
 * The profile page. onNavigateToEditProfile leaves it, onNavigateToSettings opens the plans,
 * onNavigateUp switches the theme, and onNavigateToConversations runs after signing out.
 */
@Composable
fun ProfileScreen(
    onNavigateToEditProfile: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateUp: () -> Unit,
    onNavigateToConversations: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // Any change to the session recomposes this screen.
    val session by viewModel.authRepository.session.collectAsState()
    // derivedStateOf reads the session state inside its lambda, so the id follows the session. The
    // id is null when there is no session or no credits.
    val packageId = remember { derivedStateOf { session?.credits?.packageId } }
    // Whether the gift sheet is open.
    val giftSheet = remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The second argument is false only for package ids 11, 12 and 13. For example, id 12
        // gives false, while id 5 or a null id gives true. The trailing () invokes the composable
        // that ProfileScreenContent returns.
        ProfileScreenContent(
            onNavigateToEditProfile,
            packageId.value !in setOf(11, 12, 13),
            uriHandler,
            onNavigateToSettings,
            onNavigateUp,
            viewModel,
            onNavigateToConversations,
            giftSheet,
            packageId,
        )()
    }
    // The sheet is drawn outside the right-to-left provider and sets its own direction. Its
    // onDismiss resets the flag, which removes the sheet at the next composition.
    if (giftSheet.value) giftSubscriptionBottomSheet(onDismiss = { giftSheet.value = false })
}

// The title row with the back button.
@Composable
internal fun header(onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The 24 dp back image itself is the tap target for onBack.
        Image(painterResource(R.drawable.ic_arrow_back), "بازگشت", Modifier.size(24.dp).clickable(onClick = onBack))
        ProfileText("حساب کاربری", Modifier.padding(horizontal = 12.dp), 16, FontWeight.Bold)
    }
}

// The card that opens the gift subscription sheet.
@Composable
internal fun GiftSubscriptionCard(onClick: () -> Unit) {
    // clickable comes before padding, so the whole card, including its padding, responds to taps.
    Row(
        Modifier.fillMaxWidth().background(ThemeVariables.secondaryContainer, RoundedCornerShape(16.dp)).clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(R.drawable.img_gift_box), null, Modifier.size(40.dp))
        ProfileText("اشتراک هدیه دریافت کنید", Modifier.padding(horizontal = 12.dp), color = ThemeVariables.secondaryOnSecondaryContainer)
    }
}

@Composable
internal fun ProfileMenuItem(iconRes: Int, title: String, onClick: () -> Unit) {
    // The whole 52 dp row is tappable, not just the icon.
    Row(Modifier.fillMaxWidth().height(52.dp).clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(iconRes), null, Modifier.size(24.dp))
        ProfileText(title, Modifier.padding(horizontal = 12.dp))
    }
}

// The dark theme switch; it shows the theme in effect and flips it.
@Composable
internal fun ThemeToggleRow(isDark: Boolean, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(52.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        ProfileText("حالت تیره")
        // The switch ignores the value it is handed and calls onToggle. It only moves when the
        // caller passes a new isDark.
        Switch(checked = isDark, onCheckedChange = { onToggle() })
    }
}

@Composable
internal fun LogoutRow(onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().height(52.dp).clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        // Only the text is shown, in the danger colour, and the whole row is the tap target.
        ProfileText("خروج از حساب", color = ThemeVariables.danger)
    }
}

@Composable
internal fun ProfileFooter() {
    // Small 12 sp text in the muted surface colour, padded on every side.
    ProfileText("نمونه", Modifier.fillMaxWidth().padding(16.dp), 12, color = ThemeVariables.surfaceOnSurfaceVariant)
}

@Composable
private fun ProfileText(
    text: String,
    modifier: Modifier = Modifier,
    size: Int = 14,
    weight: FontWeight = FontWeight.Medium,
    color: Color = ThemeVariables.surfaceOnSurface,
) {
    // Every profile text uses AppFonts, and a size of 16 gives 16 sp.
    Text(text, modifier, color = color, fontSize = size.sp, fontWeight = weight, fontFamily = AppFonts.fontFamily)
}
