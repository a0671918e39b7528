/*
 * A single Provider class builds every application-wide object, choosing which by the id fixed at
 * construction. Dependencies are fetched through the owning component's memoized provider fields,
 * so a get on one id can create a chain of others. For example, asking for id 0 first builds the
 * connection pool (3), the device identity (4), the HTTP client (2) and Retrofit (1). Objects from
 * Hilt modules pass a non-null check; objects built directly here skip it.
 */
package app.hilt;

import app.auth.AiChatThreadRepositoryImpl;
import app.auth.ApiDataSource;
import app.auth.AuthRepositoryImpl;
import app.auth.ChatRepositoryImpl;
import app.auth.FeatureFlagRepository;
import app.device.DeviceIdentity;
import app.device.NetworkMonitor;
import app.domain.repository.AuthRepository;
import app.network.AuthTokenInterceptor;
import app.network.ClientTypeInterceptor;
import app.network.FingerprintInterceptor;
import app.network.UnauthorizedInterceptor;

import dagger.internal.Preconditions;
import androidx.datastore.core.DataStore;
import dagger.internal.Provider;

import android.content.Context;

import com.google.gson.Gson;
import com.briteza.app.data.remote.api.ApiService;
import com.briteza.app.di.DataStoreModule;
import com.briteza.app.di.NetworkModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SingletonProvider implements Provider {
  public final SingletonComponentImpl singletonImpl;

  /**
   * Must be 0 through 13. Any other value makes get throw AssertionError.
   */
  public final int providerId;

  public SingletonProvider(SingletonComponentImpl singletonImpl, int providerId) {
    this.singletonImpl = singletonImpl;
    this.providerId = providerId;
  }

  @Override
  public Object get() {
    SingletonComponentImpl singletonImpl = this.singletonImpl;
    // Each call builds a fresh object. The DoubleCheck wrapper in SingletonComponentImpl is what
    // makes each id produce one instance.
    switch (this.providerId) {
      case 0: {
        Retrofit retrofit = (Retrofit) singletonImpl.retrofitProvider.get();
        ApiService service = NetworkModule.INSTANCE.provideApiService(retrofit);
        // Throws right away if the module returned null, so null never spreads to dependents.
        Preconditions.checkNotNullFromProvides(service);
        return service;
      }

      case 1: {
        OkHttpClient client = (OkHttpClient) singletonImpl.okHttpClientProvider.get();
        Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(client);
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
      }

      case 2: {
        ConnectionPool pool = (ConnectionPool) singletonImpl.connectionPoolProvider.get();
        // contextProvider yields the DeviceIdentity (id 4) that the fingerprint interceptor is
        // built from.
        FingerprintInterceptor fingerprintInterceptor = new FingerprintInterceptor((DeviceIdentity) singletonImpl.contextProvider.get());
        // The interceptors receive the repository provider itself, not its value, so building the
        // client does not itself call get on it.
        AuthTokenInterceptor authTokenInterceptor = new AuthTokenInterceptor(singletonImpl.repositoryProvider);
        UnauthorizedInterceptor unauthorizedInterceptor = new UnauthorizedInterceptor(singletonImpl.repositoryProvider);
        ClientTypeInterceptor clientTypeInterceptor = new ClientTypeInterceptor();
        // Interceptors are new instances for each client. Ids 2 and 9 build separate interceptor
        // sets but share one connection pool and one device identity.
        OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient(pool, fingerprintInterceptor, authTokenInterceptor, unauthorizedInterceptor, clientTypeInterceptor);
        Preconditions.checkNotNullFromProvides(client);
        return client;
      }

      case 3: {
        ConnectionPool pool = NetworkModule.INSTANCE.provideConnectionPool();
        Preconditions.checkNotNullFromProvides(pool);
        return pool;
      }

      case 4:
        // Built directly from the application context, with no null check.
        return new DeviceIdentity(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));

      case 5:
        // Wraps the same memoized DataStore that the activities receive.
        return new AuthRepositoryImpl((DataStore) singletonImpl.dataStoreProvider.get());

      case 6: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule);
        DataStore dataStore = DataStoreModule.INSTANCE.provideDataStore(context);
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
      }

      case 7:
        return new NetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));

      case 8:
        // Combines the shared ApiService with the client from id 9 and Gson from id 10.
        return new ChatRepositoryImpl((ApiService) singletonImpl.apiServiceProvider.get(), (OkHttpClient) singletonImpl.sseOkHttpClientProvider.get(), (Gson) singletonImpl.gsonProvider.get());

      case 9: {
        ConnectionPool pool = (ConnectionPool) singletonImpl.connectionPoolProvider.get();
        FingerprintInterceptor fingerprintInterceptor = new FingerprintInterceptor((DeviceIdentity) singletonImpl.contextProvider.get());
        AuthTokenInterceptor authTokenInterceptor = new AuthTokenInterceptor(singletonImpl.repositoryProvider);
        UnauthorizedInterceptor unauthorizedInterceptor = new UnauthorizedInterceptor(singletonImpl.repositoryProvider);
        ClientTypeInterceptor clientTypeInterceptor = new ClientTypeInterceptor();
        // Same inputs as id 2, but built through the module's SSE client method. The result is a
        // second client, distinct from the one Retrofit uses.
        OkHttpClient client = NetworkModule.INSTANCE.provideSseOkHttpClient(pool, fingerprintInterceptor, authTokenInterceptor, unauthorizedInterceptor, clientTypeInterceptor);
        Preconditions.checkNotNullFromProvides(client);
        return client;
      }

      case 10: {
        Gson gson = NetworkModule.INSTANCE.provideGson();
        Preconditions.checkNotNullFromProvides(gson);
        return gson;
      }

      case 11:
        // Uses the id 2 client, the one Retrofit also uses, not the id 9 client.
        return new FeatureFlagRepository((AuthRepository) singletonImpl.repositoryProvider.get(), (OkHttpClient) singletonImpl.okHttpClientProvider.get(), (Gson) singletonImpl.gsonProvider.get());

      case 12:
        // Ids 12 and 13 each wrap the shared ApiService.
        return new AiChatThreadRepositoryImpl((ApiService) singletonImpl.apiServiceProvider.get());

      case 13:
        return new ApiDataSource((ApiService) singletonImpl.apiServiceProvider.get());

      // Reached only for ids outside 0 to 13. The id becomes the error's message.
      default: throw new AssertionError(providerId);
    }
  }
}
