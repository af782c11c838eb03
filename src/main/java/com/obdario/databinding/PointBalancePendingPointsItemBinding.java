/*
 * Binds the two text views of point_balance_pending_points_item. Unlike the attach-flag inflate
 * methods in the other bindings, this inflate always inflates the layout straight into parent and
 * then binds parent itself. The text views are therefore looked up among all of parent's
 * descendants.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class PointBalancePendingPointsItemBinding {
  @NonNull
  public final TextView tvFlightDate;

  @NonNull
  public final TextView tvFlightInfo;

  private PointBalancePendingPointsItemBinding(@NonNull View rootView,
      @NonNull TextView tvFlightDate, @NonNull TextView tvFlightInfo) {
    this.tvFlightDate = tvFlightDate;
    this.tvFlightInfo = tvFlightInfo;
  }

  @NonNull
  public static PointBalancePendingPointsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, because the layout is added to it and it is then the view that bind
    // searches; a null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent; its return value is ignored because
    // the lookup runs on parent.
    inflater.inflate(R.layout.point_balance_pending_points_item, parent);
    // If parent already held views with these ids, the first match in child order is returned,
    // which may not belong to the layout just added.
    return bind(parent);
  }

  @NonNull
  public static PointBalancePendingPointsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvFlightDate;
      TextView tvFlightDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDate == null) {
        break missingId;
      }

      id = R.id.tvFlightInfo;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      // rootView is passed as a plain View with no cast, so any ViewGroup holding both ids is
      // accepted.
      return new PointBalancePendingPointsItemBinding(rootView, tvFlightDate, tvFlightInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
