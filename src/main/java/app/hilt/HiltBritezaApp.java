/*
 * Base application class that owns the application component manager. It injects the application
 * once, before the platform's onCreate logic runs.
 */
package app.hilt;

import android.app.Application;

import com.briteza.app.BritezaApp;
import com.briteza.app.BritezaApp_GeneratedInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.store.AppDataStore;

public abstract class HiltBritezaApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * Created during field initialization, so the manager exists before onCreate. It is given an
   * AppDataStore built from this application.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new AppDataStore(this));

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void hiltInternalInject() {
    // The injected flag turns repeat calls into no-ops, so injection happens at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((BritezaApp_GeneratedInjector) generatedComponent()).injectBritezaApp((BritezaApp) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate. A subclass that calls super.onCreate first therefore
    // has its members injected before its own code continues.
    hiltInternalInject();
    super.onCreate();
  }
}
