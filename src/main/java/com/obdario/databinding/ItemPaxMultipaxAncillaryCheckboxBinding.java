/*
 * Binds the checkbox variant of a per-passenger ancillary row. inflate creates the row from its
 * layout, optionally adds it to a parent, and passes the row root to bind. bind resolves nine
 * required children into final public fields: a CheckBox, a Guideline, a Flow and six TextViews.
 * Lookups run in the order written, so when several views are absent the exception names the first
 * one checked, starting with cbPassenger. Callers reach the views through the fields and the root
 * through getRoot.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ItemPaxMultipaxAncillaryCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPassenger;

  @NonNull
  public final TextView fromLabel;

  /**
   * A Guideline only anchors constraints and draws nothing, but bind still requires it, so
   * dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Flow is a ConstraintLayout virtual-layout helper that positions the views it references; it is
   * still a view in the hierarchy and must be found by id like the others.
   */
  @NonNull
  public final Flow prices;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPreselectedItem;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceInPoints;

  @NonNull
  public final TextView tvUnavailabilityReason;

  private ItemPaxMultipaxAncillaryCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPassenger, @NonNull TextView fromLabel, @NonNull Guideline guideline,
      @NonNull Flow prices, @NonNull TextView tvPassengerName, @NonNull TextView tvPreselectedItem,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceInPoints,
      @NonNull TextView tvUnavailabilityReason) {
    this.rootView = rootView;
    this.cbPassenger = cbPassenger;
    this.fromLabel = fromLabel;
    this.guideline = guideline;
    this.prices = prices;
    this.tvPassengerName = tvPassengerName;
    this.tvPreselectedItem = tvPreselectedItem;
    this.tvPrice = tvPrice;
    this.tvPriceInPoints = tvPriceInPoints;
    this.tvUnavailabilityReason = tvUnavailabilityReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaxMultipaxAncillaryCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the row root gets layout params from it; attach is false so
    // inflate returns the row rather than parent, and the addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.item_pax_multipax_ancillary_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the row root in both branches, so the same id checks apply whether or not the
    // row was attached.
    return bind(root);
  }

  @NonNull
  public static ItemPaxMultipaxAncillaryCheckboxBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id whose view was
    // null, which the lines after the block turn into a readable name.
    missingId: {
      id = R.id.cbPassenger;
      CheckBox cbPassenger = ViewBindings.findChildViewById(rootView, id);
      if (cbPassenger == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.prices;
      Flow prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }

      id = R.id.tvPassengerName;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tvPreselectedItem;
      TextView tvPreselectedItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPreselectedItem == null) {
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

      // Only reached when all nine lookups returned non-null; the cast demands a ConstraintLayout
      // root.
      return new ItemPaxMultipaxAncillaryCheckboxBinding((ConstraintLayout) rootView, cbPassenger,
          fromLabel, guideline, prices, tvPassengerName, tvPreselectedItem, tvPrice, tvPriceInPoints,
          tvUnavailabilityReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
