/*
 * Keeps direct references to the child views of the order-summary layout, so callers need not look
 * them up again. inflate adds the layout's views into the caller's parent and passes that same
 * parent to bind. bind finds each required child by id and either builds the binding or throws,
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding reflects the view tree as it was at bind time.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ViewAncillaryOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final TextView totalPointsPrice;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final ConstraintLayout totalPriceLayout;

  @NonNull
  public final TextView totalTitle;

  private ViewAncillaryOrderSummaryBinding(@NonNull View rootView,
      @NonNull RecyclerView orderRecyclerView, @NonNull TextView totalPointsPrice,
      @NonNull TextView totalPrice, @NonNull ConstraintLayout totalPriceLayout,
      @NonNull TextView totalTitle) {
    this.rootView = rootView;
    this.orderRecyclerView = orderRecyclerView;
    this.totalPointsPrice = totalPointsPrice;
    this.totalPrice = totalPrice;
    this.totalPriceLayout = totalPriceLayout;
    this.totalTitle = totalTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAncillaryOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check is what makes a null parent fail at
    // once with an exception naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null,
    // so callers get no choice about attaching; the returned view is ignored and parent is what
    // gets bound.
    inflater.inflate(R.layout.view_ancillary_order_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAncillaryOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the id that was just
    // missed; the search order decides which id is reported when several are missing.
    missingId: {
      id = R.id.orderRecyclerView;
      RecyclerView orderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.totalPointsPrice;
      TextView totalPointsPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsPrice == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceLayout;
      ConstraintLayout totalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLayout == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      return new ViewAncillaryOrderSummaryBinding(rootView, orderRecyclerView, totalPointsPrice,
          totalPrice, totalPriceLayout, totalTitle);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
