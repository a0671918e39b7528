/*
 * Adds HomeViewModel's class to Hilt's view-model key set in the ActivityRetainedComponent,
 * pairing with the binds module that supplies the actual instance.
 */
package com.briteza.app.ui.home;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = HomeViewModel.class)
@Module
@InstallIn({ActivityRetainedComponent.class})
public final class HomeViewModel_HiltModules$KeyModule {
  // Private because Dagger only calls the static provide method.
  private HomeViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(HomeViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
