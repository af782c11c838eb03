/*
 * Binds the meal-order-summary view layout, rooted at a ConstraintLayout, exposing the flight
 * stripe, the onboard menu title and three LinearLayout containers as fields. bind looks up nine
 * required children in a fixed order. Four of them, a header title, meal header, header image and
 * description, are checked but not stored. It either returns a binding or throws, naming the first
 * missing id. inflate inflates the layout and then runs the same bind path.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.AncillaryImageHeroInfo;
import com.obdario.widget.FlightStripe;
import com.obdario.widget.Label;

@SuppressWarnings("all")
public final class MealOrderSummaryViewBinding {
  @NonNull
  public final FlightStripe flightStripe;

  @NonNull
  public final LinearLayout onBoardViewWrapper;

  @NonNull
  public final TextView onboardMenuTitle;

  @NonNull
  public final LinearLayout onboardMenuWrapper;

  @NonNull
  public final LinearLayout orderSummaryList;

  /**
   * Of the ten parameters, five are not assigned: the root and the four header views. The
   * remaining five are the only views a caller can read from this binding.
   */
  private MealOrderSummaryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlightStripe flightStripe, @NonNull TextView headerUpperTitle,
      @NonNull Label mealHeader, @NonNull AncillaryImageHeroInfo mealHeaderImage,
      @NonNull Label mealsDescription, @NonNull LinearLayout onBoardViewWrapper,
      @NonNull TextView onboardMenuTitle, @NonNull LinearLayout onboardMenuWrapper,
      @NonNull LinearLayout orderSummaryList) {
    this.flightStripe = flightStripe;
    this.onBoardViewWrapper = onBoardViewWrapper;
    this.onboardMenuTitle = onboardMenuTitle;
    this.onboardMenuWrapper = onboardMenuWrapper;
    this.orderSummaryList = orderSummaryList;
  }

  @NonNull
  public static MealOrderSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false applies the parent's layout params while
    // leaving the attach decision to the next line. Attaching requires parent to be non-null.
    View root = inflater.inflate(R.layout.meal_order_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealOrderSummaryViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break carries the first missing id out of the
    // block. If flightStripe is absent, no other lookup runs and the message names flightStripe.
    missingId: {
      id = R.id.flightStripe;
      FlightStripe flightStripe = ViewBindings.findChildViewById(rootView, id);
      if (flightStripe == null) {
        break missingId;
      }

      // Though not kept as a field, this view and the next three still must exist, or bind throws.
      id = R.id.headerUpperTitle;
      TextView headerUpperTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerUpperTitle == null) {
        break missingId;
      }

      id = R.id.mealHeader;
      Label mealHeader = ViewBindings.findChildViewById(rootView, id);
      if (mealHeader == null) {
        break missingId;
      }

      id = R.id.mealHeaderImage;
      AncillaryImageHeroInfo mealHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (mealHeaderImage == null) {
        break missingId;
      }

      id = R.id.mealsDescription;
      Label mealsDescription = ViewBindings.findChildViewById(rootView, id);
      if (mealsDescription == null) {
        break missingId;
      }

      id = R.id.onBoardViewWrapper;
      LinearLayout onBoardViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (onBoardViewWrapper == null) {
        break missingId;
      }

      id = R.id.onboardMenuTitle;
      TextView onboardMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardMenuTitle == null) {
        break missingId;
      }

      id = R.id.onboardMenuWrapper;
      LinearLayout onboardMenuWrapper = ViewBindings.findChildViewById(rootView, id);
      if (onboardMenuWrapper == null) {
        break missingId;
      }

      id = R.id.orderSummaryList;
      LinearLayout orderSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MealOrderSummaryViewBinding((ConstraintLayout) rootView, flightStripe,
          headerUpperTitle, mealHeader, mealHeaderImage, mealsDescription, onBoardViewWrapper,
          onboardMenuTitle, onboardMenuWrapper, orderSummaryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
