package com.briteza.app.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Contributes ProfileViewModel to the ViewModel map that Hilt reads inside ViewModelComponent.
 */
@InstallIn(ViewModelComponent.class)
public abstract class ProfileViewModel_HiltModules$BindsModule {
  /**
   * Private so the module is never instantiated.
   */
  private ProfileViewModel_HiltModules$BindsModule() {
  }

  @HiltViewModelMap
  public abstract ViewModel binds(ProfileViewModel vm);
}
