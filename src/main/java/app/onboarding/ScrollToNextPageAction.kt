/*
 * Animates the given pager one page forward from its current page, suspending until the scroll
 * finishes.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState

class ScrollToNextPageAction(
    private val pagerState: PagerState
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
