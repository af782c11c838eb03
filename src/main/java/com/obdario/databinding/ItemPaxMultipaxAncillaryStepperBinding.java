/*
 * Binds the stepper variant of a per-passenger ancillary row. Alongside the name, price and
 * unavailability texts, it carries a tier group (tier, tierInfoIcon, tierText) and a StepperView.
 * inflate builds the row from its layout, adds it to the given parent when asked, and passes the
 * row root to bind. bind fetches ten required children by id and returns an immutable holder, or
 * throws NullPointerException naming the first missing id. The holder exposes the views as public
 * final fields and the ConstraintLayout root through getRoot.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.buttons.StepperView;

public final class ItemPaxMultipaxAncillaryStepperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final Flow prices;

  /**
   * A second Flow helper, separate from prices; bind requires both, so a layout carrying only one
   * of them fails at the other's lookup.
   */
  @NonNull
  public final Flow tier;

  @NonNull
  public final ImageView tierInfoIcon;

  @NonNull
  public final TextView tierText;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceInPoints;

  @NonNull
  public final TextView tvUnavailabilityReason;

  /**
   * StepperView is a project widget; bind only checks that a view with this id exists and is
   * assignable to that type.
   */
  @NonNull
  public final StepperView vStepper;

  private ItemPaxMultipaxAncillaryStepperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fromLabel, @NonNull Flow prices, @NonNull Flow tier,
      @NonNull ImageView tierInfoIcon, @NonNull TextView tierText,
      @NonNull TextView tvPassengerName, @NonNull TextView tvPrice, @NonNull TextView tvPriceInPoints,
      @NonNull TextView tvUnavailabilityReason, @NonNull StepperView vStepper) {
    this.rootView = rootView;
    this.fromLabel = fromLabel;
    this.prices = prices;
    this.tier = tier;
    this.tierInfoIcon = tierInfoIcon;
    this.tierText = tierText;
    this.tvPassengerName = tvPassengerName;
    this.tvPrice = tvPrice;
    this.tvPriceInPoints = tvPriceInPoints;
    this.tvUnavailabilityReason = tvUnavailabilityReason;
    this.vStepper = vStepper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaxMultipaxAncillaryStepperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row root layout params suited to
    // parent's type; attaching here would make inflate return parent instead of the row.
    View root = inflater.inflate(R.layout.item_pax_multipax_ancillary_stepper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaxMultipaxAncillaryStepperBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups follow declaration order, so with several views absent the error names the earliest,
    // e.g. a layout missing both tier and vStepper reports tier.
    missingId: {
      id = R.id.fromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.prices;
      Flow prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }

      id = R.id.tier;
      Flow tier = ViewBindings.findChildViewById(rootView, id);
      if (tier == null) {
        break missingId;
      }

      // The resource id is snake_case (tier_info_icon) while the field is camelCase, so the id in
      // the layout and this line must name the same entry.
      id = R.id.tier_info_icon;
      ImageView tierInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (tierInfoIcon == null) {
        break missingId;
      }

      id = R.id.tier_text;
      TextView tierText = ViewBindings.findChildViewById(rootView, id);
      if (tierText == null) {
        break missingId;
      }

      id = R.id.tvPassengerName;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceInPoints;
      TextView tvPriceInPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInPoints == null) {
        break missingId;
      }

      id = R.id.tvUnavailabilityReason;
      TextView tvUnavailabilityReason = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailabilityReason == null) {
        break missingId;
      }

      id = R.id.vStepper;
      StepperView vStepper = ViewBindings.findChildViewById(rootView, id);
      if (vStepper == null) {
        break missingId;
      }

      // All ten views were found; argument order must match the constructor's parameter order,
      // because several arguments share the type TextView and a swap would still type-check.
      return new ItemPaxMultipaxAncillaryStepperBinding((ConstraintLayout) rootView, fromLabel,
          prices, tier, tierInfoIcon, tierText, tvPassengerName, tvPrice, tvPriceInPoints,
          tvUnavailabilityReason, vStepper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
