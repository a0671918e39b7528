package app.ui.pricing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.briteza.app.R
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables

/** The personal plan card's body: header, price, one feature line and the buy button. */
@Composable
fun PersonalPlanCardContent(text: String?, hasPlaceholder: Boolean, enabled: Boolean, onSelect: () -> Unit) {
    PlanHeader("اشتراک شخصی", 2131165349, ThemeVariables.primaryContainer, ThemeVariables.primaryOnPrimaryContainer, Color(0x3D0058CB))
    // When text is null, "-" is shown; it spins only while a price is expected.
    PlanPrice(text ?: "-", hasPlaceholder && text == null)
    PlanFeature("ارسال ۵۰ پیام به هوش نمونه (هفتگی)")
    PrimaryActionButton(isLoading = !enabled, enabled = enabled, onClick = onSelect)
}

/** The organization plan card's body: header, three features and a link to learn more. */
@Composable
fun OrganizationPlanCardContent(onSelect: () -> Unit) {
    PlanHeader("اشتراک سازمانی", R.drawable.ic_organization, ThemeVariables.warningContainer, ThemeVariables.warningOnWarningContainer, Color(0x3DE69C1D))
    PlanFeature("استفاده نامحدود از نمونه")
    PlanFeature("دسترسی به اطلاعات تحلیلی")
    PlanFeature("ارسال ۲۰۰ پیام به هوش نمونه (هفتگی)")
    OutlinedActionButton("اطلاعات بیشتر", null, onSelect)
}

/** A user count in Persian digits, as the count menu lists it. */
@Composable
fun UserCountText(count: Int) {
    Text(toPersianDigits(count.toString()), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.iranSans)
}

/**
 * The company plan card's body: header, price, three features, the user-count selector and the
 * buy button, in that order.
 */
@Composable
fun CompanyPlanCardContent(
    title: String?,
    allowUserCount: Boolean,
    userCount: Int,
    onUserCountChange: (Int) -> Unit,
    active: Boolean,
    onClick: () -> Unit,
) {
    PlanHeader("اشتراک شرکتی", 2131165346, ThemeVariables.accent, ThemeVariables.onAccent, Color(0x3D7848A2))
    // A null title shows "-". The price spins only when user count is allowed and no title exists.
    PlanPrice(title ?: "-", allowUserCount && title == null)
    PlanFeature("استفاده نامحدود از نمونه")
    PlanFeature("دسترسی به اطلاعات تحلیلی")
    PlanFeature("ارسال ۱۰۰ پیام به هوش نمونه (هفتگی)")
    Text(
        "انتخاب تعداد کاربر *",
        Modifier.fillMaxWidth(),
        color = ThemeVariables.surfaceOnSurface,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily,
        textAlign = TextAlign.Right,
    )
    UserCountSelector(userCount, onUserCountChange)
    // While active (a purchase running) the button spins and takes no taps; the count reaches
    // the caller separately.
    PrimaryActionButton(isLoading = active, enabled = !active, onClick = onClick)
}
