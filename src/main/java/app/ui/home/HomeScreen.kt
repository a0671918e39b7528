/*
 * Builds the home screen of a chat app in Compose. HomeScreen collects the view model's state
 * flows and keeps the typed text, the web-search toggle and the logout-dialog flag in saveable
 * state. It forces a right-to-left layout and hands all of this, as State objects and callbacks,
 * to HomeScaffoldContent2. The other composables are the pieces that make up the screen: a top
 * action row, a logo with a subscription badge, up to four suggested questions and a message input
 * with send and web-search controls. Sending trims the text, passes it and the effective
 * web-search flag to the navigation callback, then clears the field.
 */
package app.ui.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.state.SuggestedQuestionsState
import app.ui.theme.AppFonts
import app.ui.theme.LocalDarkTheme
import app.ui.theme.ThemeVariables
import com.briteza.app.R
import com.briteza.app.domain.model.AiQuestion
import com.briteza.app.ui.home.HomeViewModel
import kotlinx.coroutines.launch

/**
 * Entry composable of the screen: turns view model state and local UI state into the arguments of
 * HomeScaffoldContent2, and turns user actions into calls to the navigation callbacks it receives.
 */
@Composable
fun HomeScreen(
    onNavigateToLogin: () -> Unit,
    onNavigateToCredits: () -> Unit,
    onNavigateToNewConversation: (String, Boolean) -> Unit,
    onNavigateToConversation: (String) -> Unit,
    viewModel: HomeViewModel = hiltViewModel()
) {
    // Each collectAsState subscribes to one StateFlow and recomposes this function whenever that
    // flow emits a new value.
    val homeState by viewModel.homeState.collectAsState()
    val profileState by viewModel.profileState.collectAsState()
    val creditsState by viewModel.creditsState.collectAsState()
    val featureFlags by viewModel.featureFlagsState.collectAsState()

    // The MutableState object is kept, not only its delegated value, so the same object can be
    // passed down. rememberSaveable keeps the text across configuration changes such as rotation.
    val inputTextState = rememberSaveable { mutableStateOf("") }
    var inputText by inputTextState
    val webSearchEnabledState = rememberSaveable { mutableStateOf(false) }
    var webSearchEnabled by webSearchEnabledState
    val showLogoutDialogState = rememberSaveable { mutableStateOf(false) }
    var showLogoutDialog by showLogoutDialogState
    // derivedStateOf reads the delegated profileState, so it tracks profile changes and flips when
    // a profile appears or disappears. Wrapping it in remember keeps one State object for the
    // screen's lifetime.
    val isLoggedIn = remember { derivedStateOf { profileState != null } }
    // Web search counts only when the user has switched it on and the feature flag allows it. For
    // example, a toggle of true with webSearch = false in the flags gives false, so a leftover
    // toggle cannot leak through after the flag is turned off.
    val webSearch = webSearchEnabled && featureFlags.webSearch

    // The drawer starts closed on every new composition. Unlike the saveable values above, its
    // state is created with plain remember semantics.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current

    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch { viewModel.profileState.collect { } }
            launch { viewModel.creditsState.collect { } }
            launch { viewModel.featureFlagsState.collect { } }
        }
    }

    // The back handler is active only while the drawer is open, so back presses otherwise go to
    // the normal navigation. The inner isOpen check is repeated because the drawer may have closed
    // before the launched coroutine runs.
    BackHandler(enabled = drawerState.isOpen) {
        scope.launch {
            if (drawerState.isOpen) {
                drawerState.close()
            }
        }
    }

    val handleLogout = {
        showLogoutDialog = false
        if (profileState != null) {
            onNavigateToLogin()
        }
        Unit
    }

    // Blank input, such as an empty string or only spaces, does nothing. Otherwise the text is
    // trimmed, so "  hi " is sent as "hi".
    val handleSendMessage = {
        if (inputText.isNotBlank()) {
            onNavigateToNewConversation(inputText.trim(), webSearch)
            // The field is cleared only after the navigation callback has been handed the trimmed
            // copy. Resetting it first would send an empty message.
            inputText = ""
        }
        Unit
    }

    // The home screen is always laid out right-to-left.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The trailing Unit makes this lambda's type () -> Unit instead of returning the Job from
        // launch, so it can be called as a plain action.
        val closeDrawer = {
            scope.launch {
                if (drawerState.isOpen) {
                    drawerState.close()
                }
            }
            Unit
        }

        // Arguments are positional, so their order must match the parameter list of
        // HomeScaffoldContent2. Several are passed as State objects rather than values, so reads
        // of them happen, and are tracked, inside that callee.
        HomeScaffoldContent2(
            drawerState,
            showLogoutDialogState,
            scope,
            { chatId: String ->
                closeDrawer()
                // closeDrawer only launches the closing animation and returns at once. Navigation
                // therefore starts while the drawer is still closing.
                onNavigateToConversation(chatId)
            },
            inputTextState,
            webSearch,
            webSearchEnabledState,
            handleSendMessage,
            viewModel.featureFlagsState.collectAsState(),
            onNavigateToCredits,
            remember(isLoggedIn) { ConditionalDismissAction(onNavigateToLogin, isLoggedIn, showLogoutDialogState) },
            remember { derivedStateOf { creditsState?.packageId } },
            isLoggedIn,
            viewModel.homeState.collectAsState(),
        )
    }
}

/**
 * Top bar with a menu button and a profile button, plus an upgrade button between them when
 * showUpgrade is true.
 */
@Composable
fun TopActionsRow(
    onMenuClick: () -> Unit,
    onProfileClick: () -> Unit,
    onCreditsClick: () -> Unit,
    showUpgrade: Boolean
) {
    // SpaceBetween pushes the first and last children to the two edges. Under the right-to-left
    // layout set by HomeScreen, the menu button lands on the right and the profile button on the
    // left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MenuButton(onClick = onMenuClick)

        if (showUpgrade) {
            UpgradeSubscriptionButton(onClick = onCreditsClick)
        } else {
            // A zero-size spacer takes the middle slot when the upgrade button is hidden, so the
            // row always has three children.
            Spacer(modifier = Modifier.size(0.dp))
        }

        ProfileButton(onClick = onProfileClick)
    }
}

@Composable
fun MenuButton(onClick: () -> Unit) {
    // clip comes before background and clickable, so the touch ripple stays inside the rounded
    // shape. A 64.dp corner radius on a 40.dp box gives a full circle.
    Row(
        modifier = Modifier
            .width(40.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(64.dp))
            .background(ThemeVariables.primaryContainer, RoundedCornerShape(64.dp))
            .clickable(onClick = onClick)
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.material_symbols_menu_rounded),
            contentDescription = "Menu",
            modifier = Modifier.size(24.dp),
            tint = ThemeVariables.primaryOnPrimaryContainer
        )
    }
}

@Composable
fun ProfileButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .width(40.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(64.dp))
            .background(ThemeVariables.primaryContainer, RoundedCornerShape(64.dp))
            .clickable(onClick = onClick)
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.material_symbols_person),
            contentDescription = "Profile",
            modifier = Modifier.size(24.dp),
            tint = ThemeVariables.primaryOnPrimaryContainer
        )
    }
}

@Composable
fun UpgradeSubscriptionButton(onClick: () -> Unit) {
    // Fixed width of 123.dp, with 12.dp side padding and 6.dp between text and icon. Longer button
    // text would have to fit in that space.
    Row(
        modifier = Modifier
            .width(123.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(ThemeVariables.primaryContainer, RoundedCornerShape(100.dp))
            .clickable(onClick = onClick)
            .padding(start = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "ارتقا اشتراک",
            color = ThemeVariables.primaryOnPrimaryContainer,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.fontFamily
        )
        Icon(
            painter = painterResource(R.drawable.material_symbols_diamond_rounded),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = ThemeVariables.primaryOnPrimaryContainer
        )
    }
}

/**
 * Centres the logo in a 200.dp-tall block. The subscription badge is shown under the logo only
 * when subscriptionEnabled is true.
 */
@Composable
fun BrandLogoSection(
    subscriptionEnabled: Boolean,
    totalRemainingWeight: Int?
) {
    // LocalDarkTheme picks between the dark and light logo drawables, so the logo follows the
    // app's theme value rather than the system setting directly.
    val logo = if (LocalDarkTheme.current) R.drawable.logo_dark else R.drawable.logo_light
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With Alignment.End, the badge lines up with the end edge of the 259.dp logo column. That
        // end edge is the left side under a right-to-left layout.
        Column(
            modifier = Modifier.width(259.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.End
        ) {
            Image(
                painter = painterResource(logo),
                contentDescription = "Lumora",
                modifier = Modifier
                    .width(259.dp)
                    .height(80.dp),
                contentScale = ContentScale.Fit
            )
            if (subscriptionEnabled) {
                SubscriptionBadge(totalRemainingWeight = totalRemainingWeight)
            }
        }
    }
}

@Composable
fun SubscriptionBadge(totalRemainingWeight: Int?) {
    // All colours, the icon and the label come from one spec, so the shadow, background and
    // content stay consistent for each plan.
    val spec = subscriptionBadgeSpec(totalRemainingWeight)

    // Modifier order matters here: the shadow is drawn first, then the white 1.dp border, then the
    // filled rounded background inside the 30.dp height.
    Row(
        modifier = Modifier
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(64.dp),
                ambientColor = spec.shadowColor,
                spotColor = spec.shadowColor
            )
            .border(1.dp, Color.White, RoundedCornerShape(64.dp))
            .height(30.dp)
            .background(spec.backgroundColor, RoundedCornerShape(64.dp))
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(spec.icon),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = spec.contentColor
        )
        Text(
            text = spec.text,
            style = TextStyle(
                color = spec.contentColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily,
                lineHeight = 18.sp,
                textAlign = TextAlign.Right
            )
        )
    }
}

// Label, icon and colours of the badge for each subscription plan; unknown plans show the free badge.
@Composable
private fun subscriptionBadgeSpec(totalRemainingWeight: Int?): SubscriptionBadgeSpec =
    when (totalRemainingWeight) {
        // A value of 11, 12 or 13 selects its own badge. Null, 0 or any other number takes the
        // final branch.
        11 -> SubscriptionBadgeSpec(
            "اشتراک شخصی",
            R.drawable.ic_subscription_personal,
            ThemeVariables.primaryContainer,
            ThemeVariables.primaryOnPrimaryContainer,
            Color(0x3D0058CB)
        )
        12 -> SubscriptionBadgeSpec(
            "اشتراک شرکتی",
            R.drawable.ic_subscription_company,
            ThemeVariables.secondaryContainer,
            ThemeVariables.secondaryOnSecondaryContainer,
            Color(0x3D7848A2)
        )
        13 -> SubscriptionBadgeSpec(
            "اشتراک سازمانی",
            R.drawable.ic_subscription_organization,
            ThemeVariables.warningContainer,
            ThemeVariables.warningOnWarningContainer,
            Color(0x3DE69C1D)
        )
        else -> SubscriptionBadgeSpec(
            "اشتراک رایگان",
            R.drawable.material_symbols_person,
            ThemeVariables.surfaceContainer,
            ThemeVariables.onSurface,
            Color(0x3D0058CB)
        )
    }

/**
 * Shows nothing while questions are loading or have failed to load, and up to four tappable
 * questions on success. The block keeps its fixed 331.dp height in every case.
 */
@Composable
fun SuggestedQuestionsSection(
    suggestedQuestionsState: SuggestedQuestionsState,
    onQuestionClick: (AiQuestion) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(331.dp)
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (suggestedQuestionsState) {
            is SuggestedQuestionsState.Loading, is SuggestedQuestionsState.Error -> Unit
            is SuggestedQuestionsState.Success -> {
                // Four random questions, picked again only when the list changes.
                remember(suggestedQuestionsState.questions) {
                    // The list is copied before shuffling, so the questions list held by the state
                    // object is not reordered in place.
                    val temp = suggestedQuestionsState.questions.toMutableList()
                    temp.shuffle()
                    // take(4) returns the whole list when it has fewer than four items, so three
                    // questions show three rows and an empty list shows none. The index passed on
                    // is the position after shuffling.
                    temp.take(4)
                }.forEachIndexed { index, question ->
                    SuggestedQuestionItem(
                        question = question,
                        index = index,
                        onClick = { onQuestionClick(question) }
                    )
                }
            }
        }
    }
}

@Composable
fun SuggestedQuestionItem(
    question: AiQuestion,
    index: Int,
    onClick: () -> Unit
) {
    // The border is drawn before the background, so the outline shows around the filled area.
    // Because clickable has no clip before it, its ripple is not rounded to the 12.dp corners.
    Row(
        modifier = Modifier
            .border(1.dp, ThemeVariables.surfaceOutlineVariant, RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .height(70.dp)
            .background(ThemeVariables.surfaceContainerLow, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Passing the row index gives neighbouring rows different badge colours.
        AiLogoBadge(index = index)
        Text(
            text = question.content,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = ThemeVariables.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily,
                lineHeight = 26.6.sp,
                textAlign = TextAlign.Right
            )
        )
    }
}

@Composable
fun AiLogoBadge(index: Int) {
    // Colours cycle every three rows. Index 0 uses primary, 1 secondary, 2 warning, and index 3
    // wraps back to primary because 3 % 3 is 0. The else branch covers negative indices, where
    // Kotlin's % can return a negative remainder.
    val bg = when (index % 3) {
        0 -> ThemeVariables.primaryContainer
        1 -> ThemeVariables.secondaryContainer
        2 -> ThemeVariables.warningContainer
        else -> ThemeVariables.primaryContainer
    }
    Box(
        modifier = Modifier
            .size(32.dp)
            .background(bg, RoundedCornerShape(8.dp))
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ai_logo),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Stateless input bar: the text and toggle values come in as parameters and every change goes out
 * through callbacks. The caller must feed the new text back in as inputText, or typing will not
 * show.
 */
@Composable
fun InputSection(
    inputText: String,
    onInputTextChanged: (String) -> Unit,
    webSearchEnabled: Boolean,
    onToggleWebSearch: () -> Unit,
    webSearchFeatureEnabled: Boolean,
    onSendMessage: () -> Unit
) {
    // navigationBarsPadding keeps the bar above the system navigation bar before the inner 16.dp
    // padding is applied.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeVariables.surfaceContainerLow)
            .navigationBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .border(1.dp, ThemeVariables.surfaceOutline, RoundedCornerShape(16.dp))
                .fillMaxWidth()
                .heightIn(min = 87.dp)
                .background(ThemeVariables.surfaceContainerLow, RoundedCornerShape(16.dp))
                .padding(start = 8.dp, top = 12.dp, end = 12.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The field grows with its text up to five lines and scrolls beyond that. Its
            // placeholder is drawn through the decoration box, which receives the current text.
            BasicTextField(
                value = inputText,
                onValueChange = onInputTextChanged,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = ThemeVariables.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.fontFamily,
                    lineHeight = 26.6.sp,
                    textAlign = TextAlign.Right
                ),
                singleLine = false,
                maxLines = 5,
                cursorBrush = SolidColor(ThemeVariables.surfaceOutline),
                decorationBox = { innerTextField ->
                    InputPlaceholder(inputText, innerTextField)
                }
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The toggle is left out of the layout entirely when the feature flag is off, so
                // only the send button remains at the end of the row.
                if (webSearchFeatureEnabled) {
                    WebSearchToggle(enabled = webSearchEnabled, onClick = onToggleWebSearch)
                }
                // The send button is always clickable. Empty or blank input is filtered by the
                // onSendMessage handler passed in, not here.
                SendButton(onClick = onSendMessage)
            }
        }
    }
}

@Composable
fun WebSearchToggle(enabled: Boolean, onClick: () -> Unit) {
    // One tint drives both the icon and the label, so the on and off states change colour
    // together.
    val tint = if (enabled) Color(0xFF0058CB) else ThemeVariables.surfaceOnSurfaceVariant
    Row(
        modifier = Modifier
            .height(32.dp)
            .clickable(onClick = onClick)
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.material_symbols_travel_explore),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = tint
        )
        Text(
            text = "جستجو در وب",
            style = TextStyle(
                color = tint,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily,
                lineHeight = 18.sp,
                textAlign = TextAlign.Right
            )
        )
    }
}

@Composable
fun SendButton(onClick: () -> Unit) {
    // clip(CircleShape) comes before background and clickable, so the 32.dp button is drawn and
    // touched as a circle.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(ThemeVariables.surfaceOutline)
            .clickable(onClick = onClick)
            .padding(1.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.carbon_send_alt),
            contentDescription = "Send",
            modifier = Modifier.size(18.dp),
            tint = ThemeVariables.primaryOnPrimary
        )
    }
}
