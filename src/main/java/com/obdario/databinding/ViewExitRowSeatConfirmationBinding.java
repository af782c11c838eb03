/*
 * Binds the exit-row seat confirmation layout, a ConstraintLayout root with accept and assign-seat
 * buttons, a drag handle and five text views for title, description, passenger counter, passenger
 * name and exit-row passenger text. inflate builds the tree from
 * R.layout.view_exit_row_seat_confirmation and returns only through bind. bind checks all eight
 * children in a fixed sequence. It either returns a fully populated object or throws naming the
 * first absent ID, so no caller ever holds a partly bound instance. The fields are final and
 * filled once; setting texts and click handling are left to callers.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

public final class ViewExitRowSeatConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton assignSeatButton;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Plain View type, looked up through R.id.drag_handle rather than a camel-case ID.
   */
  @NonNull
  public final View dragHandle;

  /**
   * Three of the text views concern the passenger; bind checks them in the order counter, name,
   * exit-row text.
   */
  @NonNull
  public final TextView passengerCounter;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView passengerOnExitRow;

  @NonNull
  public final TextView titleTextView;

  private ViewExitRowSeatConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptButton, @NonNull MaterialButton assignSeatButton,
      @NonNull TextView descriptionTextView, @NonNull View dragHandle,
      @NonNull TextView passengerCounter, @NonNull TextView passengerName,
      @NonNull TextView passengerOnExitRow, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.assignSeatButton = assignSeatButton;
    this.descriptionTextView = descriptionTextView;
    this.dragHandle = dragHandle;
    this.passengerCounter = passengerCounter;
    this.passengerName = passengerName;
    this.passengerOnExitRow = passengerOnExitRow;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExitRowSeatConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.view_exit_row_seat_confirmation, parent, false);
    // With the flag true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExitRowSeatConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in sequence, and a break at any one leaves id set to it. With
    // passengerName missing, the sixth lookup fails, the message names passengerName, and the five
    // views already found are discarded.
    missingId: {
      id = R.id.acceptButton;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.assignSeatButton;
      MaterialButton assignSeatButton = ViewBindings.findChildViewById(rootView, id);
      if (assignSeatButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.passengerCounter;
      TextView passengerCounter = ViewBindings.findChildViewById(rootView, id);
      if (passengerCounter == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passengerOnExitRow;
      TextView passengerOnExitRow = ViewBindings.findChildViewById(rootView, id);
      if (passengerOnExitRow == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException here.
      return new ViewExitRowSeatConfirmationBinding((ConstraintLayout) rootView, acceptButton,
          assignSeatButton, descriptionTextView, dragHandle, passengerCounter, passengerName,
          passengerOnExitRow, titleTextView);
    }
    // The numeric id is turned into its full resource name so the message says which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
