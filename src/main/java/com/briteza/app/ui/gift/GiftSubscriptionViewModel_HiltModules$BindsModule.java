/*
 * Registers GiftSubscriptionViewModel in Hilt's view-model map within the ViewModelComponent,
 * keyed lazily by its class, so Hilt's factory can create it with injected dependencies.
 */
package com.briteza.app.ui.gift;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = GiftSubscriptionViewModel.class)
@Module
@InstallIn({ViewModelComponent.class})
public abstract class GiftSubscriptionViewModel_HiltModules$BindsModule {
  private GiftSubscriptionViewModel_HiltModules$BindsModule() {
  }

  // GiftSubscriptionViewModel needs an @Inject constructor for this binding to resolve.
  @Binds
  @IntoMap
  @LazyClassKey(GiftSubscriptionViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(GiftSubscriptionViewModel vm);
}
