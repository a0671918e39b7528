/*
 * Binds SplashViewModel into Hilt's view-model map under its class key. It is installed in the
 * ViewModelComponent, so each view-model scope can resolve SplashViewModel through this binding.
 */
package com.briteza.app.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = SplashViewModel.class)
@Module
@InstallIn(ViewModelComponent.class)
public abstract class SplashViewModel_HiltModules$BindsModule {
  /**
   * Private and abstract, so this module can never be constructed.
   */
  private SplashViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(SplashViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(SplashViewModel vm);
}
