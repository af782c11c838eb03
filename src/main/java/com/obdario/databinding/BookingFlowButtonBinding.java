/*
 * Binds the booking_flow_button layout, whose views are inflated straight into a given parent.
 * That parent then serves as the binding root, and bind checks that it contains the one required
 * MaterialButton.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

public final class BookingFlowButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton bookingFlowButton;

  private BookingFlowButtonBinding(@NonNull View rootView,
      @NonNull MaterialButton bookingFlowButton) {
    this.rootView = rootView;
    this.bookingFlowButton = bookingFlowButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the three-argument form in the other bindings, this inflate has no attach flag; the
   * parent is mandatory because it becomes the root.
   */
  @NonNull
  public static BookingFlowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check turns a null parent into an
    // immediate NullPointerException named parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent.
    inflater.inflate(R.layout.booking_flow_button, parent);
    // bind gets parent, not the inflated view, so the button is searched among parent's
    // descendants and parent is stored as the root.
    return bind(parent);
  }

  @NonNull
  public static BookingFlowButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.booking_flow_button;
      MaterialButton bookingFlowButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingFlowButton == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new BookingFlowButtonBinding(rootView, bookingFlowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
