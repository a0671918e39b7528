package app.domain.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.briteza.app.domain.model.AuthSession
import com.briteza.app.domain.model.Credits
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in session: kept in memory and in the preferences store.
 */
interface AuthRepository {
    val dataStore: DataStore<Preferences>
    val session: StateFlow<AuthSession?>
    val sessionFlow: Flow<AuthSession?> get() = session
    val accessToken: StateFlow<String?>
    val loginState: StateFlow<Boolean>
    val sessionEventFlow: SharedFlow<Any>

    suspend fun saveSession(session: AuthSession)

    suspend fun clearSession()

    fun updateCredits(credits: Credits)

    /** A request came back 401: the session is no longer valid. */
    suspend fun onUnauthorized()
}
