/*
 * Gives MainActivity its Hilt component and view-model factory. The constructor registers a
 * MemberInjector that runs once the context becomes available. The component manager is created
 * lazily on first use. onCreate takes the saved-state holder that Hilt view models build their
 * SavedStateHandle from, and onDestroy releases it.
 */
package app.hilt;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's part of MainActivity: its component, member injection when the context becomes
 * available, and the Hilt view-model factory.
 */
public abstract class HiltMainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  /**
   * volatile, together with the lock in componentManager, makes the lazy creation double-checked,
   * so callers racing on first use still get one manager.
   */
  private volatile ActivityComponentManager componentManager;

  public boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public HiltMainActivity() {
    // Context-available listeners fire inside ComponentActivity's onCreate, so member injection
    // runs during super.onCreate, before the subclass uses its fields.
    addOnContextAvailableListener(new MemberInjector(this, 0));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is taken only when the application carries a generated Hilt component; otherwise
    // savedStateHandleHolder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets the activity's default creation extras, so view models created from
      // it can still build their SavedStateHandle.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when onCreate skipped it, and in that case there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models are created through the component, while
    // other view models fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
