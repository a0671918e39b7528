package app.hilt;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import o1.c_2;

/**
 * Adapts the library's retained-lifecycle factory to the get() shape used by the component's
 * provider fields.
 */
public final class ActivityRetainedLifecycleProvider implements c_2 {
  @Override
  public Object get() {
    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
  }
}
