/*
 * Entry point installed in the ActivityComponent that declares one method for injecting an
 * InAppBrowserActivity's members.
 */
package com.briteza.app.ui.util;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InAppBrowserActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface InAppBrowserActivity_GeneratedInjector {
  void injectInAppBrowserActivity(InAppBrowserActivity inAppBrowserActivity);
}
