/*
 * Inflates and binds a ConstraintLayout layout with a TextView, a RecyclerView, a MaterialButton
 * and a plain View under the drag_handle id. inflate builds the tree and calls bind. bind resolves
 * the four children in order and throws a NullPointerException that names the first absent id. The
 * binding exposes the root and each child as final fields.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

public final class PassengerListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Looked up by R.id.drag_handle rather than by an id spelled like this field, and typed only as
   * View.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final RecyclerView passengerRecyclerView;

  @NonNull
  public final TextView titleTextView;

  private PassengerListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull View dragHandle,
      @NonNull RecyclerView passengerRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dragHandle = dragHandle;
    this.passengerRecyclerView = passengerRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated detached so that parent only supplies layout params, then added to
   * parent by hand when attachToParent is true. A null parent in that case throws at addView.
   */
  @NonNull
  public static PassengerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks continueButton, drag_handle, passengerRecyclerView and titleTextView in that order. A
   * missing RecyclerView makes the message name passengerRecyclerView even if titleTextView is
   * also absent, because the search stops there.
   */
  @NonNull
  public static PassengerListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.passengerRecyclerView;
      RecyclerView passengerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passengerRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new PassengerListLayoutBinding((ConstraintLayout) rootView, continueButton, dragHandle,
          passengerRecyclerView, titleTextView);
    }
    // id is set just before each lookup, so the name in the message is always the first absent
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
