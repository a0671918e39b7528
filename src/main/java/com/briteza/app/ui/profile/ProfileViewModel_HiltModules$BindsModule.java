/*
 * Registers ProfileViewModel in Hilt's view-model map. Installed in the ViewModelComponent, it
 * binds the view model under its class key so that Hilt's view-model factory can supply it when
 * ProfileViewModel is requested.
 */
package com.briteza.app.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = ProfileViewModel.class)
@Module
@InstallIn(ViewModelComponent.class)
public abstract class ProfileViewModel_HiltModules$BindsModule {
  /**
   * The constructor is private and the class is abstract, so it cannot be instantiated.
   */
  private ProfileViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @LazyClassKey(ProfileViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(ProfileViewModel vm);
}
