/*
 * Gives typed access to the views of the passenger-details confirmation layout. inflate builds the
 * layout and passes its root to bind. bind looks up five required children by id and stores them,
 * with the root, in final fields. bind can also be called on a hierarchy that is already inflated.
 * A missing child makes bind throw instead of returning a partial binding, so every field of a
 * returned instance is non-null.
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

public final class ViewPassengerDetailsConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmDetailsButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final RecyclerView passengerDetailsRecyclerView;

  @NonNull
  public final TextView title;

  private ViewPassengerDetailsConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmDetailsButton, @NonNull TextView description,
      @NonNull View dragHandle, @NonNull RecyclerView passengerDetailsRecyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmDetailsButton = confirmDetailsButton;
    this.description = description;
    this.dragHandle = dragHandle;
    this.passengerDetailsRecyclerView = passengerDetailsRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPassengerDetailsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the parent only supplies layout params. Attaching
    // is then done once by addView below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_passenger_details_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPassengerDetailsConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // The code after the block can therefore name exactly that view.
    missingId: {
      id = R.id.confirmDetailsButton;
      MaterialButton confirmDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmDetailsButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.passengerDetailsRecyclerView;
      RecyclerView passengerDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passengerDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires rootView itself to be a
      // ConstraintLayout, or a ClassCastException is thrown even though every child was found.
      return new ViewPassengerDetailsConfirmationBinding((ConstraintLayout) rootView,
          confirmDetailsButton, description, dragHandle, passengerDetailsRecyclerView, title);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
