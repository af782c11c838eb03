/*
 * Binds the order summary layout by inflating it straight into parent and binding that parent,
 * exposing one required LinearLayout child. bind throws, naming the ID, if orderSummaryList cannot
 * be found under the given root.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ViewOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout orderSummaryList;

  private ViewOrderSummaryBinding(@NonNull View rootView,
      @NonNull LinearLayout orderSummaryList) {
    this.rootView = rootView;
    this.orderSummaryList = orderSummaryList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", despite the @NonNull annotation, which
    // is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_order_summary, parent);
    // parent, not the inflated layout, becomes this binding's root, because the two-argument
    // inflate attaches into parent.
    return bind(parent);
  }

  @NonNull
  public static ViewOrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderSummaryList;
      LinearLayout orderSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryList == null) {
        break missingId;
      }

      return new ViewOrderSummaryBinding(rootView, orderSummaryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
