/*
 * Holds typed references to the child views of one order-summary row. inflate builds the view
 * hierarchy from a layout, adds it to a parent when asked, and hands the new row root to bind.
 * bind looks up each required child by id in a fixed order. It returns an instance holding all of
 * them, or throws NullPointerException naming the first id it could not find. Instances never
 * change after construction, and getRoot returns the root that bind cast to ConstraintLayout.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ItemOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView moneyPrice;

  @NonNull
  public final TextView pointPrice;

  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final TextView title;

  private ItemOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView moneyPrice, @NonNull TextView pointPrice,
      @NonNull Barrier priceBarrier, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.moneyPrice = moneyPrice;
    this.pointPrice = pointPrice;
    this.priceBarrier = priceBarrier;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the row root from
    // the parent while still returning the row itself; attaching here would make inflate return
    // parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.item_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSummaryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.description;
      // findChildViewById returns null when no view under rootView has this id; a view of another
      // class under the id throws ClassCastException at this assignment instead of being reported
      // as missing.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.moneyPrice;
      TextView moneyPrice = ViewBindings.findChildViewById(rootView, id);
      if (moneyPrice == null) {
        break missingId;
      }

      id = R.id.pointPrice;
      TextView pointPrice = ViewBindings.findChildViewById(rootView, id);
      if (pointPrice == null) {
        break missingId;
      }

      id = R.id.priceBarrier;
      Barrier priceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceBarrier == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the view handed to bind to be
      // a ConstraintLayout.
      return new ItemOrderSummaryBinding((ConstraintLayout) rootView, description, moneyPrice,
          pointPrice, priceBarrier, title);
    }
    // getResourceName gives the readable id name for the error message, e.g.
    // "com.obdario:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
