/*
 * Shows a full-screen offline page made of a caller-supplied image, a fixed emblem drawable, a
 * bold title and a wrapping explanation, with a back button at the bottom that only invokes
 * onBack. All content sits in one horizontally centered Column. Fixed-height spacers set the gaps,
 * and two weighted spacers split whatever height is left. The private BackButton draws the button
 * and takes its outer padding from the caller.
 */
package app.browser

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables
import com.briteza.app.R

/**
 * Offline screen.
 *
 * The UI is intentionally minimal:
 * - the given image at top,
 * - centered emblem asset,
 * - two-line Persian message,
 * - one back button.
 */
@Composable
fun NoInternetScreen(
    @DrawableRes imageRes: Int,
    onBack: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = ThemeVariables.surfaceContainerLowest
    ) {
        // The status and navigation bar paddings keep content clear of the system bars, so the
        // 88dp top gap is measured from below the status bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(88.dp))

            // A null contentDescription marks both images as decorative, so accessibility services
            // skip them.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier.height(57.99232.dp)
            )

            // This spacer and the weight 1f spacer below share the leftover height in a 0.5 to 1
            // ratio. With 300dp left over, 100dp goes above the emblem and 200dp goes between the
            // message and the button, so the emblem sits in the upper part of the free space.
            Spacer(modifier = Modifier.weight(0.5f))

            Image(
                painter = painterResource(id = R.drawable.image_no_internet_icon),
                contentDescription = null,
                modifier = Modifier.width(265.68951.dp)
            )

            Spacer(modifier = Modifier.height(52.dp))

            Text(
                text = "عدم اتصال به اینترنت",
                style = TextStyle(
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp,
                    lineHeight = 27.sp,
                    textAlign = TextAlign.Center,
                    color = ThemeVariables.surfaceOnSurface
                )
            )

            Spacer(modifier = Modifier.height(12.dp))

            // fillMaxWidth plus 24dp horizontal padding makes the centered message wrap inside
            // fixed side margins rather than stretch to the screen edges.
            Text(
                text = "از اتصال خود به اینترنت اطمینان حاصل کنید سپس مجددا تلاش کنید.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                style = TextStyle(
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 14.sp,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.Center,
                    color = ThemeVariables.surfaceOnSurfaceVariant
                )
            )

            Spacer(modifier = Modifier.weight(1f))

            BackButton(
                onClick = onBack,
                modifier = Modifier.padding(horizontal = 24.dp)
            )

            // The bottom gap keeps the button 24dp above the navigation bar inset.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

// A full-width button that leaves the offline screen.
@Composable
private fun BackButton(onClick: () -> Unit, modifier: Modifier) {
    // The caller's modifier comes first in the chain, so its 24dp padding is applied before
    // background and clickable. This insets both the rounded fill and the tap area from the screen
    // edges.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(ThemeVariables.primary, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = "بازگشت", color = ThemeVariables.primaryOnPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.fontFamily)
    }
}
