/*
 * Adds AppViewModel's class to Hilt's set of view-model keys in the ActivityRetainedComponent;
 * together with the matching binds module, this lets Hilt recognise the class.
 */
package com.briteza.app.ui;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = AppViewModel.class)
@Module
@InstallIn({ActivityRetainedComponent.class})
public final class AppViewModel_HiltModules$KeyModule {
  // Private because Dagger only calls the static provide method.
  private AppViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(AppViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
