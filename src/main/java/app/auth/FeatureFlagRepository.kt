/*
 * Keeps a StateFlow of feature flags that follows the signed-in user's package tier. At
 * construction, a background coroutine combines the login state with the session's package id,
 * maps them to a tier name, and downloads that tier's JSON flag file each time the tier changes.
 * Before the first successful download the flags hold the FeatureFlags() defaults. After that,
 * they hold the last values loaded.
 */
package app.auth

import android.util.Log
import com.briteza.app.data.remote.api.dto.FeatureFlagsDto
import com.briteza.app.di.NetworkModule
import com.google.gson.Gson
import com.briteza.app.domain.model.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class FeatureFlagRepository(
    private val authRepository: app.domain.repository.AuthRepository,
    private val httpClient: OkHttpClient,
    private val gson: Gson
) : app.domain.repository.FeatureFlagsRepository {

    private val flagsState = MutableStateFlow(FeatureFlags())
    override val flags: StateFlow<FeatureFlags> = flagsState.asStateFlow()

    init {
        // Nothing keeps a reference to this scope, so the collection runs for the life of the
        // process.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // This requires the AuthRepositoryImpl implementation. Any other type throws
            // ClassCastException here, and no flags are fetched.
            val auth = authRepository as AuthRepositoryImpl
            // The flag file follows the user's tier; only a change of tier fetches again.
            combine(
                auth.loginState,
                auth.session.map { it?.credits?.packageId }
            ) { loggedIn, packageId -> flagsTier(loggedIn, packageId) }
                .distinctUntilChanged()
                .collectLatest { tier -> fetchFlags(tier) }
        }
    }

    // A signed-out user is "notlogin"; the paid tiers 11, 12 and 13 keep their code; anything
    // else is "free".
    private fun flagsTier(loggedIn: Boolean, packageId: Int?): String = when {
        !loggedIn -> "notlogin"
        // For example, a logged-in user with packageId 12 gives "12" and fetches flags.12.json. A
        // packageId of null or 5 gives "free".
        packageId == 11 || packageId == 12 || packageId == 13 -> packageId.toString()
        else -> "free"
    }

    // Downloads the tier's flag file; a failure is logged and leaves the flags as they were.
    private fun fetchFlags(tier: String) {
        val url = "${NetworkModule.flagsUrl}flags.$tier.json"
        runCatching {
            httpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                if (!response.isSuccessful) {
                    Log.w("FeatureFlags", "flags fetch failed: ${response.code} for $url")
                    return
                }
                // Gson parses an empty body to null, which returns without changing the flags.
                val dto = gson.fromJson(response.body?.string().orEmpty(), FeatureFlagsDto::class.java) ?: return
                flagsState.value = FeatureFlags(dto.webSearch, dto.mic, dto.file, dto.photo)
            }
        }.onFailure { Log.w("FeatureFlags", "flags fetch threw for $url", it) }
    }
}
