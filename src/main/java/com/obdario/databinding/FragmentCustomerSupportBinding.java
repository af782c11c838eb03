package com.obdario.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a root FrameLayout through the ViewBinding contract; getRoot returns the rootView field
 * directly.
 */
public final class FragmentCustomerSupportBinding implements ViewBinding {
  @NonNull
  private android.widget.FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
