/*
 * Wraps an already inflated view as a FrameLayout-rooted binding; getRoot returns that same view.
 */
package com.obdario.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No child lookups happen. A null view throws NullPointerException, and a view that is not a
   * FrameLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LoadingViewBinding((FrameLayout) rootView);
  }
}
