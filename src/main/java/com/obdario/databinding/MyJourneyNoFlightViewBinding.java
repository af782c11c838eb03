/*
 * Binds a LinearLayout-rooted view that holds a MaterialButton and exposes both the button and the
 * root. bind finds the button below the root, or throws a NullPointerException naming its id when
 * it is absent.
 */
package com.obdario.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

public final class MyJourneyNoFlightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bookingButton;

  /**
   * This is the same object as rootView, cast to LinearLayout; no separate lookup is made for it.
   */
  @NonNull
  public final LinearLayout noFlightWrapper;

  private MyJourneyNoFlightViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bookingButton, @NonNull LinearLayout noFlightWrapper) {
    this.rootView = rootView;
    this.bookingButton = bookingButton;
    this.noFlightWrapper = noFlightWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bookingButton is searched for. The root, cast to LinearLayout, serves as both rootView
   * and noFlightWrapper, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static MyJourneyNoFlightViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bookingButton;
      MaterialButton bookingButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingButton == null) {
        break missingId;
      }

      LinearLayout noFlightWrapper = (LinearLayout) rootView;

      return new MyJourneyNoFlightViewBinding((LinearLayout) rootView, bookingButton,
          noFlightWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
