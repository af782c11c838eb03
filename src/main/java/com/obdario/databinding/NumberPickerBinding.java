/*
 * Binds the number_picker layout's value text view and its decrement and increment image buttons
 * to public final fields. inflate builds the layout unattached, adds it to parent if asked, then
 * calls bind, which finds the three views and throws on the first one that is missing.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class NumberPickerBinding {
  @NonNull
  public final TextView amountValue;

  @NonNull
  public final ImageButton buttonDecrement;

  @NonNull
  public final ImageButton buttonIncrement;

  /**
   * Receives only views that bind has checked; the root is cast to ConstraintLayout before it
   * arrives here.
   */
  private NumberPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountValue,
      @NonNull ImageButton buttonDecrement, @NonNull ImageButton buttonIncrement) {
    this.amountValue = amountValue;
    this.buttonDecrement = buttonDecrement;
    this.buttonIncrement = buttonIncrement;
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root as the layout's own root, which bind
    // needs for its lookups.
    View root = inflater.inflate(R.layout.number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id tracks the current one, so the error after the block
      // names the view that failed.
      id = R.id.amountValue;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.buttonDecrement;
      ImageButton buttonDecrement = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecrement == null) {
        break missingId;
      }

      id = R.id.buttonIncrement;
      ImageButton buttonIncrement = ViewBindings.findChildViewById(rootView, id);
      if (buttonIncrement == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another type fails with
      // ClassCastException only once all three views were found.
      return new NumberPickerBinding((ConstraintLayout) rootView, amountValue, buttonDecrement,
          buttonIncrement);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
