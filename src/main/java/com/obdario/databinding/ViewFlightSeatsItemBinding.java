/*
 * Binds a flight seats list item, a CardView root holding a name text, two dividers, a
 * RecyclerView of passengers and a button to view or change seats. inflate builds it from
 * R.layout.view_flight_seats_item and returns only through bind. bind searches the five children
 * in order and returns an object only when all are present; otherwise it throws with the first
 * missing ID. The class sets no adapter or listeners and only holds the references.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class ViewFlightSeatsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Both dividers are required; bind fails if either ID is absent.
   */
  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final TextView name;

  /**
   * Passenger rows are not filled here; no adapter is attached.
   */
  @NonNull
  public final RecyclerView passengerList;

  @NonNull
  public final MaterialButton viewOrModifySeatsButton;

  private ViewFlightSeatsItemBinding(@NonNull CardView rootView, @NonNull MaterialDivider divider,
      @NonNull MaterialDivider divider2, @NonNull TextView name,
      @NonNull RecyclerView passengerList, @NonNull MaterialButton viewOrModifySeatsButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.name = name;
    this.passengerList = passengerList;
    this.viewOrModifySeatsButton = viewOrModifySeatsButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlightSeatsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; attachment is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.view_flight_seats_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlightSeatsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order divider, divider2, name, passengerList, button. For example, a
    // missing name leaves id as R.id.name after both dividers were found, and the last two are
    // skipped.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.passengerList;
      RecyclerView passengerList = ViewBindings.findChildViewById(rootView, id);
      if (passengerList == null) {
        break missingId;
      }

      id = R.id.viewOrModifySeatsButton;
      MaterialButton viewOrModifySeatsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOrModifySeatsButton == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ViewFlightSeatsItemBinding((CardView) rootView, divider, divider2, name,
          passengerList, viewOrModifySeatsButton);
    }
    // The failing id is turned into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
