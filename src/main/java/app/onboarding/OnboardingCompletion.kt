/*
 * Marks onboarding as finished: when invoked, it writes true to the onboarding-completed key in
 * the view model's preference store, then runs onFinish.
 */
package app.onboarding

import androidx.datastore.preferences.core.edit
import app.preferences.PreferenceKeys
import com.briteza.app.ui.onboarding.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

class OnboardingCompletion(
    private val viewModel: OnboardingViewModel,
    private val onFinish: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.store.dataStore.edit { preferences ->
            preferences[PreferenceKeys.onboardingCompleted] = true
        }
        // Runs only after the write completes, because edit suspends until the new preferences are
        // stored.
        onFinish()
    }
}
