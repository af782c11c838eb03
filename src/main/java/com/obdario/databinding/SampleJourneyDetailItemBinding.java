/*
 * Exposes the root of the sample journey detail item as a RelativeLayout through getRoot, with no
 * child fields.
 */
package com.obdario.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SampleJourneyDetailItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
