/*
 * Creates one view model per call, with the type chosen by id 0 through 9. Each is wired with
 * dependencies fetched from the container's providers, or, for onboarding and splash, with a
 * DataStore reached through module.singletonImpl. Every dependency comes from a fresh get() and is
 * cast to the type the constructor expects, so a provider that returns another type fails with a
 * ClassCastException at creation. Only ChatViewModel receives the module's savedStateHandle. An id
 * outside 0..9 throws an AssertionError carrying the id.
 */
package app.hilt

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.device.NetworkMonitor
import app.domain.repository.AiChatRepository
import app.domain.repository.AiChatThreadSource
import app.domain.repository.AiQuestionsRepository
import app.domain.repository.AuthRepository
import app.domain.repository.FeatureFlagsRepository
import app.store.AppDataStore
import com.briteza.app.data.remote.api.ApiService
import com.briteza.app.ui.AppViewModel
import com.briteza.app.ui.auth.LoginViewModel
import com.briteza.app.ui.chat.ChatViewModel
import com.briteza.app.ui.conversations.ConversationsViewModel
import com.briteza.app.ui.gift.GiftSubscriptionViewModel
import com.briteza.app.ui.home.HomeViewModel
import com.briteza.app.ui.onboarding.OnboardingViewModel
import com.briteza.app.ui.pricing.PricingViewModel
import com.briteza.app.ui.profile.ProfileViewModel
import com.briteza.app.ui.splash.SplashViewModel
import dagger.internal.Provider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    val container: SingletonComponentImpl,
    val module: ViewModelComponentImpl,
    val id: Int,
) : Provider<Any?> {
    /**
     * Each call constructs a new view model; whether dependencies are shared depends on what the
     * container providers return.
     */
    override fun get(): Any? {
        return when (id) {
            0 -> AppViewModel(container.repositoryProvider.get() as AuthRepository, container.storeProvider.get() as NetworkMonitor)
            1 -> ChatViewModel(module.savedStateHandle, container.sseRepositoryProvider.get() as AiChatRepository, container.repositoryProvider.get() as AuthRepository, container.remoteSourceProvider.get() as FeatureFlagsRepository)
            2 -> ConversationsViewModel(container.repositoryProvider.get() as AuthRepository, container.apiRepositoryProvider.get() as AiChatThreadSource)
            3 -> {
                // Cases 3 and 5 fetch the ApiService first, so its provider runs before the
                // AuthRepository provider.
                val service = container.apiServiceProvider.get() as ApiService
                GiftSubscriptionViewModel(container.repositoryProvider.get() as AuthRepository, service)
            }
            4 -> HomeViewModel(
                container.apiRemoteProvider.get() as AiQuestionsRepository,
                container.repositoryProvider.get() as AuthRepository,
                container.apiServiceProvider.get() as ApiService,
                container.remoteSourceProvider.get() as FeatureFlagsRepository,
            )
            5 -> {
                val service = container.apiServiceProvider.get() as ApiService
                LoginViewModel(container.repositoryProvider.get() as AuthRepository, service)
            }
            // Onboarding and splash each wrap the DataStore in a new AppDataStore instance per
            // call.
            6 -> OnboardingViewModel(AppDataStore(module.singletonImpl.dataStoreProvider.get() as DataStore<Preferences>))
            7 -> PricingViewModel(container.repositoryProvider.get() as AuthRepository, container.apiServiceProvider.get() as ApiService)
            8 -> ProfileViewModel(container.repositoryProvider.get() as AuthRepository)
            9 -> SplashViewModel(AppDataStore(module.singletonImpl.dataStoreProvider.get() as DataStore<Preferences>))
            else -> throw AssertionError(id)
        }
    }
}
