package app.ui.pricing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.chat.UriLinkAction
import app.ui.conversations.persianDateFormat
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables
import com.briteza.app.ui.pricing.PricingViewModel
import java.util.Date

/**
 * The page after a paid purchase: tracking number, date, the activated plan, and a 30-second
 * countdown back to home. The store's token, SKU and package name travel with the route.
 */
@Composable
fun PaymentSuccessScreen(
    planLabel: String,
    priceLabel: String,
    trackingNumber: String,
    purchaseTime: Long,
    purchaseToken: String?,
    sku: String?,
    packageName: String?,
    onBack: () -> Unit,
    model: PricingViewModel = hiltViewModel(),
) {
    val session = model.profileState.collectAsState().value
    val userName = session?.userNameOnSite ?: planLabel
    val countdown = remember { mutableIntStateOf(30) }
    LaunchedEffect(Unit) { CountdownTimerCoroutine(countdown, onBack) }
    val uriHandler = LocalUriHandler.current
    val onTickets = remember(uriHandler) { UriLinkAction(uriHandler, 7) }
    Column(
        Modifier.fillMaxSize().background(ThemeVariables.surfaceContainerLowest).statusBarsPadding().navigationBarsPadding()
            .verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(2131165333), null, Modifier.size(120.dp).padding(top = 8.dp), contentScale = ContentScale.Fit)
        SuccessText("پرداخت موفق", 18, FontWeight.ExtraBold)
        DetailRow("شماره پیگیری:", trackingNumber)
        DetailRow("تاریخ:", persianDateFormat.format(Date(purchaseTime)))
        SuccessText("تبریک! حساب کاربری $userName برای شما فعال شد و میتوانید از امکانات آن استفاده نمایید", 14, FontWeight.SemiBold, Modifier.fillMaxWidth())
        Text(
            "$planLabel  $priceLabel",
            Modifier.background(ThemeVariables.primaryContainer, RoundedCornerShape(12.dp)).padding(horizontal = 12.dp, vertical = 4.dp),
            color = ThemeVariables.primaryOnPrimaryContainer, fontSize = 13.sp, fontFamily = AppFonts.fontFamily,
        )
        HorizontalDivider(color = ThemeVariables.surfaceOutlineVariant)
        SuccessText("بازگشت به صفحه اصلی", 14, FontWeight.SemiBold, Modifier.fillMaxWidth().clickable(onClick = onBack).padding(vertical = 4.dp), ThemeVariables.primary)
        Box(Modifier.size(48.dp).drawBehind(DrawProgressArc(countdown.intValue)), contentAlignment = Alignment.Center) {
            SuccessText(toPersianDigits(countdown.intValue.toString()), 14, FontWeight.Bold)
        }
        SuccessText("در حال انتقال به صفحه اصلی", 13, FontWeight.SemiBold)
        SuccessText("ثبت تیکت پشتیبانی", 13, FontWeight.SemiBold, Modifier.clickable(onClick = onTickets), ThemeVariables.primary)
    }
}

@Composable
private fun DetailRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        SuccessText(label, 13, FontWeight.Medium)
        SuccessText(value, 13, FontWeight.Bold)
    }
}

@Composable
private fun SuccessText(
    text: String,
    size: Int,
    weight: FontWeight,
    modifier: Modifier = Modifier,
    color: androidx.compose.ui.graphics.Color = ThemeVariables.surfaceOnSurface,
) {
    Text(text, modifier, color = color, fontSize = size.sp, fontWeight = weight, fontFamily = AppFonts.fontFamily, textAlign = TextAlign.Center)
}
