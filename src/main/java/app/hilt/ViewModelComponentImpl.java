/*
 * Implements the per-view-model component. It holds one SavedStateHandle and ten ViewModelFactory
 * providers, each given a distinct index. getHiltViewModelMap exposes those factories keyed by
 * class name, using the same names as the key map in ActivityComponentImpl, so Hilt's factory can
 * find the provider for a requested view model. It registers no assisted view models.
 */
package app.hilt;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;
import java.util.Map;

import java.util.LinkedHashMap;
import dagger.internal.LazyClassKeyMap;

@SuppressWarnings("unchecked")
public final class ViewModelComponentImpl extends ViewModelComponentBase {
  public final SingletonComponentImpl singletonImpl;

  public final SavedStateHandle savedStateHandle;

  public final ViewModelFactory appViewModelProvider;

  public final ViewModelFactory chatViewModelProvider;

  public final ViewModelFactory conversationsViewModelProvider;

  public final ViewModelFactory giftViewModelProvider;

  public final ViewModelFactory homeViewModelProvider;

  public final ViewModelFactory loginViewModelProvider;

  public final ViewModelFactory onboardingViewModelProvider;

  public final ViewModelFactory pricingViewModelProvider;

  public final ViewModelFactory profileViewModelProvider;

  public final ViewModelFactory splashViewModelProvider;

  public ViewModelComponentImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl, SavedStateHandle savedStateHandleParam) {
    this.singletonImpl = singletonImpl;
    this.savedStateHandle = savedStateHandleParam;
    // Each factory gets the singleton component, this component and a distinct index from 0 to 9.
    // The fields are paired with the map keys below in the same order.
    this.appViewModelProvider = new ViewModelFactory(singletonImpl, this, 0);
    this.chatViewModelProvider = new ViewModelFactory(singletonImpl, this, 1);
    this.conversationsViewModelProvider = new ViewModelFactory(singletonImpl, this, 2);
    this.giftViewModelProvider = new ViewModelFactory(singletonImpl, this, 3);
    this.homeViewModelProvider = new ViewModelFactory(singletonImpl, this, 4);
    this.loginViewModelProvider = new ViewModelFactory(singletonImpl, this, 5);
    this.onboardingViewModelProvider = new ViewModelFactory(singletonImpl, this, 6);
    this.pricingViewModelProvider = new ViewModelFactory(singletonImpl, this, 7);
    this.profileViewModelProvider = new ViewModelFactory(singletonImpl, this, 8);
    this.splashViewModelProvider = new ViewModelFactory(singletonImpl, this, 9);
  }

  @Override
  public Map getHiltViewModelMap() {
    // Keys are the same ten class names used in ActivityComponentImpl.getViewModelKeys, each
    // mapped to that view model's factory field.
    Map contributions = new LinkedHashMap();
    contributions.put("com.briteza.app.ui.AppViewModel", appViewModelProvider);
    contributions.put("com.briteza.app.ui.chat.ChatViewModel", chatViewModelProvider);
    contributions.put("com.briteza.app.ui.conversations.ConversationsViewModel", conversationsViewModelProvider);
    contributions.put("com.briteza.app.ui.gift.GiftSubscriptionViewModel", giftViewModelProvider);
    contributions.put("com.briteza.app.ui.home.HomeViewModel", homeViewModelProvider);
    contributions.put("com.briteza.app.ui.auth.LoginViewModel", loginViewModelProvider);
    contributions.put("com.briteza.app.ui.onboarding.OnboardingViewModel", onboardingViewModelProvider);
    contributions.put("com.briteza.app.ui.pricing.PricingViewModel", pricingViewModelProvider);
    contributions.put("com.briteza.app.ui.profile.ProfileViewModel", profileViewModelProvider);
    contributions.put("com.briteza.app.ui.splash.SplashViewModel", splashViewModelProvider);
    // Made unmodifiable and then wrapped in LazyClassKeyMap, so callers can look providers up by
    // class.
    Map map = contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
    return LazyClassKeyMap.of(map);
  }

  @Override
  public Map getHiltViewModelAssistedMap() {
    // Returns an empty map: this component registers no assisted view model factories.
    return Collections.emptyMap();
  }
}
