/*
 * Exposes a root FrameLayout through the ViewBinding contract; getRoot returns the rootView field
 * as it is.
 */
package com.obdario.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private android.widget.FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
