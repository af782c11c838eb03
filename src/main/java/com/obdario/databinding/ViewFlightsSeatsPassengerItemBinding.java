/*
 * Holds direct references to the four text views of one passenger's seat row, looked up once by id
 * so callers don't search the view tree again. Callers either inflate the layout or bind a root
 * inflated elsewhere; both paths end in bind, which checks every child before the binding is
 * built.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ViewFlightsSeatsPassengerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is the child whose id has the same name. bind throws before construction if
   * any is absent, and the constructor is private, so none of these is ever null.
   */
  @NonNull
  public final TextView info;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView seatNumber;

  @NonNull
  public final TextView seatPrice;

  private ViewFlightsSeatsPassengerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView info, @NonNull TextView passengerName, @NonNull TextView seatNumber, @NonNull TextView seatPrice) {
    this.rootView = rootView;
    this.info = info;
    this.passengerName = passengerName;
    this.seatNumber = seatNumber;
    this.seatPrice = seatPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightsSeatsPassengerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlightsSeatsPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since attachToRoot is false; the root is added by
    // hand below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_flights_seats_passenger_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightsSeatsPassengerItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.seatNumber;
      TextView seatNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatNumber == null) {
        break missingId;
      }

      id = R.id.seatPrice;
      TextView seatPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatPrice == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ViewFlightsSeatsPassengerItemBinding((LinearLayout) rootView, info, passengerName, seatNumber, seatPrice);
    }
    // id still holds the last id tried, so the message names the first missing view, in the form
    // package:id/seatNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
