/*
 * Exposes the rootView field, typed as ListView, through getRoot; no child views are held.
 */
package com.obdario.databinding;

import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetBodyAddJourneyBinding implements ViewBinding {
  private ListView rootView;

  @Override
  public ListView getRoot() {
    return rootView;
  }

}
