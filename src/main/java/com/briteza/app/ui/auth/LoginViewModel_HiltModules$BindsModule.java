/*
 * Registers LoginViewModel in Hilt's view-model map within the ViewModelComponent, keyed lazily by
 * its class, so Hilt's factory can create it with injected dependencies.
 */
package com.briteza.app.ui.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = LoginViewModel.class)
@Module
@InstallIn({ViewModelComponent.class})
public abstract class LoginViewModel_HiltModules$BindsModule {
  private LoginViewModel_HiltModules$BindsModule() {
  }

  // LoginViewModel needs an @Inject constructor for this binding to resolve.
  @Binds
  @IntoMap
  @LazyClassKey(LoginViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(LoginViewModel vm);
}
