/*
 * Binds a seat description row under a LinearLayout root, with nested LinearLayouts holding a seat
 * icon slot, a type label, a description, and a price value and a points value split by a
 * separator. The text fields use the app's Label widget, so bind needs those IDs to resolve to
 * Label instances. inflate builds the row and passes it to bind. bind resolves all eight children
 * in a fixed order and either returns a holder with every field set or throws, naming the first ID
 * it could not find.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.text.Label;

public final class EconomySeatDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout priceAndPointsValues;

  @NonNull
  public final Label seatDescription;

  /**
   * The icon slot is bound as a FrameLayout container, not an ImageView.
   */
  @NonNull
  public final FrameLayout seatIcon;

  @NonNull
  public final Label seatPointsValue;

  @NonNull
  public final Label seatPriceValue;

  @NonNull
  public final Label seatType;

  @NonNull
  public final View seatValueSeparator;

  @NonNull
  public final LinearLayout titleAndValuesLayout;

  private EconomySeatDescriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout priceAndPointsValues, @NonNull Label seatDescription,
      @NonNull FrameLayout seatIcon, @NonNull Label seatPointsValue,
      @NonNull Label seatPriceValue, @NonNull Label seatType, @NonNull View seatValueSeparator,
      @NonNull LinearLayout titleAndValuesLayout) {
    this.rootView = rootView;
    this.priceAndPointsValues = priceAndPointsValues;
    this.seatDescription = seatDescription;
    this.seatIcon = seatIcon;
    this.seatPointsValue = seatPointsValue;
    this.seatPriceValue = seatPriceValue;
    this.seatType = seatType;
    this.seatValueSeparator = seatValueSeparator;
    this.titleAndValuesLayout = titleAndValuesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EconomySeatDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the row with the parent's layout parameters but unattached. addView then attaches it
    // only on request, and throws if parent is null.
    View root = inflater.inflate(R.layout.economy_seat_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconomySeatDescriptionItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.priceAndPointsValues;
      LinearLayout priceAndPointsValues = ViewBindings.findChildViewById(rootView, id);
      if (priceAndPointsValues == null) {
        break missingId;
      }

      id = R.id.seatDescription;
      // The result of findChildViewById is cast to Label at this assignment, so a view with this
      // ID but of another type throws ClassCastException here instead of breaking out.
      Label seatDescription = ViewBindings.findChildViewById(rootView, id);
      if (seatDescription == null) {
        break missingId;
      }

      id = R.id.seatIcon;
      FrameLayout seatIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatIcon == null) {
        break missingId;
      }

      id = R.id.seatPointsValue;
      Label seatPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (seatPointsValue == null) {
        break missingId;
      }

      id = R.id.seatPriceValue;
      Label seatPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (seatPriceValue == null) {
        break missingId;
      }

      id = R.id.seatType;
      Label seatType = ViewBindings.findChildViewById(rootView, id);
      if (seatType == null) {
        break missingId;
      }

      id = R.id.seatValueSeparator;
      View seatValueSeparator = ViewBindings.findChildViewById(rootView, id);
      if (seatValueSeparator == null) {
        break missingId;
      }

      id = R.id.titleAndValuesLayout;
      LinearLayout titleAndValuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleAndValuesLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast to LinearLayout throws if the
      // layout's top element is of another type.
      return new EconomySeatDescriptionItemBinding((LinearLayout) rootView, priceAndPointsValues,
          seatDescription, seatIcon, seatPointsValue, seatPriceValue, seatType, seatValueSeparator,
          titleAndValuesLayout);
    }
    // Reached only through a break, so id names the missing view. For example, with
    // seatPointsValue absent, the first three lookups pass and the message names seatPointsValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
