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
import o1.a_2;
import o1.c_2;

/**
 * Application-wide component. Each binding is a SingletonProvider with a fixed id, wrapped once in
 * the constructor.
 */
@SuppressWarnings("unchecked")
public final class SingletonComponentImpl extends SingletonComponentBase {
  public final SingletonComponentImpl selfImpl = this;

  public final ApplicationContextModule applicationContextModule;

  public final c_2 connectionPoolProvider;

  public final c_2 contextProvider;

  public final c_2 dataStoreProvider;

  public final c_2 repositoryProvider;

  public final c_2 okHttpClientProvider;

  public final c_2 retrofitProvider;

  public final c_2 apiServiceProvider;

  public final c_2 storeProvider;

  public final c_2 sseOkHttpClientProvider;

  public final c_2 gsonProvider;

  public final c_2 sseRepositoryProvider;

  public final c_2 remoteSourceProvider;

  public final c_2 apiRepositoryProvider;

  public final c_2 apiRemoteProvider;

  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Assignment order is free, because SingletonProvider reads sibling fields only inside get()
    // and this constructor never calls get(). Ids must match the cases in SingletonProvider.get:
    // for example, storeProvider uses 7 (NetworkMonitor) and contextProvider uses 4
    // (DeviceIdentity).
    this.connectionPoolProvider = a_2.a(new SingletonProvider(selfImpl, 3));
    this.contextProvider = a_2.a(new SingletonProvider(selfImpl, 4));
    this.dataStoreProvider = a_2.a(new SingletonProvider(selfImpl, 6));
    this.repositoryProvider = a_2.a(new SingletonProvider(selfImpl, 5));
    this.okHttpClientProvider = a_2.a(new SingletonProvider(selfImpl, 2));
    this.retrofitProvider = a_2.a(new SingletonProvider(selfImpl, 1));
    this.apiServiceProvider = a_2.a(new SingletonProvider(selfImpl, 0));
    this.storeProvider = a_2.a(new SingletonProvider(selfImpl, 7));
    this.sseOkHttpClientProvider = a_2.a(new SingletonProvider(selfImpl, 9));
    this.gsonProvider = a_2.a(new SingletonProvider(selfImpl, 10));
    this.sseRepositoryProvider = a_2.a(new SingletonProvider(selfImpl, 8));
    this.remoteSourceProvider = a_2.a(new SingletonProvider(selfImpl, 11));
    this.apiRepositoryProvider = a_2.a(new SingletonProvider(selfImpl, 12));
    this.apiRemoteProvider = a_2.a(new SingletonProvider(selfImpl, 13));
  }

  @Override
  public ApiService apiService() {
    return (ApiService) apiServiceProvider.get();
  }

  /**
   * No members of BritezaApp are injected. The body is empty but still satisfies the injector
   * interface.
   */
  @Override
  public void injectBritezaApp(BritezaApp app) {
  }

  /**
   * An empty set leaves the fragment getContext flag unset, so the library default applies.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  /**
   * Each call returns a new builder, tied to this component through its singletonImpl field.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    ActivityRetainedComponentBuilderImpl builder = new ActivityRetainedComponentBuilderImpl(0);
    builder.singletonImpl = selfImpl;
    return builder;
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new AppDataStore();
  }
}
