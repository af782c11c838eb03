/*
 * Binds the seat reservation disclaimer layout to its title and description text views under a
 * LinearLayout root. Only bind is offered, so callers must already hold a view that contains both
 * ids. bind checks the description first and then the title, and throws with the name of the first
 * one that is absent.
 */
package com.obdario.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.text.TitleTextView;

public final class SeatReservationDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seatReservationDisclaimerDescriptionTv;

  @NonNull
  public final TitleTextView seatReservationDisclaimerTitleTv;

  private SeatReservationDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seatReservationDisclaimerDescriptionTv,
      @NonNull TitleTextView seatReservationDisclaimerTitleTv) {
    this.rootView = rootView;
    this.seatReservationDisclaimerDescriptionTv = seatReservationDisclaimerDescriptionTv;
    this.seatReservationDisclaimerTitleTv = seatReservationDisclaimerTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatReservationDisclaimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both views are missing, the error names the description id because it is checked first.
    missingId: {
      id = R.id.seat_reservation_disclaimer_description_tv;
      TextView seatReservationDisclaimerDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationDisclaimerDescriptionTv == null) {
        break missingId;
      }

      id = R.id.seat_reservation_disclaimer_title_tv;
      TitleTextView seatReservationDisclaimerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationDisclaimerTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after both
      // lookups have succeeded.
      return new SeatReservationDisclaimerBinding((LinearLayout) rootView,
          seatReservationDisclaimerDescriptionTv, seatReservationDisclaimerTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
