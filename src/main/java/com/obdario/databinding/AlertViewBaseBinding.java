/*
 * Binds the alert_view_base layout, a RelativeLayout root with a title, a message and a positive
 * and a negative MaterialButton. inflate builds the tree and passes it to bind, which requires all
 * four children and throws on the first missing one.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

public final class AlertViewBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  /**
   * Private, so bindings come only from bind, which has already checked that every child exists.
   */
  private AlertViewBaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertMessage,
      @NonNull TextView alertTitle, @NonNull MaterialButton buttonNegative,
      @NonNull MaterialButton buttonPositive) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here; callers pass a parent, which may be null when
   * attachToParent is false.
   */
  @NonNull
  public static AlertViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent as the inflate root gives the new view matching layout params without attaching
    // it yet.
    View root = inflater.inflate(R.layout.alert_view_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertViewBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in the order message, title, negative, positive, so when several views are
    // missing, the error names the earliest one in that order.
    missingId: {
      id = R.id.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.buttonNegative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the declared type of
      // getRoot.
      return new AlertViewBaseBinding((RelativeLayout) rootView, alertMessage, alertTitle,
          buttonNegative, buttonPositive);
    }
    // The error text reports the resource name, such as com.obdario:id/buttonPositive, rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
