package com.briteza.app.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class ProfileViewModel_HiltModules$KeyModule {
  /**
   * Private so the class cannot be instantiated.
   */
  private ProfileViewModel_HiltModules$KeyModule() {
  }

  /**
   * Returning true records ProfileViewModel's key in the set of known Hilt ViewModels.
   */
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
