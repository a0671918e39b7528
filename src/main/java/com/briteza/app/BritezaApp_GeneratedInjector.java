/*
 * Hilt entry point installed in the singleton component, whose one method performs field injection
 * into the BritezaApp instance.
 */
package com.briteza.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = BritezaApp.class)
public interface BritezaApp_GeneratedInjector {
    void injectBritezaApp(BritezaApp britezaApp);
}
