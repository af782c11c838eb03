/*
 * Binds the order_summary_view layout, whose root must be a LinearLayout, to its one required
 * child, orderSummaryList, through inflate or a direct call to bind.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class OrderSummaryViewBinding {
  @NonNull
  public final LinearLayout orderSummaryList;

  private OrderSummaryViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderSummaryList) {
    this.orderSummaryList = orderSummaryList;
  }

  @NonNull
  public static OrderSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryViewBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the constant id is used directly, both for
    // the search and for the error message.
    LinearLayout orderSummaryList = ViewBindings.findChildViewById(rootView, R.id.orderSummaryList);
    if (orderSummaryList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.orderSummaryList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast is checked only after the child lookup has succeeded.
    return new OrderSummaryViewBinding((LinearLayout) rootView, orderSummaryList);
  }
}
