/*
 * Adds GiftSubscriptionViewModel's class to Hilt's view-model key set in the
 * ActivityRetainedComponent, pairing with the binds module that supplies the actual instance.
 */
package com.briteza.app.ui.gift;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = GiftSubscriptionViewModel.class)
@Module
@InstallIn({ActivityRetainedComponent.class})
public final class GiftSubscriptionViewModel_HiltModules$KeyModule {
  // Private because Dagger only calls the static provide method.
  private GiftSubscriptionViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(GiftSubscriptionViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
