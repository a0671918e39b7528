package app.store;

import android.app.Application;
import android.app.Service;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.hilt.SingletonComponentImpl;
import app.hilt.ViewWithFragmentComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * One class in three roles, each with its own constructor: the application's component supplier,
 * the service component builder, and the wrapper of the preferences store that screens read as
 * dataStore.
 */
public final class AppDataStore implements ComponentSupplier, ServiceComponentBuilder {
  private Application application;

  public DataStore<Preferences> dataStore;

  public AppDataStore(Application application) {
    this.application = application;
  }

  public AppDataStore() {
  }

  public AppDataStore(DataStore<Preferences> dataStore) {
    this.dataStore = dataStore;
  }

  /** Builds the singleton component once, when the application's manager first asks for it. */
  @Override
  public Object get() {
    return new SingletonComponentImpl(new ApplicationContextModule(application));
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    return this;
  }

  @Override
  public ServiceComponent build() {
    return new ViewWithFragmentComponentImpl();
  }
}
