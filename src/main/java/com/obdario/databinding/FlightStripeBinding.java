/*
 * Wraps an inflated flight_stripe layout whose root is a LinearLayout holding two TextViews.
 * inflate builds the view tree and hands its root to bind, which looks up each child by id and
 * either returns a binding or throws naming the first id not found. No root field or getRoot
 * exists; the root itself is exposed as flightStripeContainer.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class FlightStripeBinding {
  @NonNull
  public final LinearLayout flightStripeContainer;

  @NonNull
  public final TextView leftContent;

  @NonNull
  public final TextView rightContent;

  private FlightStripeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flightStripeContainer, @NonNull TextView leftContent,
      @NonNull TextView rightContent) {
    this.flightStripeContainer = flightStripeContainer;
    this.leftContent = leftContent;
    this.rightContent = rightContent;
  }

  @NonNull
  public static FlightStripeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root rather than parent;
    // it is added by hand below only when attachToParent is true.
    View root = inflater.inflate(R.layout.flight_stripe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightStripeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The root itself serves as the container, so this cast runs before any child lookup and a
      // root of another type fails with ClassCastException first.
      LinearLayout flightStripeContainer = (LinearLayout) rootView;

      id = R.id.leftContent;
      TextView leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.rightContent;
      TextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      return new FlightStripeBinding((LinearLayout) rootView, flightStripeContainer, leftContent,
          rightContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
