/*
 * Binds the flight info layout, a LinearLayout root whose two text views hold left and right
 * content. Unlike the other bindings here, flightStripeContainer is not looked up but is the root
 * itself, so rootView and flightStripeContainer refer to the same object. inflate builds the tree
 * from R.layout.view_flight_info and returns only through bind. bind throws, naming the first of
 * the two text views it cannot find.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ViewFlightInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout flightStripeContainer;

  @NonNull
  public final TextView leftContent;

  @NonNull
  public final TextView rightContent;

  private ViewFlightInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flightStripeContainer, @NonNull TextView leftContent,
      @NonNull TextView rightContent) {
    this.rootView = rootView;
    this.flightStripeContainer = flightStripeContainer;
    this.leftContent = leftContent;
    this.rightContent = rightContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The non-null parent only shapes layout params here; attachment waits for the flag below.
    View root = inflater.inflate(R.layout.view_flight_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightInfoBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs first inside the block, so a root that is not a LinearLayout throws
    // ClassCastException before any text view is searched.
    missingId: {
      // NOTE: rootView is supposed to be an instance of a LinearLayout
      LinearLayout flightStripeContainer = (LinearLayout) rootView;

      // If leftContent is missing, id holds R.id.leftContent and rightContent is not searched.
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

      return new ViewFlightInfoBinding((LinearLayout) rootView, flightStripeContainer, leftContent,
          rightContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
