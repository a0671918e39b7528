/*
 * Empty component object that satisfies the service, view and view-with-fragment component
 * interfaces at once. ViewComponentBuilderImpl can therefore return it from both view builder
 * roles.
 */
package app.hilt;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewWithFragmentComponentImpl implements ServiceComponent, GeneratedComponent, ViewComponent, ViewWithFragmentComponent {}
