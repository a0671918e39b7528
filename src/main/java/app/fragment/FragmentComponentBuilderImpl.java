/*
 * Creates fragment components under an existing chain of singleton, retained and activity
 * components. The constructor sets all three parents once. fragment returns the same builder so it
 * can be chained. build passes the three parents, in that order, to a new FragmentComponentImpl.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import app.hilt.ActivityComponentImpl;
import app.hilt.ActivityRetainedComponentImpl;
import app.hilt.FragmentComponentImpl;
import app.hilt.SingletonComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds fragment components that share the activity component they were created from.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public final ActivityComponentImpl activityImpl;

  public FragmentComponentBuilderImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
    this.activityImpl = activityImpl;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // The fragment argument is not stored; what the built component holds comes only from the
    // three parents.
    return this;
  }

  @Override
  public FragmentComponent build() {
    // Each call returns a new component, and components from one builder share one activity
    // component.
    return new FragmentComponentImpl(singletonImpl, activityRetainedImpl, activityImpl);
  }
}
