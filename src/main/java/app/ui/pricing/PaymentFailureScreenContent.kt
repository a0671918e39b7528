/*
 * Renders a full-screen payment-failure page with a centered error icon, a title, a refund notice
 * and an outlined back button, plus a tappable support row pinned to the bottom. The constructor
 * supplies both actions: onBackClick runs when the back button is tapped, and uriHandler opens the
 * support page when the bottom row is tapped. Because invoke is marked @Composable, it can only be
 * called from within composition.
 */
package app.ui.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briteza.app.R
import app.ui.theme.AppFonts
import app.ui.callbacks.ComposeContent
import app.ui.theme.ThemeVariables

class PaymentFailureScreenContent(
	val uriHandler: UriHandler,
	val onBackClick: () -> Unit,
) : ComposeContent {

	@Composable
	override fun invoke() {
		// Modifier order matters here: the background is applied first, so it fills the whole
		// screen, while the later system-bar insets and the 24dp margin shrink only the content
		// area. This keeps both the centered column and the bottom row clear of the bars.
		Box(
			modifier = Modifier
				.fillMaxSize()
				.background(color = ThemeVariables.surfaceContainerLowest)
				.statusBarsPadding()
				.navigationBarsPadding()
				.padding(24.dp),
		) {
			// The column fills the same box that the support row is aligned in, so its content is
			// centered on the full padded height and the row overlays it rather than stacking
			// below it.
			Column(
				modifier = Modifier.fillMaxSize(),
				horizontalAlignment = Alignment.CenterHorizontally,
				verticalArrangement = Arrangement.Center,
			) {
				// The icon is decorative: its contentDescription is null, so screen readers skip
				// it and announce the title text that follows.
				Icon(
					painter = painterResource(R.drawable.ic_error),
					contentDescription = null,
					modifier = Modifier
						.padding(1.dp)
						.size(80.dp),
					tint = ThemeVariables.error,
				)

				Spacer(modifier = Modifier.height(24.dp))

				// The title uses the error color and semibold weight, matching the icon so that
				// the failure reads as a single unit.
				Text(
					text = "پرداخت ناموفق",
					style = TextStyle(
						color = ThemeVariables.error,
						fontSize = ThemeVariables.fontSize16,
						fontWeight = FontWeight.SemiBold,
						fontFamily = AppFonts.fontFamily,
						textAlign = TextAlign.Center,
						lineHeight = 24.sp,
					),
				)

				Spacer(modifier = Modifier.height(16.dp))

				// This notice says that any amount taken from the account is returned within 72
				// hours; its normal weight and on-surface color set it apart from the title.
				Text(
					text = "چنانچه مبلغی از حساب شما کسر شده باشد تا ۷۲ ساعت آینده برگشت داده میشود",
					style = TextStyle(
						color = ThemeVariables.surfaceOnSurface,
						fontSize = ThemeVariables.fontSize16,
						fontWeight = FontWeight.Normal,
						fontFamily = AppFonts.fontFamily,
						textAlign = TextAlign.Center,
						lineHeight = 24.sp,
					),
				)

				Spacer(modifier = Modifier.height(32.dp))

				// The fixed 85 by 40 dp size keeps the button the same whatever the label's
				// length. Because clickable comes before padding, the whole bordered area responds
				// to taps, not just the label.
				Row(
					modifier = Modifier
						.height(40.dp)
						.width(85.dp)
						.border(
							width = 1.dp,
							color = ThemeVariables.surfaceOutline,
							shape = RoundedCornerShape(8.dp),
						)
						.clickable(onClick = onBackClick)
						.padding(horizontal = 12.dp),
					horizontalArrangement = Arrangement.Center,
					verticalAlignment = Alignment.CenterVertically,
				) {
					Text(
						text = "بازگشت",
						style = TextStyle(
							color = ThemeVariables.primary,
							fontSize = ThemeVariables.fontSize16,
							fontWeight = FontWeight.SemiBold,
							fontFamily = AppFonts.fontFamily,
							textAlign = TextAlign.Center,
							lineHeight = 24.sp,
						),
					)
				}
			}

			// Support links at bottom
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.align(Alignment.BottomCenter)
					.clickable {
						// Tapping anywhere across the full-width row, including the 8dp padding
						// applied after clickable, passes the support address to the platform URI
						// handler.
						uriHandler.openUri("https://support.example/")
					}
					.padding(8.dp),
				horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
				verticalAlignment = Alignment.Bottom,
			) {
				// The muted prompt uses the smaller 12 size, so the primary-colored icon and label
				// that follow stand out as the actionable part.
				Text(
					text = "سوالی دارید؟",
					style = TextStyle(
						color = ThemeVariables.surfaceOnSurfaceVariant,
						fontSize = ThemeVariables.fontSize12,
						fontWeight = FontWeight.Normal,
						fontFamily = AppFonts.fontFamily,
						textAlign = TextAlign.Right,
						lineHeight = 18.sp,
					),
				)

				// Like the error icon, this one carries no description and is skipped by
				// accessibility services.
				Icon(
					painter = painterResource(R.drawable.ic_help_circle),
					contentDescription = null,
					modifier = Modifier.size(16.dp),
					tint = ThemeVariables.primary,
				)

				Text(
					text = "درخواست پشتیبانی",
					style = TextStyle(
						color = ThemeVariables.primary,
						fontSize = ThemeVariables.fontSize12,
						fontWeight = FontWeight.Normal,
						fontFamily = AppFonts.fontFamily,
						textAlign = TextAlign.Center,
						lineHeight = 18.sp,
					),
				)
			}
		}
	}
}
