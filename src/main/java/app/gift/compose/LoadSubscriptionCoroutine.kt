/*
 * Runs the eligibility check for the session phone; with no phone it is skipped, and missing
 * credits pass package 0.
 */
package app.gift.compose

import com.briteza.app.domain.model.AuthSession
import com.briteza.app.ui.gift.GiftSubscriptionViewModel

internal suspend fun loadSubscription(viewModel: GiftSubscriptionViewModel, auth: AuthSession) {
    viewModel.checkEligibility(auth.phone ?: return, auth.credits?.packageId ?: 0)
}
