/*
 * Gives typed access to the two text views of the booking cancellation flight row. inflate
 * inflates R.layout.item_booking_cancel_flight and passes its root to bind. bind finds
 * departureTime, then destinations, and wraps them together with the LinearLayout root. If either
 * id is missing, bind throws a NullPointerException naming it instead of returning a partial
 * binding.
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

public final class ItemBookingCancelFlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView destinations;

  private ItemBookingCancelFlightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView departureTime, @NonNull TextView destinations) {
    this.rootView = rootView;
    this.departureTime = departureTime;
    this.destinations = destinations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemBookingCancelFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_cancel_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingCancelFlightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.destinations;
      TextView destinations = ViewBindings.findChildViewById(rootView, id);
      if (destinations == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBookingCancelFlightBinding((LinearLayout) rootView, departureTime,
          destinations);
    }
    // If departureTime was missing, destinations is never looked up, and the message names only
    // com.obdario:id/departureTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
