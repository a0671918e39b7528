/*
 * Implements the component that spans an activity's configuration changes. It holds the singleton
 * component and one memoized retained lifecycle.
 */
package app.hilt;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import app.components.ActivityComponentBuilderImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final ActivityRetainedComponentImpl selfImpl = this;

  public final SingletonComponentImpl singletonImpl;

  public final Provider lifecycleProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
    // DoubleCheck memoizes the lifecycle, so every call to getActivityRetainedLifecycle on this
    // component returns the same object.
    this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Hands both the singleton component and this retained component to the builder, so the
    // activity components it builds share them.
    return new ActivityComponentBuilderImpl(1, singletonImpl, selfImpl);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }
}
