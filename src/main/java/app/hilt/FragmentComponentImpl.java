/*
 * Implements the fragment component as a thin layer over its parent activity component, to which
 * it delegates view model factory creation.
 */
package app.hilt;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase {
  public final ActivityComponentImpl activityImpl;

  public FragmentComponentImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
    this.activityImpl = activityImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Fragments therefore use the same view model keys and builder wiring as their activity.
    return activityImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // Returns the same builder class that also serves plain view components. Its build yields a
    // component that satisfies both view interfaces.
    return new ViewComponentBuilderImpl();
  }
}
