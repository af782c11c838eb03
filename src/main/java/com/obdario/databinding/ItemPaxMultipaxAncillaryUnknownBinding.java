/*
 * Binds an ancillary row layout that holds only the passenger name and the price views: a Flow,
 * fromLabel, tvPrice and tvPriceInPoints. Unlike the checkbox and stepper rows, it has no
 * selection control. inflate creates the row from its layout and attaches it to parent when asked.
 * bind resolves the five required children by id and wraps them with the ConstraintLayout root, or
 * throws NullPointerException naming the first id it could not find.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ItemPaxMultipaxAncillaryUnknownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final Flow prices;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceInPoints;

  private ItemPaxMultipaxAncillaryUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fromLabel, @NonNull Flow prices, @NonNull TextView tvPassengerName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceInPoints) {
    this.rootView = rootView;
    this.fromLabel = fromLabel;
    this.prices = prices;
    this.tvPassengerName = tvPassengerName;
    this.tvPrice = tvPrice;
    this.tvPriceInPoints = tvPriceInPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaxMultipaxAncillaryUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment, if requested, happens through
    // addView so that bind gets the row root rather than parent.
    View root = inflater.inflate(R.layout.item_pax_multipax_ancillary_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaxMultipaxAncillaryUnknownBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The labeled block lets each failed lookup skip the constructor call with a single break; the
    // code after the block runs only on failure, with id still set to the view that was null.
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

      // The cast needs rootView to be a ConstraintLayout; binding any other root type throws
      // ClassCastException here after all five lookups succeed.
      return new ItemPaxMultipaxAncillaryUnknownBinding((ConstraintLayout) rootView, fromLabel,
          prices, tvPassengerName, tvPrice, tvPriceInPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
