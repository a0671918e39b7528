package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Keys of the app's own settings in the preferences store; the session's keys live with the
 * session store.
 */
object PreferenceKeys {
    val darkModeKey = booleanPreferencesKey("dark_mode")
    val onboardingCompleted = booleanPreferencesKey("onboarding_completed")
}
