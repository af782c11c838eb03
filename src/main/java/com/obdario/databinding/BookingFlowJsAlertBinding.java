/*
 * Binds the booking_flow_js_alert layout, a RelativeLayout with a content TextView and OK and
 * cancel MaterialButtons. inflate builds and optionally attaches the tree, then bind collects the
 * three children or throws naming the first missing id.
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

/**
 * The constructor is private, so every instance comes through bind with all three views present.
 */
public final class BookingFlowJsAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton bookingFlowAlertCancel;

  @NonNull
  public final TextView bookingFlowAlertContent;

  @NonNull
  public final MaterialButton bookingFlowAlertOk;

  private BookingFlowJsAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton bookingFlowAlertCancel, @NonNull TextView bookingFlowAlertContent,
      @NonNull MaterialButton bookingFlowAlertOk) {
    this.rootView = rootView;
    this.bookingFlowAlertCancel = bookingFlowAlertCancel;
    this.bookingFlowAlertContent = bookingFlowAlertContent;
    this.bookingFlowAlertOk = bookingFlowAlertOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists; passing null parent with attachToParent false is the
   * detached case.
   */
  @NonNull
  public static BookingFlowJsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater so the root receives layout params suitable for it, even
    // before it is attached.
    View root = inflater.inflate(R.layout.booking_flow_js_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFlowJsAlertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Checks cancel, then content, then OK, so an error about OK means the other two were found.
    missingId: {
      id = R.id.booking_flow_alert_cancel;
      MaterialButton bookingFlowAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (bookingFlowAlertCancel == null) {
        break missingId;
      }

      id = R.id.booking_flow_alert_content;
      TextView bookingFlowAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (bookingFlowAlertContent == null) {
        break missingId;
      }

      id = R.id.booking_flow_alert_ok;
      MaterialButton bookingFlowAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (bookingFlowAlertOk == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BookingFlowJsAlertBinding((RelativeLayout) rootView, bookingFlowAlertCancel,
          bookingFlowAlertContent, bookingFlowAlertOk);
    }
    // The thrown message ends with the full resource name, for example
    // com.obdario:id/booking_flow_alert_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
