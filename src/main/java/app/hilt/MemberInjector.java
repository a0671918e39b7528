/*
 * Listener added to an activity's context-available callback that performs Hilt member injection.
 * It chooses the activity type and injector interface by an integer key.
 */
package app.hilt;

import com.briteza.app.MainActivity;
import com.briteza.app.MainActivity_GeneratedInjector;
import com.briteza.app.ui.util.InAppBrowserActivity;
import com.briteza.app.ui.util.InAppBrowserActivity_GeneratedInjector;

import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity's members once, the first time the callback fires.
 */
public final class MemberInjector implements OnContextAvailableListener {
  /**
   * Key 0 selects MainActivity. Any other value treats the activity as InAppBrowserActivity, so a
   * key that does not match the activity's class fails with ClassCastException at the cast.
   */
  public final int injectorKey;

  public final ComponentActivity activity;

  public MemberInjector(ComponentActivity activity, int injectorKey) {
    this.injectorKey = injectorKey;
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context source) {
    switch (injectorKey) {
      case 0: {
        MainActivity mainActivity = (MainActivity) activity;
        // The flag is set before injection begins. If the callback fires again, the injection is
        // not repeated.
        if (!mainActivity.injected) {
          mainActivity.injected = true;
          ((MainActivity_GeneratedInjector) mainActivity.generatedComponent())
              .injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(mainActivity));
        }
        return;
      }
      default: {
        // Same once-only pattern, through the InAppBrowserActivity injector interface of the
        // activity's generated component.
        InAppBrowserActivity browserActivity = (InAppBrowserActivity) activity;
        if (!browserActivity.injected) {
          browserActivity.injected = true;
          ((InAppBrowserActivity_GeneratedInjector) browserActivity.generatedComponent())
              .injectInAppBrowserActivity((InAppBrowserActivity) UnsafeCasts.unsafeCast(browserActivity));
        }
        return;
      }
    }
  }
}
