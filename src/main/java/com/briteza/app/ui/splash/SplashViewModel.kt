package com.briteza.app.ui.splash

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.store.AppDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import app.preferences.PreferenceKeys

@HiltViewModel
class SplashViewModel @Inject constructor(
    appDataStore: AppDataStore
) : ViewModel() {
    /**
     * Emits whether onboarding was finished; false until it is stored. Each collector reads the
     * store on its own.
     */
    val prefsState = appDataStore.dataStore.data
        .map { prefs -> prefs[PreferenceKeys.onboardingCompleted] ?: false }
}
