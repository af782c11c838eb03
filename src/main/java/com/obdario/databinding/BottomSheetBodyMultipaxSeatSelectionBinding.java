/*
 * Exposes the rootView field, typed as FrameLayout, through getRoot; no child views are held.
 */
package com.obdario.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetBodyMultipaxSeatSelectionBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
