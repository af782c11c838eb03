/*
 * Inflates or binds a summer destinations promotion rooted in a ConstraintLayout, with two texts
 * and a button. bind requires all three views by ID but exposes only the button.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Button;

public final class DiscoverSummerViewBinding {
  @NonNull
  public final Button buttonSummerDestinations;

  private DiscoverSummerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookTripText, @NonNull Button buttonSummerDestinations,
      @NonNull TextView textSummerDes) {
    this.buttonSummerDestinations = buttonSummerDestinations;
  }

  /**
   * Inflates with parent for layout params but without attaching, adds the root to parent only
   * when attachToParent is true, and then binds it.
   */
  @NonNull
  public static DiscoverSummerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_summer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverSummerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bookTripText is checked first, so if it and textSummerDes are both missing, the message
      // names bookTripText. The button is checked second.
      TextView bookTripText = ViewBindings.findChildViewById(rootView, R.id.bookTripText);
      if (bookTripText == null) {
        id = R.id.bookTripText;
        break missingId;
      }
      Button buttonSummerDestinations = ViewBindings.findChildViewById(rootView, R.id.buttonSummerDestinations);
      if (buttonSummerDestinations == null) {
        id = R.id.buttonSummerDestinations;
        break missingId;
      }
      TextView textSummerDes = ViewBindings.findChildViewById(rootView, R.id.textSummerDes);
      if (textSummerDes == null) {
        id = R.id.textSummerDes;
        break missingId;
      }
      // rootView is cast to ConstraintLayout only after all three IDs are found, so a root of the
      // wrong type fails here with ClassCastException.
      return new DiscoverSummerViewBinding((ConstraintLayout) rootView, bookTripText,
          buttonSummerDestinations, textSummerDes);
    }
    // Turns the recorded int ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
