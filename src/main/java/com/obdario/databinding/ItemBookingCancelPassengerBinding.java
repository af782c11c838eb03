/*
 * Gives typed access to the email and nameSurname text views of the booking cancellation passenger
 * row. inflate inflates R.layout.item_booking_cancel_passenger and passes the root to bind. bind
 * finds both ids in that order and wraps them with the LinearLayout root. If either id is missing,
 * bind throws a NullPointerException naming it.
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

public final class ItemBookingCancelPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView nameSurname;

  private ItemBookingCancelPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView email, @NonNull TextView nameSurname) {
    this.rootView = rootView;
    this.email = email;
    this.nameSurname = nameSurname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemBookingCancelPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_cancel_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingCancelPassengerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.nameSurname;
      TextView nameSurname = ViewBindings.findChildViewById(rootView, id);
      if (nameSurname == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemBookingCancelPassengerBinding((LinearLayout) rootView, email, nameSurname);
    }
    // When both views are absent, only com.obdario:id/email is reported, because the block exits
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
