package app.hilt;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import java.util.Objects;

import dagger.internal.Preconditions;
import app.components.FocusRunnable;

/**
 * One builder answers both view and view-with-fragment requests. The same view field also drives
 * the keyboard and focus helpers below.
 */
public class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
  public View view;

  public ViewComponentBuilderImpl() {
  }

  public ViewComponentBuilderImpl(View view) {
    this.view = view;
  }

  // Serves both builder interfaces: this class implements both builder types.
  @Override
  public ViewComponentBuilderImpl view(View view) {
    Objects.requireNonNull(view);
    this.view = view;
    return this;
  }

  // The returned component implements both ViewComponent and ViewWithFragmentComponent.
  @Override
  public ViewWithFragmentComponentImpl build() {
    // view stays null unless view() or the one-argument constructor has set it.
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewWithFragmentComponentImpl();
  }

  /**
   * Hides the keyboard from the user.
   */
  public void hideKeyboard() {
    View view = this.view;
    // Does nothing when no view has been set.
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * Focuses the view, or the currently focused view of its window, and posts a follow-up task
   * once the window has focus.
   */
  public void focusView() {
    final View view = this.view;
    if (view == null) {
      return;
    }
    View focusView;
    // Text editors, and any view in edit mode, take focus themselves. Other views defer to
    // whatever already has focus in their window.
    if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
      focusView = view.getRootView().findFocus();
    } else {
      view.requestFocus();
      focusView = view;
    }
    if (focusView == null) {
      // Fall back to the content root when nothing has focus.
      focusView = view.getRootView().findViewById(android.R.id.content);
    }
    // The follow-up is posted only while the window has focus; otherwise nothing is posted.
    if (focusView != null && focusView.hasWindowFocus()) {
      focusView.post(new FocusRunnable(focusView, 4));
    }
  }
}
