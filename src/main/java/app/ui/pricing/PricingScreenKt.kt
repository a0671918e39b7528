/*
 * Renders the subscription pricing screen in Compose: a top bar, plan cards, action buttons, a
 * header badge and a user-count picker, all styled from ThemeVariables and AppFonts. PricingScreen
 * is the only stateful entry point. It collects profile and pricing state from PricingViewModel,
 * builds one PackageRepository per Context, loads per-SKU quotas, and passes everything to
 * PricingScreenContent inside a forced right-to-left layout. A plan action calls startCheckout
 * with a SKU, which either opens the login sheet or starts model.purchase, whose callbacks clear
 * the loading flag. The smaller composables hold no state of their own and report taps through
 * lambdas.
 */
package app.ui.pricing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.briteza.app.R
import com.briteza.app.billing.BritezaBillingEntryPoint
import app.gift.compose.giftSubscriptionBottomSheet
import com.briteza.app.ui.pricing.PricingViewModel
import app.login.LoginBottomSheet
import app.purchase.PackageRepository
import app.ui.theme.AppFonts
import app.ui.theme.LocalsProvider
import app.ui.chat.UserCountMenuItems
import app.ui.theme.ThemeVariables
import dagger.hilt.android.EntryPointAccessors

/**
 * Puts the title in the centre of a 56dp Box and pins two 40dp circular buttons to its edges with
 * align. Under the RTL provider in PricingScreen, CenterStart resolves to the right edge and
 * CenterEnd to the left.
 */
@Composable
fun PricingTopBar(onBack: () -> Unit) {
    // The handler is read here because LocalUriHandler is a CompositionLocal, and the click lambda
    // below runs outside composition where it cannot be read.
    val uriHandler = LocalUriHandler.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "تعرفه اشتراک‌ها",
            color = ThemeVariables.surfaceOnSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.regular,
        )

        // Clipping comes before clickable so the ripple stays inside the circle. The background
        // repeats the shape so the fill matches the clip.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(40.dp)
                .clip(RoundedCornerShape(64.dp))
                .background(
                    color = ThemeVariables.surfaceContainer,
                    shape = RoundedCornerShape(64.dp),
                )
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = "Back",
                modifier = Modifier.size(20.dp),
                tint = ThemeVariables.secondary,
            )
        }

        // A tap hands a fixed URI to the platform URI handler and does not go through any callback
        // from the caller.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(40.dp)
                .clip(RoundedCornerShape(64.dp))
                .background(
                    color = ThemeVariables.surfaceContainer,
                    shape = RoundedCornerShape(64.dp),
                )
                .clickable { uriHandler.openUri("https://support.example") },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_support),
                contentDescription = "درخواست مشاوره",
                modifier = Modifier.size(20.dp),
                tint = ThemeVariables.secondary,
            )
        }
    }
}

/**
 * Shared card container used by the personal, company and organization cards. The border and
 * background are applied before padding, so the 16dp inset falls inside the outline, and children
 * are stacked with 12dp gaps.
 */
@Composable
fun PlanCard(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 0.5.dp,
                color = ThemeVariables.surfaceOutlineVariant,
                shape = RoundedCornerShape(16.dp),
            )
            .background(
                color = ThemeVariables.surfaceContainerLowest,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

/**
 * While isLoading is true, an 18dp spinner replaces only the price text. The "/" and the period
 * label stay in the row either way.
 */
@Composable
fun PlanPrice(price: String, isLoading: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = ThemeVariables.primary,
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                text = price,
                color = ThemeVariables.surfaceOnSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = AppFonts.display,
            )
        }
        Text(
            text = "/",
            color = ThemeVariables.surfaceOnSurfaceVariant,
            fontSize = 13.sp,
            fontFamily = AppFonts.regular,
        )
        Text(
            text = "سالانه",
            color = ThemeVariables.surfaceOnSurfaceVariant,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.regular,
        )
    }
}


/**
 * The default iconRes is evaluated at the call site during composition, so it follows
 * LocalsProvider.isDark. Passing an explicit iconRes bypasses that theme choice.
 */
@Composable
fun PlanFeature(
    text: String,
    iconRes: Int = if (LocalsProvider.isDark.current) R.drawable.ic_success_dark else R.drawable.ic_success,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified turns off tinting, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified,
        )
        // weight(1f) gives the text all the width left after the 20dp icon and the 8dp gap.
        // TextAlign.Right pins the text to the right edge whatever the layout direction.
        Text(
            text = text,
            color = ThemeVariables.surfaceOnSurface,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.regular,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Right,
        )
    }
}

/**
 * Wraps PersonalPlanCardContent in PlanCard and forwards all four arguments unchanged.
 */
@Composable
fun PersonalPlanCard(
    text: String,
    hasPlaceholder: Boolean,
    enabled: Boolean,
    onSelect: () -> Unit,
) {
    PlanCard {
        PersonalPlanCardContent(
            text = text,
            hasPlaceholder = hasPlaceholder,
            enabled = enabled,
            onSelect = onSelect,
        )
    }
}

/**
 * Unlike PlanCard, this card has a border but no background fill. Inside the Box, the image is
 * placed first and the column second, so the text column is drawn on top of the image.
 */
@Composable
fun GiftPlanCard(onSelect: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 0.5.dp,
                color = ThemeVariables.surfaceOutlineVariant,
                shape = RoundedCornerShape(16.dp),
            )
    ) {
        // The image is fixed at 96×110dp, and ContentScale.Fit scales the drawable to fit inside
        // that box while keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.img_gift_box),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(10.dp)
                .width(96.dp)
                .height(110.dp),
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "اشتراک هدیه ۳ روزه",
                color = ThemeVariables.surfaceOnSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.regular,
            )

            Text(
                text = "با فعال‌سازی اشتراک هدیه، از قابلیت‌های نامحدود رسمیو به مدت ۳ روز استفاده کنید.",
                color = ThemeVariables.surfaceOnSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.regular,
                lineHeight = 20.sp,
            )

            // The gift icon is passed through the optional iconRes of OutlinedActionButton, and
            // the tap is forwarded to onSelect.
            OutlinedActionButton(
                text = "اشتراک ۳ روز هدیه",
                iconRes = R.drawable.ic_gift,
                onClick = onSelect,
            )
        }
    }
}

/**
 * A help block with its content centred. Only the bottom row responds to taps; the header row and
 * the text are static.
 */
@Composable
fun HelpCard(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 0.5.dp,
                color = ThemeVariables.surfaceOutlineVariant,
                shape = RoundedCornerShape(16.dp),
            )
            .background(
                color = ThemeVariables.surfaceContainer,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_support),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = ThemeVariables.secondary,
            )
            Text(
                text = "چه کمکی از دست ما برمی‌آید؟",
                color = ThemeVariables.secondary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.regular,
                textAlign = TextAlign.Right,
            )
        }

        Text(
            text = "اگر هنوز نیاز به اطلاعاتی در خصوص خرید اشتراک‌های رسمیو دارید، در خدمت شما هستیم.",
            color = ThemeVariables.secondary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.regular,
            lineHeight = 22.sp,
            textAlign = TextAlign.Right,
        )

        // This 4dp spacer sits between two 12dp spacedBy gaps, so the body text and the button end
        // up 28dp apart.
        Spacer(Modifier.height(4.dp))

        // The row is clipped to 12dp corners before clickable so the ripple follows the rounded
        // shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = ThemeVariables.surfaceContainer,
                    shape = RoundedCornerShape(12.dp),
                )
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "درخواست مشاوره",
                color = ThemeVariables.secondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.regular,
            )
        }
    }
}

/**
 * Renames parameters on the way into CompanyPlanCardContent: planTitle becomes title, isSelected
 * becomes active and onSelect becomes onClick.
 */
@Composable
fun CompanyPlanCard(
    planTitle: String,
    allowUserCount: Boolean,
    isSelected: Boolean,
    userCount: Int,
    onUserCountChange: (Int) -> Unit,
    onSelect: () -> Unit,
) {
    PlanCard {
        CompanyPlanCardContent(
            title = planTitle,
            allowUserCount = allowUserCount,
            userCount = userCount,
            onUserCountChange = onUserCountChange,
            active = isSelected,
            onClick = onSelect,
        )
    }
}

@Composable
fun OrganizationPlanCard(onSelect: () -> Unit) {
    // Wraps OrganizationPlanCardContent in the shared PlanCard frame.
    PlanCard {
        OrganizationPlanCardContent(onSelect = onSelect)
    }
}

/**
 * Whether the button can be tapped depends only on enabled. isLoading only swaps the label for a
 * spinner drawn in contentColor.
 */
@Composable
fun PrimaryActionButton(
    isLoading: Boolean,
    enabled: Boolean = true,
    background: Color = ThemeVariables.primary,
    contentColor: Color = ThemeVariables.primaryOnPrimary,
    onClick: () -> Unit,
) {
    // A disabled button keeps its hue and is drawn at 40% alpha. For example, the default primary
    // colour is shown at alpha 0.4 when enabled is false.
    val effectiveBackground = if (enabled) background else background.copy(alpha = 0.4f)
    // When disabled, the clickable modifier is left out entirely, so there is neither a click nor
    // a ripple. It is added through then() after clip, which keeps the ripple inside the rounded
    // corners.
    val clickableModifier = if (enabled) Modifier.clickable(onClick = onClick) else Modifier
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(color = effectiveBackground, shape = RoundedCornerShape(12.dp))
            .then(clickableModifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = contentColor,
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                text = "خرید",
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.regular,
            )
        }
    }
}

/**
 * spacedBy(8dp, CenterHorizontally) keeps the optional icon and the text together as one centred
 * group. When iconRes is null, only the text is shown.
 */
@Composable
fun OutlinedActionButton(text: String, iconRes: Int? = null, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                color = ThemeVariables.primary,
                shape = RoundedCornerShape(12.dp),
            )
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ThemeVariables.primary,
            )
        }
        Text(
            text = text,
            color = ThemeVariables.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.regular,
        )
    }
}

/**
 * Places the logo at one end and the badge at the other using SpaceBetween. The logo drawable is
 * picked from LocalsProvider.isDark.
 */
@Composable
fun PlanHeader(
    title: String,
    iconRes: Int,
    backgroundColor: Color,
    contentColor: Color,
    shadowColor: Color,
) {
    val logoRes = if (LocalsProvider.isDark.current) R.drawable.img_briteza_logo_beta_dark else R.drawable.img_briteza_logo_beta
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo has a fixed size, and ContentScale.Fit scales the drawable to fit inside that
        // box without cropping.
        Image(
            painter = painterResource(logoRes),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .height(47.99232f.dp)
                .width(155.00005f.dp),
        )

        // Modifier order matters here. The shadow comes first so it is cast outside the pill, then
        // the 1dp white border, then the fill, and finally the padding, which insets the icon and
        // title inside the pill.
        Row(
            modifier = Modifier
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(64.dp),
                    ambientColor = shadowColor,
                    spotColor = shadowColor,
                )
                .border(
                    width = 1.dp,
                    color = Color.White,
                    shape = RoundedCornerShape(64.dp),
                )
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(64.dp),
                )
                .padding(horizontal = 10.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = contentColor,
            )
            Text(
                text = title,
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.regular,
            )
        }
    }
}

/**
 * The seven-argument onPurchased is not called here. It is handed unchanged to model.purchase.
 */
@Composable
fun PricingScreen(
    onBack: () -> Unit,
    onPurchased: (String, String, String, Long, String?, String?, String) -> Unit,
    onResult: () -> Unit,
    model: PricingViewModel = hiltViewModel(),
) {
    val profileState by model.profileState.collectAsState()
    val pricingState by model.pricingState.collectAsState()
    // isLoggedIn is false only when pricingState is 11, 12 or 13; any other value, for example 10,
    // gives true. It is only passed on to the content. startCheckout decides whether login is
    // needed from profileState instead.
    val isLoggedIn = pricingState != 12 && pricingState != 13 && pricingState != 11

    val context = LocalContext.current
    // Keyed on context, so the repository is rebuilt only when the Context instance changes. Its
    // API service is taken from the Hilt entry point on the application context.
    val packageRepository = remember(context) {
        val appContext = context.applicationContext
        PackageRepository(
            EntryPointAccessors.fromApplication(appContext, BritezaBillingEntryPoint::class.java).apiService()
        )
    }

    val uriHandler = LocalUriHandler.current
    // The two sheet flags and userCount use rememberSaveable and survive configuration changes.
    // The message, the loading flags and the quotas use plain remember, so they reset, and the
    // effects below fetch the quotas again.
    var showLoginSheet by rememberSaveable { mutableStateOf(false) }
    var showGiftSheet by rememberSaveable { mutableStateOf(false) }
    var loginMessage by remember { mutableStateOf<String?>(null) }
    var isPackageLoading by remember { mutableStateOf(false) }
    // Keys are nullable SKUs. Looking up a SKU that is not in the map gives null, and that null is
    // passed as quota.
    var skuQuotas by remember { mutableStateOf<Map<String?, Int?>>(emptyMap()) }
    var quotasLoading by remember { mutableStateOf(true) }
    // Starts at 10 users and is changed through onUserCountChange from the content.
    var userCount by rememberSaveable { mutableIntStateOf(10) }

    // Runs once per repository instance. quotasLoading is set only around this first fetch, so
    // later refetches triggered by userCount do not show the loading state.
    LaunchedEffect(packageRepository) {
        quotasLoading = true
        skuQuotas = packageRepository.getSkuQuotas()
        quotasLoading = false
    }

    // Restarts whenever userCount changes, which cancels any fetch still in flight. On first
    // composition it runs alongside the effect above, both write skuQuotas, and whichever finishes
    // last wins.
    LaunchedEffect(packageRepository, userCount) {
        skuQuotas = packageRepository.getSkuQuotas(userCount)
    }

    // With no profile loaded, a tap only opens the login sheet. Otherwise the loading flag is set,
    // any earlier error message is cleared, and the purchase is started with the current userCount
    // and that SKU's quota.
    val startCheckout: (String) -> Unit = { sku ->
        if (profileState == null) {
            showLoginSheet = true
        } else {
            isPackageLoading = true
            loginMessage = null
            model.purchase(
                repository = packageRepository,
                sku = sku,
                userCount = userCount,
                quota = skuQuotas[sku],
                openUri = uriHandler::openUri,
                onError = { message ->
                    loginMessage = message
                    isPackageLoading = false
                },
                onPurchased = onPurchased,
                onResult = {
                    isPackageLoading = false
                    onResult()
                },
            )
        }
    }

    // Every start/end alignment inside the content resolves right-to-left. The bottom sheets below
    // are outside this provider.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        PricingScreenContent(
            onBack = onBack,
            pricingState = pricingState,
            onActionClick = startCheckout,
            userCount = userCount,
            onUserCountChange = { userCount = it },
            uriHandler = uriHandler,
            isLoggedIn = isLoggedIn,
            onShowGiftSheet = { showGiftSheet = true },
            skuQuotas = skuQuotas,
            quotasLoading = quotasLoading,
            isPackageLoading = isPackageLoading,
            loginMessage = loginMessage,
        )
    }

    // Setting the flag to false on dismiss removes the sheet from composition.
    if (showLoginSheet) {
        LoginBottomSheet(
            onDismiss = { showLoginSheet = false },
        )
    }

    if (showGiftSheet) {
        giftSubscriptionBottomSheet(
            onDismiss = { showGiftSheet = false },
        )
    }
}

/**
 * Keeps the open state of the dropdown locally. Tapping the row opens the menu. Picking an item
 * reports the count and closes the menu. Dismissing it closes the menu without changing the count.
 */
@Composable
fun UserCountSelector(userCount: Int, onUserCountChange: (Int) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    // The Box wraps both the row and the DropdownMenu so the menu is anchored to the row.
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(
                    width = 0.5.dp,
                    color = ThemeVariables.surfaceOutline,
                    shape = RoundedCornerShape(12.dp),
                )
                .clickable { expanded = true }
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count is shown in Persian digits, for example 10 is shown as "۱۰".
            Text(
                text = toPersianDigits(userCount.toString()),
                color = ThemeVariables.surfaceOnSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.regular,
            )
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                tint = ThemeVariables.surfaceOnSurfaceVariant,
            )
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Only the count chosen from UserCountMenuItems reaches the caller, so the selector
            // cannot produce any other value.
            UserCountMenuItems(
                onUserCountSelected = { count ->
                    onUserCountChange(count)
                    expanded = false
                },
            )
        }
    }
}

// Replaces Latin digits with Persian ones, leaving other characters untouched.
fun toPersianDigits(s: String): String {
    val digits = mapOf(
        '0' to '۰',
        '1' to '۱',
        '2' to '۲',
        '3' to '۳',
        '4' to '۴',
        '5' to '۵',
        '6' to '۶',
        '7' to '۷',
        '8' to '۸',
        '9' to '۹',
    )
    // Characters that are not keys in the map fall through the elvis operator unchanged. For
    // example, "25 users" becomes "۲۵ users" and an empty string stays empty. The map is rebuilt
    // on every call.
    return s.map { digits[it] ?: it }.joinToString("")
}
