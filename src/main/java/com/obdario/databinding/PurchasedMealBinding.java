/*
 * Exposes the root of the purchased meal item as an IconLabel through getRoot, with no child view
 * fields.
 */
package com.obdario.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obdario.ui.common.widgets.IconLabel;

public final class PurchasedMealBinding implements ViewBinding {
  @NonNull
  private IconLabel rootView;

  @Override
  @NonNull
  public IconLabel getRoot() {
    return rootView;
  }
}
