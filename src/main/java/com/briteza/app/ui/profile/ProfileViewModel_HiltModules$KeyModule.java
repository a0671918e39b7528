/*
 * Adds ProfileViewModel's class to Hilt's view-model key set in the ActivityRetainedComponent.
 * This key set tells Hilt's factory which classes to build through Hilt. The boolean value carries
 * no meaning; only the key matters.
 */
package com.briteza.app.ui.profile;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = ProfileViewModel.class)
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ProfileViewModel_HiltModules$KeyModule {
  private ProfileViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoMap
  @LazyClassKey(ProfileViewModel.class)
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
