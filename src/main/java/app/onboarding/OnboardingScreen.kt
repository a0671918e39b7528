/*
 * Builds a four-page onboarding pager laid out right to left, plus the stateless button and
 * page-dot helpers styled from the app theme. OnboardingScreen keeps the page list and pager state
 * across recompositions. It forces right-to-left layout for everything beneath it and passes those
 * values and a coroutine scope to OnboardingSurface. The value OnboardingSurface returns is then
 * called as a composable. Finishing goes through the view model's onFinish, which receives the
 * caller's onFinish callback rather than the screen calling it directly.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.briteza.app.R
import com.briteza.app.ui.onboarding.OnboardingViewModel
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables

/**
 * The default model comes from hiltViewModel, so it is scoped to the nearest ViewModelStoreOwner
 * and shared with anything else that requests the same view model type there.
 */
@Composable
fun OnboardingScreen(
    onFinish: () -> Unit,
    model: OnboardingViewModel = hiltViewModel(),
) {
    // remember has no keys, so the list is built once when the screen enters composition and the
    // same instance is reused on every recomposition; the pager reads its size.
    val pages = remember {
        listOf(
            OnboardingPage(
                imageRes = R.drawable.onboarding_0,
                title = "اطلاعات بیش از ۲۰ منبع داده‌ در هوش نمونه",
                description =
                    "نمونه با جمع‌آوری و تحلیل اطلاعات بیش از 2.5 میلیون شرکت، 5 " +
                            "میلیون عضو هیئت‌مدیره و 3 میلیون محصول از 30 پایگاه " +
                            "معتبر داده، به شما امکان می‌دهد اطلاعات جامع شرکت‌ها، " +
                            "اشخاص، محصولات و ارتباطات میان آن‌ها را در بستر هوش نمونه " +
                            "مشاهده کنید."
            ),
            OnboardingPage(
                imageRes = R.drawable.onboarding_1,
                title = "احاطه بر ساختار مالکیت و مدیریت شرکت‌ها",
                description =
                    "هوش نمونه با نمایش یکپارچه‌ی ترکیب هیئت‌مدیره، ساختار و ارتباطات " +
                            "میان اشخاص و شرکت‌ها و شاخص‌های ریسک مرتبط، تصویری شفاف از " +
                            "ساختار مالکیت و مدیریت هر شرکت ارائه می‌دهد؛ تصویری که مبنای " +
                            "تصمیم‌های دقیق‌تر و کم‌ریسک‌تر خواهد بود."
            ),
            OnboardingPage(
                imageRes = R.drawable.onboarding_2,
                title = "آگاهی از فعالیت دقیق شرکت‌ها",
                description =
                    "هوش نمونه با ساختاربندی اطلاعات بیش از ۳ میلیون محصول، تحلیل " +
                            "بیش از ۳ هزار صنعت بر اساس کدهای HS و ISIC و گردآوری " +
                            "هزاران عنوان مجوز رسمی، فعالیت شرکت‌ها را به‌صورت " +
                            "دقیق و طبقه‌بندی‌شده نمایش می‌دهد."
            ),
            OnboardingPage(
                imageRes = R.drawable.onboarding_3,
                title = "شناخت دقیق بازیگران بازار",
                description =
                    "در جهان امروز، هیچ گام تجاری هوشمندانه‌ای بدون شناخت بازیگران بازار " +
                            "صورت نمی‌پذیرد. با کمک هوش نمونه، با پرسیدن چند سوال کوتاه به‌سرعت " +
                            "تصویر روشنی از جایگاه خودتان، رقبایتان و جریان واقعی عرضه و تقاضا در " +
                            "بازار به دست می‌آورید."
            )
        )
    }

    // The page count is read lazily through the lambda; with the four pages above the pager has
    // indices 0 through 3.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    // This scope is cancelled when the screen leaves composition, so coroutines launched with it
    // stop with the screen.
    val coroutineScope = rememberCoroutineScope()

    // Everything inside, the pager included, lays out right to left, so Row children run from the
    // right edge and auto-mirrored icons flip.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The trailing call invokes the composable that OnboardingSurface returns; without it
        // nothing from the surface would be emitted.
        OnboardingSurface(
            pagerState = pagerState,
            pages = pages,
            onNext = { model.onFinish(onFinish) },
            scope = coroutineScope,
        )()
    }
}

/**
 * Stateless full-width action button that renders the given text and reports taps through onClick.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit
) {
    // Modifier order matters here: clip comes before clickable so the ripple stays inside the
    // rounded corners, and padding comes after clickable so the padded area also receives taps.
    Row(
        modifier = Modifier
            .width(328.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(ThemeVariables.color.primary, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
        horizontalArrangement =
            Arrangement.spacedBy(
                space = 0.dp,
                alignment = Alignment.CenterHorizontally
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = ThemeVariables.color.primary_on_primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp
            )
        )
    }
}

/**
 * Pill-shaped skip control with a fixed label and arrow. A 100dp corner radius on a 40dp height
 * fully rounds the ends. The arrow has no content description because the label already names the
 * action. Under the right-to-left layout the label sits at the right and the auto-mirrored forward
 * arrow points left.
 */
@Composable
fun SkipButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .width(123.dp)
            .height(40.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(ThemeVariables.color.primary_container, RoundedCornerShape(100.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        horizontalArrangement =
            Arrangement.spacedBy(
                space = 4.dp,
                alignment = Alignment.CenterHorizontally
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "رد کردن",
            style = TextStyle(
                color = ThemeVariables.color.primary_on_primary_container,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.fontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp
            )
        )
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = ThemeVariables.color.primary_on_primary_container
        )
    }
}

/**
 * Draws one dot per page and widens the selected one. There is no range check, so pageCount 0
 * gives an empty row and an out-of-range selectedIndex highlights no dot.
 */
@Composable
fun DotsIndicator(
    pageCount: Int,
    selectedIndex: Int,
    modifier: Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        repeat(pageCount) { index ->
            val isSelected = index == selectedIndex

            // The selected dot grows from 8dp to 10dp wide while staying 8dp tall. The 20dp radius
            // exceeds half the height, so both shapes are drawn with fully rounded ends.
            Box(
                modifier = Modifier
                    .width(if (isSelected) 10.dp else 8.dp)
                    .height(8.dp)
                    .background(
                        color = if (isSelected) ThemeVariables.color.primary
                        else ThemeVariables.color.surface_outline_variant,
                        shape = RoundedCornerShape(20.dp)
                    )
            )
        }
    }
}
