/*
 * Binds a layout that someone else has already inflated: there is no inflate method here, so
 * callers must pass in a view that exists. bind requires two IconLabel ids and keeps only the
 * amenity-kit item. It throws if either item is missing, and casts the root to LinearLayout.
 */
package com.obdario.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.IconLabel;

public final class BusinessUpgradeBenefitsBinding {
  @NonNull
  public final IconLabel bizUpgradeAmenityKitDescription;

  private BusinessUpgradeBenefitsBinding(@NonNull LinearLayout rootView,
      @NonNull IconLabel bizUpgradeAmenityKitDescription, @NonNull IconLabel wifiBenefitItem) {
    this.bizUpgradeAmenityKitDescription = bizUpgradeAmenityKitDescription;
  }

  @NonNull
  public static BusinessUpgradeBenefitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bizUpgradeAmenityKitDescription;
      IconLabel bizUpgradeAmenityKitDescription = ViewBindings.findChildViewById(rootView, id);
      if (bizUpgradeAmenityKitDescription == null) {
        break missingId;
      }

      // The wifi item must be present for bind to succeed, even though no field exposes it.
      id = R.id.wifiBenefitItem;
      IconLabel wifiBenefitItem = ViewBindings.findChildViewById(rootView, id);
      if (wifiBenefitItem == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new BusinessUpgradeBenefitsBinding((LinearLayout) rootView,
          bizUpgradeAmenityKitDescription, wifiBenefitItem);
    }
    // id holds whichever of the two lookups failed, and its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
