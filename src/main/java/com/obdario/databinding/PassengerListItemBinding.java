/*
 * Inflates and binds a LinearLayout row holding a CheckBox and three TextViews. inflate produces
 * the row and passes it to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first one it cannot find. The result exposes the root row and
 * each child as final fields.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class PassengerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView passengerAdditionalInfo;

  @NonNull
  public final CheckBox passengerCheckbox;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final TextView passengerStatus;

  private PassengerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView passengerAdditionalInfo, @NonNull CheckBox passengerCheckbox,
      @NonNull TextView passengerName, @NonNull TextView passengerStatus) {
    this.rootView = rootView;
    this.passengerAdditionalInfo = passengerAdditionalInfo;
    this.passengerCheckbox = passengerCheckbox;
    this.passengerName = passengerName;
    this.passengerStatus = passengerStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent false returns a detached row for the caller to add later. Passing true
   * adds it to parent at once, so parent must not be null in that case.
   */
  @NonNull
  public static PassengerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is passengerAdditionalInfo, passengerCheckbox, passengerName, passengerStatus. If
   * the checkbox is absent, id is R.id.passengerCheckbox when the break runs, and neither
   * passengerName nor passengerStatus is searched for.
   */
  @NonNull
  public static PassengerListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.passengerAdditionalInfo;
      TextView passengerAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (passengerAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.passengerCheckbox;
      CheckBox passengerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (passengerCheckbox == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.passengerStatus;
      TextView passengerStatus = ViewBindings.findChildViewById(rootView, id);
      if (passengerStatus == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new PassengerListItemBinding((LinearLayout) rootView, passengerAdditionalInfo,
          passengerCheckbox, passengerName, passengerStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
