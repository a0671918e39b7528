/*
 * Erases all repository preference keys without resetting in-memory session state.
 */
package app.auth

class ObserveStoreJob(private val repository: AuthRepositoryImpl) {

    suspend operator fun invoke() {
        repository.dataStore.updateData { it.toMutablePreferences().apply { clear() } }
    }
}
