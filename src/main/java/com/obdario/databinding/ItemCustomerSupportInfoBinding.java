/*
 * Exposes a layout whose root is a LinearLayout through getRoot, with no child view fields or
 * lookup methods.
 */
package com.obdario.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCustomerSupportInfoBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
