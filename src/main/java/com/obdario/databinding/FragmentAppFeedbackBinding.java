/*
 * Returns the ScrollView held in rootView as the binding root, the only method ViewBinding
 * declares.
 */
package com.obdario.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAppFeedbackBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
