package com.briteza.app.billing;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Lets Hilt install BritezaBillingEntryPoint into the singleton component; adds no methods.
 */
@InstallIn({SingletonComponent.class})
@EntryPoint
@OriginatingElement(topLevelClass = BritezaBillingEntryPoint.class)
public interface HiltWrapper_BritezaBillingEntryPoint extends BritezaBillingEntryPoint {
}
