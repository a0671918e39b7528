/*
 * Implements the activity component on top of a singleton component and an activity-retained
 * component, both passed in and held for this component's lifetime. The injection methods fill
 * activity fields from singleton providers. The view model methods build a key map of ten Hilt
 * view models and pair it with a fresh view model component builder. Fragment components get this
 * component itself, so they reach the same view model factory path as the activity.
 */
package app.hilt;

import com.briteza.app.MainActivity;
import com.briteza.app.data.remote.api.ApiService;
import com.briteza.app.ui.AppViewModel_HiltModules$KeyModule;
import com.briteza.app.ui.auth.LoginViewModel_HiltModules$KeyModule;
import com.briteza.app.ui.chat.ChatViewModel_HiltModules$KeyModule;
import com.briteza.app.ui.conversations.ConversationsViewModel_HiltModules$KeyModule;
import com.briteza.app.ui.gift.GiftSubscriptionViewModel_HiltModules$KeyModule;
import com.briteza.app.ui.home.HomeViewModel_HiltModules$KeyModule;
import com.briteza.app.ui.onboarding.OnboardingViewModel_HiltModules$KeyModule;
import com.briteza.app.ui.pricing.PricingViewModel_HiltModules$KeyModule;
import com.briteza.app.ui.profile.ProfileViewModel_HiltModules$KeyModule;
import com.briteza.app.ui.splash.SplashViewModel_HiltModules$KeyModule;
import com.briteza.app.ui.util.InAppBrowserActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Map;

import java.util.LinkedHashMap;
import androidx.datastore.core.DataStore;
import app.domain.repository.AuthRepository;
import app.fragment.FragmentComponentBuilderImpl;
import app.store.AppDataStore;
import dagger.internal.LazyClassKeyMap;

@SuppressWarnings("unchecked")
public final class ActivityComponentImpl extends ActivityComponentBase {
  /**
   * Alias for this, passed to fragment component builders so each fragment component links back to
   * this activity component.
   */
  public final ActivityComponentImpl selfImpl = this;

  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public ActivityComponentImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public void injectInAppBrowserActivity(InAppBrowserActivity activity) {
    // Each injection wraps the singleton DataStore in a new AppDataStore. The DataStore provider
    // is double-checked, so every wrapper, in either activity, sits over the same DataStore
    // instance.
    activity.appDataStore = new AppDataStore((DataStore) singletonImpl.dataStoreProvider.get());
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    // Repository and API service come from double-checked singleton providers, so every
    // MainActivity gets the same instances. The first call here triggers creation of their
    // dependency chains.
    activity.authRepository = (AuthRepository) singletonImpl.repositoryProvider.get();
    activity.apiService = (ApiService) singletonImpl.apiServiceProvider.get();
    activity.appDataStore = new AppDataStore((DataStore) singletonImpl.dataStoreProvider.get());
  }

  @Override
  public Map getViewModelKeys() {
    // Builds a map from fully qualified view model class name to the Boolean each key module
    // provides. LinkedHashMap keeps insertion order, and the map is made unmodifiable before
    // LazyClassKeyMap wraps it for lookups by class key.
    Boolean appViewModelKey = AppViewModel_HiltModules$KeyModule.provide();
    Map contributions = new LinkedHashMap();
    contributions.put("com.briteza.app.ui.AppViewModel", appViewModelKey);
    contributions.put("com.briteza.app.ui.chat.ChatViewModel", ChatViewModel_HiltModules$KeyModule.provide());
    contributions.put("com.briteza.app.ui.conversations.ConversationsViewModel",
        ConversationsViewModel_HiltModules$KeyModule.provide());
    contributions.put("com.briteza.app.ui.gift.GiftSubscriptionViewModel",
        GiftSubscriptionViewModel_HiltModules$KeyModule.provide());
    contributions.put("com.briteza.app.ui.home.HomeViewModel", HomeViewModel_HiltModules$KeyModule.provide());
    contributions.put("com.briteza.app.ui.auth.LoginViewModel", LoginViewModel_HiltModules$KeyModule.provide());
    contributions.put("com.briteza.app.ui.onboarding.OnboardingViewModel",
        OnboardingViewModel_HiltModules$KeyModule.provide());
    contributions.put("com.briteza.app.ui.pricing.PricingViewModel", PricingViewModel_HiltModules$KeyModule.provide());
    contributions.put("com.briteza.app.ui.profile.ProfileViewModel", ProfileViewModel_HiltModules$KeyModule.provide());
    contributions.put("com.briteza.app.ui.splash.SplashViewModel", SplashViewModel_HiltModules$KeyModule.provide());
    Map map = contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
    return LazyClassKeyMap.of(map);
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Returns a new builder on each call. The caller must set the SavedStateHandle and the
    // lifecycle before build, or build throws.
    return new ViewModelComponentBuilderImpl(singletonImpl, activityRetainedImpl);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Passes selfImpl so the fragment component can delegate view model factory lookups back to
    // this activity component.
    return new FragmentComponentBuilderImpl(singletonImpl, activityRetainedImpl, selfImpl);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // View components carry no graph state, so the builder is created without component
    // references.
    return new ViewComponentBuilderImpl();
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Recomputes the key map and creates a separate view model component builder on each call,
    // instead of reusing getViewModelComponentBuilder's result. Both are wired to the same
    // singleton and retained components.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonImpl, activityRetainedImpl));
  }
}
