package app.hilt

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.datastore.AppDataStore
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
import o1.c_2

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    val container: SingletonComponentImpl,
    val module: ViewModelComponentImpl,
    val id: Int,
) : c_2<Any?> {
    override fun get(): Any? {
        return when (id) {
            0 -> AppViewModel(container.authRepositoryProvider.get(), container.networkMonitorProvider.get())
            1 -> ChatViewModel(module.savedStateHandle, container.aiChatRepositoryProvider.get(), container.authRepositoryProvider.get(), container.featureFlagsRepositoryProvider.get())
            2 -> ConversationsViewModel(container.authRepositoryProvider.get(), container.aiThreadSourceProvider.get())
            3 -> {
                val service = container.apiServiceProvider.get() as ApiService
                GiftSubscriptionViewModel(container.authRepositoryProvider.get(), service)
            }
            4 -> HomeViewModel(
                AppDataStore().also { it.dataStore = module.singletonImpl.aiQuestionsRepositoryProvider.get() },
                container.authRepositoryProvider.get(),
                container.apiServiceProvider.get() as ApiService,
                container.featureFlagsRepositoryProvider.get(),
            )
            5 -> {
                val service = container.apiServiceProvider.get() as ApiService
                LoginViewModel(container.authRepositoryProvider.get(), service)
            }
            6 -> OnboardingViewModel(AppDataStore(module.singletonImpl.dataStoreProvider.get() as DataStore<Preferences>))
            7 -> PricingViewModel(container.authRepositoryProvider.get(), container.apiServiceProvider.get() as ApiService)
            8 -> ProfileViewModel(container.authRepositoryProvider.get())
            9 -> SplashViewModel(AppDataStore(module.singletonImpl.dataStoreProvider.get() as DataStore<Preferences>))
            else -> throw AssertionError(id)
        }
    }
}
