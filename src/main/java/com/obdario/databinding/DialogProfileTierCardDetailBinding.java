package com.obdario.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding by returning its ConstraintLayout field as the root; it declares no
 * inflate or bind factory.
 */
public final class DialogProfileTierCardDetailBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
