/*
 * Keeps the signed-in session in in-memory state flows mirrored to a preferences DataStore. On
 * construction it reads the store once in the background and restores the session if a non-blank
 * access token is stored. saveSession and clearSession write the store first and then update
 * memory, while updateCredits updates memory first and writes the store later. onUnauthorized
 * clears the session and then emits a one-shot event on sessionEventFlow.
 */
package app.auth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.briteza.app.domain.model.AuthSession
import com.briteza.app.domain.model.Credits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.domain.repository.AuthRepository

class AuthRepositoryImpl(
    override val dataStore: DataStore<Preferences>,
) : AuthRepository {

    /**
     * Runs the startup load, the loginState sharing and the updateCredits writes on the IO
     * dispatcher; SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val sessionState = MutableStateFlow<AuthSession?>(null)
    override val session: StateFlow<AuthSession?> = sessionState.asStateFlow()

    /**
     * Holds the current access token, null when signed out; it backs both accessToken and
     * loginState.
     */
    private val creditsState = MutableStateFlow<String?>(null)
    override val accessToken: StateFlow<String?> = creditsState.asStateFlow()

    /**
     * With no replay, an event emitted while nobody collects is lost; with one slot and
     * DROP_LATEST, tryEmit never suspends, and a new event is dropped while a slow collector still
     * has one pending.
     */
    private val sessionEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    override val sessionEventFlow: SharedFlow<Any> = sessionEvents.asSharedFlow()

    /**
     * Eagerly starts at construction, so the value stays current without collectors; it reads
     * false until the mapping first runs.
     */
    override val loginState: StateFlow<Boolean> = creditsState.map { it != null }
        .stateIn(scope, SharingStarted.Eagerly, false)

    init {
        scope.launch {
            // Only the first snapshot is read; later changes made directly to the store are not
            // followed here.
            val prefs = dataStore.data.first()
            prefs[accessTokenKey]?.takeIf { it.isNotBlank() }?.let { token ->
                creditsState.value = token
                sessionState.value = AuthSession(
                    accessToken = token,
                    refreshToken = prefs[refreshTokenKey],
                    userId = prefs[userIdKey],
                    userNameOnSite = prefs[userNameKey],
                    credits = prefs[creditsPackageKey]?.let {
                        Credits(
                            userId = prefs[creditsUserIdKey],
                            packageId = it,
                            permissionType = prefs[creditsPermissionKey] ?: 0,
                            expirationDateTime = prefs[creditsExpirationKey],
                        )
                    },
                    phone = prefs[phoneKey],
                )
            }
        }
    }

    /**
     * The session's keys are removed before memory is reset, so a throwing write leaves the
     * in-memory session in place. The app's own settings (theme, onboarding) stay.
     */
    override suspend fun clearSession() {
        dataStore.updateData { prefs -> prefs.toMutablePreferences().apply { authKeys.forEach { remove(it) } } }
        // Memory is reset only after the store write returns.
        sessionState.value = null
        creditsState.value = null
    }

    override suspend fun onUnauthorized() {
        // Clearing first means collectors reacting to the event already see a null session and
        // token.
        clearSession()
        sessionEvents.tryEmit(Unit)
    }

    override suspend fun saveSession(session: AuthSession) {
        // All fields go in one updateData transaction; null optional fields remove their keys, so
        // values from an earlier session do not survive.
        dataStore.updateData { prefs ->
            prefs.toMutablePreferences().apply {
                this[accessTokenKey] = session.accessToken
                session.refreshToken?.let { this[refreshTokenKey] = it } ?: remove(refreshTokenKey)
                session.userId?.let { this[userIdKey] = it } ?: remove(userIdKey)
                session.userNameOnSite?.let { this[userNameKey] = it } ?: remove(userNameKey)
                session.phone?.let { this[phoneKey] = it } ?: remove(phoneKey)
                writeCreditsPrefs(this, session.credits)
            }
        }
        // If the store write throws, these lines are skipped and memory keeps the previous
        // session.
        sessionState.value = session
        creditsState.value = session.accessToken
    }

    override fun updateCredits(credits: Credits) {
        // With no session in memory, copy is skipped and the session stays null, yet the credits
        // are still written to the store.
        sessionState.value = sessionState.value?.copy(credits = credits)
        // The write runs later on the scope, so returning from this method does not mean the
        // credits are persisted.
        scope.launch {
            dataStore.edit { prefs ->
                writeCreditsPrefs(prefs, credits)
            }
        }
    }

    // Writes the credit fields into the given preferences; null credits remove them.
    private fun writeCreditsPrefs(mutable: MutablePreferences, credits: Credits?) {
        if (credits == null) {
            mutable.remove(creditsUserIdKey)
            mutable.remove(creditsPackageKey)
            mutable.remove(creditsPermissionKey)
            mutable.remove(creditsExpirationKey)
        } else {
            // packageId is always written for non-null credits, so the package key exists exactly
            // when credits were saved, which is the test the startup load uses.
            credits.userId?.let { mutable[creditsUserIdKey] = it } ?: mutable.remove(creditsUserIdKey)
            mutable[creditsPackageKey] = credits.packageId
            mutable[creditsPermissionKey] = credits.permissionType
            credits.expirationDateTime?.let { mutable[creditsExpirationKey] = it } ?: mutable.remove(creditsExpirationKey)
        }
    }

    companion object {
        private val accessTokenKey = stringPreferencesKey("auth_access_token")
        private val refreshTokenKey = stringPreferencesKey("auth_refresh_token")
        private val userIdKey = stringPreferencesKey("auth_user_id")
        private val userNameKey = stringPreferencesKey("auth_user_name_on_site")
        private val phoneKey = stringPreferencesKey("auth_phone")
        private val creditsUserIdKey = stringPreferencesKey("auth_credits_user_id")
        private val creditsPackageKey = intPreferencesKey("auth_credits_package")
        private val creditsPermissionKey = intPreferencesKey("auth_credits_permission_type")
        private val creditsExpirationKey = stringPreferencesKey("auth_credits_expiration")
        /**
         * clearSession removes exactly these keys; a new session key left out of this list would
         * survive sign-out.
         */
        private val authKeys = listOf(
            accessTokenKey,
            refreshTokenKey,
            userIdKey,
            userNameKey,
            phoneKey,
            creditsUserIdKey,
            creditsPackageKey,
            creditsPermissionKey,
            creditsExpirationKey,
        )
    }
}
