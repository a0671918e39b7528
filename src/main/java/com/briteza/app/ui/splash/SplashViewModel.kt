package com.briteza.app.ui.splash

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import datastore.AppDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import preferences.PreferenceKeys

@HiltViewModel
class SplashViewModel @Inject constructor(
    appDataStore: AppDataStore
) : ViewModel() {
    /**
     * Emits null while no auth token is stored. Each collector reads the store on its own.
     */
    val prefsState = appDataStore.dataStore.data
        .map { prefs -> prefs[PreferenceKeys.AUTH_TOKEN] }
}
