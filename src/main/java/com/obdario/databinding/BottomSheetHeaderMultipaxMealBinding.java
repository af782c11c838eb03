/*
 * Binds the bottom_sheet_header_multipax_meal layout, a ConstraintLayout with three required
 * TextViews for header, points and price. Both inflate overloads end in bind, which finds the
 * three children in order and throws on the first missing one.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class BottomSheetHeaderMultipaxMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final TextView pointTv;

  @NonNull
  public final TextView priceTv;

  private BottomSheetHeaderMultipaxMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTv, @NonNull TextView pointTv, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.headerTv = headerTv;
    this.pointTv = pointTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached header: no parent means no parent-derived layout params and no
   * attachment.
   */
  @NonNull
  public static BottomSheetHeaderMultipaxMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHeaderMultipaxMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_header_multipax_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHeaderMultipaxMealBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Order is headerTv, pointTv, priceTv, so if both pointTv and priceTv were missing, the error
    // names pointTv.
    missingId: {
      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.pointTv;
      TextView pointTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout lets getRoot return that type; a root of another type throws
      // ClassCastException here.
      return new BottomSheetHeaderMultipaxMealBinding((ConstraintLayout) rootView, headerTv,
          pointTv, priceTv);
    }
    // getResourceName turns the failed id into a readable name such as com.obdario:id/priceTv for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
