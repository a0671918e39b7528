package app.auth

import com.google.gson.Gson
import com.briteza.app.domain.model.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class FeatureFlagRepository(
    private val authRepository: app.domain.repository.AuthRepository,
    private val httpClient: OkHttpClient,
    private val gson: Gson
) : app.domain.repository.FeatureFlagsRepository {

    private val flagsState = MutableStateFlow(FeatureFlags())
    override val flags: StateFlow<FeatureFlags> = flagsState.asStateFlow()

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Requires the AuthRepositoryImpl implementation; any other type fails this cast.
            val auth = authRepository as AuthRepositoryImpl
            // The loginState value is ignored and only triggers re-evaluation. Only changes in
            // whether a session exists pass through.
            combine(
                auth.loginState,
                auth.session.map { it != null }
            ) { _, loggedIn -> loggedIn }
                .distinctUntilChanged()
                .collect { loggedIn ->
                    if (!loggedIn) flagsState.value = FeatureFlags()
                }
        }
    }
}
