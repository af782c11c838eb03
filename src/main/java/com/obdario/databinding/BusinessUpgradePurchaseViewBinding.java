/*
 * Binds an already inflated view tree whose root is a LinearLayout, taking the passenger list
 * container and the payment view from it by ID and exposing them, together with the root itself,
 * as final fields. There is no inflate method here, so the caller passes the root in, as
 * BusinessUpgradeViewBinding.bind does for its nested purchase view.
 */
package com.obdario.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.journey.JourneyDetailsSectionLabel;
import com.obdario.ui.common.widgets.payment.PaymentView;

public final class BusinessUpgradePurchaseViewBinding {
  @NonNull
  public final LinearLayout businessUpgradePassengerList;

  /**
   * Holds rootView itself, cast to LinearLayout, rather than a child found by ID.
   */
  @NonNull
  public final LinearLayout businessUpgradePurchaseView;

  @NonNull
  public final PaymentView paymentView;

  private BusinessUpgradePurchaseViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout businessUpgradePassengerList,
      @NonNull LinearLayout businessUpgradePurchaseView,
      @NonNull JourneyDetailsSectionLabel passengerListHeader, @NonNull PaymentView paymentView) {
    this.businessUpgradePassengerList = businessUpgradePassengerList;
    this.businessUpgradePurchaseView = businessUpgradePurchaseView;
    this.paymentView = paymentView;
  }

  /**
   * Looks up each required ID in a fixed order inside the labeled block, and the first lookup that
   * returns null records its ID and breaks out. The root cast runs only after the passenger list
   * check, so a root that is not a LinearLayout and also lacks that list fails with the missing-ID
   * error, not a ClassCastException.
   */
  @NonNull
  public static BusinessUpgradePurchaseViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout businessUpgradePassengerList = ViewBindings.findChildViewById(rootView, R.id.businessUpgradePassengerList);
      if (businessUpgradePassengerList == null) {
        id = R.id.businessUpgradePassengerList;
        break missingId;
      }
      LinearLayout businessUpgradePurchaseView = (LinearLayout) rootView;

      JourneyDetailsSectionLabel passengerListHeader = ViewBindings.findChildViewById(rootView, R.id.passengerListHeader);
      if (passengerListHeader == null) {
        id = R.id.passengerListHeader;
        break missingId;
      }
      PaymentView paymentView = ViewBindings.findChildViewById(rootView, R.id.paymentView);
      if (paymentView == null) {
        id = R.id.paymentView;
        break missingId;
      }
      return new BusinessUpgradePurchaseViewBinding((LinearLayout) rootView,
          businessUpgradePassengerList, businessUpgradePurchaseView, passengerListHeader,
          paymentView);
    }
    // getResourceName turns the int ID into its full package:type/name form for the message, e.g.
    // one ending in id/paymentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
