package com.briteza.app.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Contributes SplashViewModel to the ViewModel map that Hilt reads inside ViewModelComponent.
 */
@InstallIn(ViewModelComponent.class)
public abstract class SplashViewModel_HiltModules$BindsModule {
  /**
   * Private so the module is never instantiated.
   */
  private SplashViewModel_HiltModules$BindsModule() {
  }

  @HiltViewModelMap
  public abstract ViewModel binds(SplashViewModel vm);
}
