/*
 * Draws the onboarding screen as a skip row, then a horizontal pager showing each page's animation
 * or image with dots, title and description, then a primary button. The caller supplies the pager
 * state, page list, coroutine scope and onNext callback. The skip button calls onNext, and so does
 * the primary button on the last page. On earlier pages the primary button launches a one-page
 * animated scroll in the given scope. The pager's page count must not exceed the size of the pages
 * list, because page content is looked up by pager position.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnboardingSurface(
    private val pagerState: PagerState,
    private val pages: List<OnboardingPage>,
    private val onNext: () -> Unit,
    private val scope: CoroutineScope
) {

    /**
     * Reads pagerState.currentPage during composition, so the dots and the button label recompose
     * when the settled page changes. The dots use currentPage rather than pageIndex, so a page
     * being swiped in shows the old selection until the pager settles.
     */
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = ThemeVariables.surfaceContainerLowest
        ) {
            // The insets keep the skip row clear of the status bar and the bottom button clear of
            // the navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ==================== Skip Button ====================

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Skip calls onNext, the same callback the last page's button uses, rather
                    // than scrolling one page forward.
                    SkipButton(onClick = onNext)
                }

                // ==================== Page Content ====================

                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) { pageIndex ->
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Throws if the pager state reports more pages than the list holds; for
                        // example, a page count of 4 with 3 pages fails at index 3.
                        val page = pages[pageIndex]

                        // Lottie takes precedence when both resources are set; the image is used
                        // only when lottieRes is null.
                        if (page.lottieRes != null) {
                            // The composition loads asynchronously and is null until it is ready,
                            // so the animation area stays blank for the first frames.
                            val composition by rememberLottieComposition(
                                LottieCompositionSpec.RawRes(page.lottieRes)
                            )
                            // Weight 1f gives the animation whatever height is left after the
                            // dots, the title, the spacer and the fixed 135dp description.
                            LottieAnimation(
                                composition = composition,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(start = 16.dp, end = 16.dp),
                                iterations = LottieConstants.IterateForever,
                            )
                        } else {
                            // The non-null assertion throws if a page sets neither resource.
                            Image(
                                painter = painterResource(id = page.imageRes!!),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                contentScale = ContentScale.Fit
                            )
                        }

                        // Dots indicator

                        DotsIndicator(
                            pageCount = pages.size,
                            selectedIndex = pagerState.currentPage,
                            modifier = Modifier.padding(vertical = 16.dp)
                        )

                        // Title

                        Text(
                            text = page.title,
                            style = TextStyle(
                                fontSize = 20.sp,
                                lineHeight = 27.sp,
                                fontFamily = AppFonts.headingFont,
                                fontWeight = FontWeight.Bold,
                                color = ThemeVariables.surfaceOnSurface,
                                textAlign = TextAlign.Center,
                            ),
                            modifier = Modifier.width(328.dp),
                        )

                        // Fixed 12dp gap between the title, which is capped at 328dp wide so long
                        // titles wrap centred, and the description.
                        Spacer(modifier = Modifier.height(12.dp))

                        // Description

                        Text(
                            text = page.description,
                            style = TextStyle(
                                fontSize = 14.sp,
                                lineHeight = 26.6.sp,
                                fontFamily = AppFonts.bodyFont,
                                fontWeight = FontWeight.Normal,
                                color = ThemeVariables.surfaceOnSurfaceVariant,
                                textAlign = TextAlign.Center,
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(135.dp),
                        )
                    }
                }

                // The pager takes all leftover height through its weight, so this gap and the
                // button below keep their natural sizes at the bottom.
                Spacer(modifier = Modifier.height(16.dp))

                // ==================== Next Button ====================

                val isLastPage = pagerState.currentPage == pages.size - 1
                // With 3 pages the last index is 2, so the label and the action switch only when
                // currentPage is 2. With an empty list nothing equals -1, so the button always
                // scrolls.
                PrimaryButton(
                    text = if (isLastPage) "شروع" else "مرحله بعد",
                    onClick = {
                        // On the last page finish, otherwise move on to the next page
                        if (isLastPage) {
                            onNext()
                        } else {
                            // onClick is not a suspend context, so the suspending scroll runs in
                            // the caller's scope, which must stay active while the screen is
                            // shown.
                            scope.launch {
                                ScrollToNextPageAction(pagerState)()
                            }
                        }
                    }
                )

                // Bottom margin below the button, above the navigation bar inset.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
