package app.onboarding

import androidx.datastore.preferences.core.edit
import com.briteza.app.ui.onboarding.OnboardingViewModel

class OnboardingCompletion(
    private val viewModel: OnboardingViewModel,
    private val onFinish: () -> Unit
) : suspend () -> Unit {

    /**
     * The completion flag is written before onFinish. If the edit throws, onFinish is never
     * reached.
     */
    override suspend operator fun invoke() {
        viewModel.store.dataStore.edit { preferences ->
            preferences[PreferenceKeys.onboardingCompleted] = true
        }
        onFinish()
    }
}
