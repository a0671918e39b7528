/*
 * Declares the application-wide component type. It joins the application injector, a billing entry
 * point, the fragment context flag entry point, and entry points that supply retained-activity and
 * service component builders with Hilt's singleton component marker.
 */
package app.hilt;

import com.briteza.app.BritezaApp_GeneratedInjector;
import com.briteza.app.billing.HiltWrapper_BritezaBillingEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase implements BritezaApp_GeneratedInjector, HiltWrapper_BritezaBillingEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {}
