/*
 * Writes the dark-mode preference when invoked as a suspend function, storing the negation of
 * reverse, so reverse false stores true.
 */
package app.hilt

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.preferences.PreferenceKeys
import com.briteza.app.MainActivity
import kotlinx.coroutines.CoroutineScope

class AppDataStoreWriter(
    private val activity: MainActivity,
    private val reverse: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the write runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = activity.appDataStore
        val value = !reverse
        @Suppress("UNCHECKED_CAST")
        val dataStore = prefs.dataStore as DataStore<Preferences>
        dataStore.edit { it[PreferenceKeys.darkModeKey] = value }
    }
}
