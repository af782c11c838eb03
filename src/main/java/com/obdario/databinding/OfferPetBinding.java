/*
 * Exposes an IconLabel widget as the root view of this binding through the ViewBinding getRoot
 * method.
 */
package com.obdario.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obdario.ui.common.widgets.IconLabel;

public final class OfferPetBinding implements ViewBinding {
  @NonNull
  private IconLabel rootView;

  @Override
  @NonNull
  public IconLabel getRoot() {
    return rootView;
  }
}
