/*
 * Exposes the rootView field, typed as LinearLayout, through getRoot; no child views are held.
 */
package com.obdario.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetHeaderMultipaxAddJourneyBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
