/*
 * Creates activity components that sit under a given pair of singleton and retained components.
 * The constructor fixes both parents, and they never change. activity returns the same builder so
 * it can be chained before build. Each build call makes a new ActivityComponentImpl from those two
 * parents.
 */
package app.components;

import android.app.Activity;

import app.hilt.ActivityComponentImpl;
import app.hilt.ActivityRetainedComponentImpl;
import app.hilt.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds one activity component under the singleton and retained components it was given.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
  public final int kind;

  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public ActivityComponentBuilderImpl(int kind, SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    this.kind = kind;
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // The activity argument does not reach the built component; only the two parents go into it.
    return this;
  }

  @Override
  public ActivityComponent build() {
    // Two builds from one builder give separate components that share the same parents.
    return new ActivityComponentImpl(singletonImpl, activityRetainedImpl);
  }
}
