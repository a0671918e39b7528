package app.hilt;

import com.briteza.app.MainActivity;
import com.briteza.app.MainActivity_GeneratedInjector;
import com.briteza.app.ui.util.InAppBrowserActivity;
import com.briteza.app.ui.util.InAppBrowserActivity_GeneratedInjector;

import dagger.hilt.internal.UnsafeCasts;

import b.o_2;
import d.b_2;

/**
 * Injects the activity's members once, the first time the callback fires.
 */
public final class MemberInjector implements b_2 {
  public final int injectorKey;

  public final o_2 activity;

  public MemberInjector(o_2 activity, int injectorKey) {
    this.injectorKey = injectorKey;
    this.activity = activity;
  }

  /**
   * The source argument is ignored; the activity captured at construction is the one injected.
   */
  @Override
  public void a(o_2 source) {
    // Key 0 means MainActivity, and any other key is treated as InAppBrowserActivity, so a
    // mismatched key fails at the cast.
    switch (injectorKey) {
      case 0: {
        MainActivity mainActivity = (MainActivity) activity;
        if (!mainActivity.injected) {
          // The flag is set before injecting, so if injection throws it is not retried on a later
          // callback.
          mainActivity.injected = true;
          ((MainActivity_GeneratedInjector) mainActivity.generatedComponent())
              .injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(mainActivity));
        }
        return;
      }
      default: {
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
