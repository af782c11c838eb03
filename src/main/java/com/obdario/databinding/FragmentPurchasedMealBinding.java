/*
 * Gives typed access to the purchased meal layout under a FrameLayout root. It covers a flight
 * stripe, a header Label and header view, a description Label, a menu title and three LinearLayout
 * containers. inflate builds the tree from R.layout.fragment_purchased_meal, and bind resolves the
 * eight children by id in order. It throws a NullPointerException with the first missing id's
 * resource name. Every field is a descendant found by id; none of them is the root itself.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.AncillaryPricesHeaderView;
import com.obdario.ui.common.widgets.flight_info.FlightInfoView;
import com.obdario.ui.common.widgets.text.Label;

public final class FragmentPurchasedMealBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlightInfoView flightStripe;

  @NonNull
  public final Label mealHeader;

  @NonNull
  public final AncillaryPricesHeaderView mealHeaderImage;

  /**
   * Typed as Label, so a view with this id that is not a Label makes the assignment in bind throw
   * a ClassCastException rather than break.
   */
  @NonNull
  public final Label mealsDescription;

  /**
   * onBoardViewWrapper and onboardMenuWrapper are bound from two separate ids,
   * R.id.onBoardViewWrapper and R.id.onboardMenuWrapper, so each field must stay paired with its
   * own id.
   */
  @NonNull
  public final LinearLayout onBoardViewWrapper;

  @NonNull
  public final TextView onboardMenuTitle;

  @NonNull
  public final LinearLayout onboardMenuWrapper;

  @NonNull
  public final LinearLayout orderSummaryList;

  private FragmentPurchasedMealBinding(@NonNull FrameLayout rootView,
      @NonNull FlightInfoView flightStripe, @NonNull Label mealHeader,
      @NonNull AncillaryPricesHeaderView mealHeaderImage, @NonNull Label mealsDescription,
      @NonNull LinearLayout onBoardViewWrapper, @NonNull TextView onboardMenuTitle,
      @NonNull LinearLayout onboardMenuWrapper, @NonNull LinearLayout orderSummaryList) {
    this.rootView = rootView;
    this.flightStripe = flightStripe;
    this.mealHeader = mealHeader;
    this.mealHeaderImage = mealHeaderImage;
    this.mealsDescription = mealsDescription;
    this.onBoardViewWrapper = onBoardViewWrapper;
    this.onboardMenuTitle = onboardMenuTitle;
    this.onboardMenuWrapper = onboardMenuWrapper;
    this.orderSummaryList = orderSummaryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent gives the root its layout params without being attached, so inflate returns the root
   * for bind. A true attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentPurchasedMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchased_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchasedMealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go from flightStripe to orderSummaryList in declaration order, and the first null
    // ends the block.
    missingId: {
      id = R.id.flightStripe;
      FlightInfoView flightStripe = ViewBindings.findChildViewById(rootView, id);
      if (flightStripe == null) {
        break missingId;
      }

      id = R.id.mealHeader;
      Label mealHeader = ViewBindings.findChildViewById(rootView, id);
      if (mealHeader == null) {
        break missingId;
      }

      id = R.id.mealHeaderImage;
      AncillaryPricesHeaderView mealHeaderImage = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after all eight lookups succeed, so a wrong root type surfaces as a
      // ClassCastException, not as a missing-view error.
      return new FragmentPurchasedMealBinding((FrameLayout) rootView, flightStripe, mealHeader,
          mealHeaderImage, mealsDescription, onBoardViewWrapper, onboardMenuTitle,
          onboardMenuWrapper, orderSummaryList);
    }
    // Reached only via a break, when id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
