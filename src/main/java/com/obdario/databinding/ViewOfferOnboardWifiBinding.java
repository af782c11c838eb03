/*
 * Exposes a single root view typed as IconLabel through getRoot; the class has no child view
 * fields.
 */
package com.obdario.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obdario.ui.common.widgets.IconLabel;

public final class ViewOfferOnboardWifiBinding implements ViewBinding {
  @NonNull
  private IconLabel rootView;

  @Override
  @NonNull
  public IconLabel getRoot() {
    return rootView;
  }
}
