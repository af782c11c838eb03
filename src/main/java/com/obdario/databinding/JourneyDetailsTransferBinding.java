/*
 * Implements ViewBinding by returning its RelativeLayout rootView field from getRoot, and declares
 * no child views.
 */
package com.obdario.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JourneyDetailsTransferBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
