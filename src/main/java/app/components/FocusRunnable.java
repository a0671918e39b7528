package app.components;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted once the focused view's window has focus: shows the keyboard for that view.
 */
public final class FocusRunnable implements Runnable {
  public final View view;

  public final int kind;

  public FocusRunnable(View view, int kind) {
    this.view = view;
    this.kind = kind;
  }

  @Override
  public void run() {
    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(view, 0);
  }
}
