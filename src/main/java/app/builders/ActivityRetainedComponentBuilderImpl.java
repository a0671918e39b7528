/*
 * Builds an activity-retained component from the singletonImpl field. The constructor takes only
 * kind, so singletonImpl has to be assigned before build is called. savedStateHandleHolder returns
 * the same builder so calls can chain, and build hands singletonImpl alone to a new
 * ActivityRetainedComponentImpl.
 */
package app.builders;

import app.hilt.ActivityRetainedComponentImpl;
import app.hilt.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds one retained component for the singleton component set in singletonImpl.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
  public final int kind;

  /**
   * The constructor does not set this field and it is not final, so the creator assigns it
   * directly; until then build passes null on.
   */
  public SingletonComponentImpl singletonImpl;

  public ActivityRetainedComponentBuilderImpl(int kind) {
    this.kind = kind;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    // Each call creates a new component, so two builds from one builder give two components over
    // the same singleton.
    return new ActivityRetainedComponentImpl(singletonImpl);
  }
}
