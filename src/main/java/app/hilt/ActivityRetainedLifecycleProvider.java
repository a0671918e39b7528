/*
 * Supplies the activity-retained lifecycle from Hilt's lifecycle module factory.
 * ActivityRetainedComponentImpl wraps this provider in DoubleCheck, so the lifecycle is created
 * once per component.
 */
package app.hilt;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
  @Override
  public Object get() {
    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
  }
}
