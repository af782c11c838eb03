/*
 * Binds the flight summary layout: inflate builds its view tree and bind finds the five required
 * children by id, then wraps them with the root in a binding whose fields give direct access. A
 * missing child makes bind throw with the missing id's resource name, so the layout and this class
 * must agree on ids and view types.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ViewFlightSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button flightActionButton;

  @NonNull
  public final TextView flightDate;

  @NonNull
  public final TextView flightTitle;

  @NonNull
  public final TextView flightViaCity;

  @NonNull
  public final ImageView titleArrow;

  /**
   * Private, so every instance comes from bind after all children were found.
   */
  private ViewFlightSummaryBinding(@NonNull LinearLayout rootView, @NonNull Button flightActionButton, @NonNull TextView flightDate, @NonNull TextView flightTitle, @NonNull TextView flightViaCity, @NonNull ImageView titleArrow) {
    this.rootView = rootView;
    this.flightActionButton = flightActionButton;
    this.flightDate = flightDate;
    this.flightTitle = flightTitle;
    this.flightViaCity = flightViaCity;
    this.titleArrow = titleArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added here; attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_flight_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightSummaryBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    // Each step sets id before its lookup, so after a break id still names the child that was not
    // found.
    missingId: {
      id = R.id.flightActionButton;
      Button flightActionButton = ViewBindings.findChildViewById(rootView, id);
      if (flightActionButton == null) {
        break missingId;
      }

      id = R.id.flightDate;
      TextView flightDate = ViewBindings.findChildViewById(rootView, id);
      if (flightDate == null) {
        break missingId;
      }

      id = R.id.flightTitle;
      TextView flightTitle = ViewBindings.findChildViewById(rootView, id);
      if (flightTitle == null) {
        break missingId;
      }

      id = R.id.flightViaCity;
      TextView flightViaCity = ViewBindings.findChildViewById(rootView, id);
      if (flightViaCity == null) {
        break missingId;
      }

      id = R.id.titleArrow;
      ImageView titleArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleArrow == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new ViewFlightSummaryBinding((LinearLayout) rootView, flightActionButton, flightDate, flightTitle, flightViaCity, titleArrow);
    }
    // getResourceName gives a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
