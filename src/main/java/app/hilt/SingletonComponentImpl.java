/*
 * Implements the application-wide component. It keeps the application context module and fourteen
 * memoized providers, each a SingletonProvider that picks its object by id. Providers find each
 * other through this component's fields, so dependencies are created lazily on the first get and
 * reused afterwards. Child builders get this component, so retained, activity and view model
 * components reach the same providers.
 */
package app.hilt;

import com.briteza.app.BritezaApp;
import com.briteza.app.data.remote.api.ApiService;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Collections;
import java.util.Set;

import app.builders.ActivityRetainedComponentBuilderImpl;
import app.store.AppDataStore;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class SingletonComponentImpl extends SingletonComponentBase {
  /**
   * Alias for this, handed to the providers and to child builders.
   */
  public final SingletonComponentImpl selfImpl = this;

  public final ApplicationContextModule applicationContextModule;

  public final Provider connectionPoolProvider;

  public final Provider contextProvider;

  public final Provider dataStoreProvider;

  public final Provider repositoryProvider;

  public final Provider okHttpClientProvider;

  public final Provider retrofitProvider;

  public final Provider apiServiceProvider;

  public final Provider storeProvider;

  public final Provider sseOkHttpClientProvider;

  public final Provider gsonProvider;

  public final Provider sseRepositoryProvider;

  public final Provider remoteSourceProvider;

  public final Provider apiRepositoryProvider;

  public final Provider apiRemoteProvider;

  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Construction order among these fields is safe only because SingletonProvider reads sibling
    // fields inside get. No get may run before this constructor has assigned every field, or it
    // would see null.
    this.connectionPoolProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 3));
    // Despite its name, this provider yields a DeviceIdentity built from the application context
    // (id 4).
    this.contextProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 4));
    this.dataStoreProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 6));
    this.repositoryProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 5));
    this.okHttpClientProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 2));
    this.retrofitProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 1));
    this.apiServiceProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 0));
    // Yields a NetworkMonitor (id 7).
    this.storeProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 7));
    this.sseOkHttpClientProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 9));
    this.gsonProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 10));
    this.sseRepositoryProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 8));
    this.remoteSourceProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 11));
    this.apiRepositoryProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 12));
    this.apiRemoteProvider = DoubleCheck.provider(new SingletonProvider(selfImpl, 13));
  }

  @Override
  public ApiService apiService() {
    // Returns the one memoized ApiService. The first call builds the connection pool, device
    // identity, HTTP client and Retrofit along the way.
    return (ApiService) apiServiceProvider.get();
  }

  /**
   * No members of BritezaApp are injected. The body is empty but still satisfies the injector
   * interface.
   */
  @Override
  public void injectBritezaApp(BritezaApp app) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Contributes no values to the flag set.
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    ActivityRetainedComponentBuilderImpl builder = new ActivityRetainedComponentBuilderImpl(0);
    // The singleton link is set on a public field after construction, so it has to be assigned
    // before the builder is returned.
    builder.singletonImpl = selfImpl;
    return builder;
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // AppDataStore is returned as the service component builder, so it must implement
    // ServiceComponentBuilder.
    return new AppDataStore();
  }
}
