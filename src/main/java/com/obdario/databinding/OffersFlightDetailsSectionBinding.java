/*
 * Exposes a LinearLayout as the root view of this binding through the ViewBinding getRoot method.
 */
package com.obdario.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OffersFlightDetailsSectionBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
