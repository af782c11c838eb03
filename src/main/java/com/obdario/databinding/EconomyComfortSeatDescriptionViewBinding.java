/*
 * Binds the economy-comfort seat description layout. inflate builds the view tree and hands its
 * root to bind, which looks up seven child views by ID and throws on the first one that is absent.
 * The returned binding exposes only the points value, the price value and the separator between
 * them, but bind still requires all seven views to exist. The constructor is private, so instances
 * come only from bind.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.IconLabel;
import com.obdario.widget.Label;

public final class EconomyComfortSeatDescriptionViewBinding {
  @NonNull
  public final Label ecoConfSeatPointsValue;

  @NonNull
  public final Label ecoConfSeatPriceValue;

  @NonNull
  public final View ecoConfSeatValueSeparator;

  private EconomyComfortSeatDescriptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconLabel ecoComfMoreRoomDescription, @NonNull Label ecoConfSeatPointsValue,
      @NonNull Label ecoConfSeatPriceValue, @NonNull View ecoConfSeatValueSeparator,
      @NonNull LinearLayout priceAndPointsValues, @NonNull TextView tvEcoComfDescription,
      @NonNull TextView tvEcoComfTitle) {
    this.ecoConfSeatPointsValue = ecoConfSeatPointsValue;
    this.ecoConfSeatPriceValue = ecoConfSeatPriceValue;
    this.ecoConfSeatValueSeparator = ecoConfSeatValueSeparator;
  }

  @NonNull
  public static EconomyComfortSeatDescriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply the root's layout params
    // while inflate still returns the new root. Attaching happens in the next step, and only when
    // asked, so bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.economy_comfort_seat_description_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconomyComfortSeatDescriptionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // All lookups sit inside this labeled block, and any break skips the constructor and falls
    // through to the throw below, with id still holding the ID that failed. Order decides the
    // message: if both the price value and the title are absent, the price value is named because
    // it is checked first.
    missingId: {
      id = R.id.ecoComfMoreRoomDescription;
      IconLabel ecoComfMoreRoomDescription = ViewBindings.findChildViewById(rootView, id);
      if (ecoComfMoreRoomDescription == null) {
        break missingId;
      }

      id = R.id.ecoConfSeatPointsValue;
      Label ecoConfSeatPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (ecoConfSeatPointsValue == null) {
        break missingId;
      }

      id = R.id.ecoConfSeatPriceValue;
      Label ecoConfSeatPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (ecoConfSeatPriceValue == null) {
        break missingId;
      }

      id = R.id.ecoConfSeatValueSeparator;
      View ecoConfSeatValueSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ecoConfSeatValueSeparator == null) {
        break missingId;
      }

      id = R.id.priceAndPointsValues;
      LinearLayout priceAndPointsValues = ViewBindings.findChildViewById(rootView, id);
      if (priceAndPointsValues == null) {
        break missingId;
      }

      id = R.id.tvEcoComfDescription;
      TextView tvEcoComfDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEcoComfDescription == null) {
        break missingId;
      }

      id = R.id.tvEcoComfTitle;
      TextView tvEcoComfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEcoComfTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException even though every lookup passed.
      return new EconomyComfortSeatDescriptionViewBinding((ConstraintLayout) rootView,
          ecoComfMoreRoomDescription, ecoConfSeatPointsValue, ecoConfSeatPriceValue,
          ecoConfSeatValueSeparator, priceAndPointsValues, tvEcoComfDescription, tvEcoComfTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message ends
    // in something like id/tvEcoComfTitle instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
