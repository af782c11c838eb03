/*
 * Wraps the inflated meals layout so callers reach its views as typed final fields instead of
 * looking each one up. inflate builds the view tree from R.layout.fragment_meals and hands the
 * root to bind. bind resolves every required child by id in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find. freshMealRootContainer is not searched
 * for, because it is the root itself, so it and getRoot() return the same FrameLayout. Once built,
 * the binding only holds references and does no further lookup.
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
import com.obdario.ui.common.widgets.LoadingOverlay;
import com.obdario.ui.common.widgets.flight_info.FlightInfoView;
import com.obdario.ui.common.widgets.payment.PaymentView;
import com.obdario.ui.common.widgets.scrollview.ScrollViewWithHelperButton;
import com.obdario.ui.common.widgets.text.Label;
import com.obdario.ui.journey.meals.selection.widgets.MealList;
import com.obdario.ui.journey.meals.selection.widgets.SelectedMealsSummaryView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMealsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot(). bind casts the view it receives to FrameLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Label additionalFoodDescription;

  @NonNull
  public final FlightInfoView flightStripe;

  /**
   * Same object as rootView. bind assigns the cast root here rather than finding a child, so any
   * change made through either field affects the one view.
   */
  @NonNull
  public final FrameLayout freshMealRootContainer;

  @NonNull
  public final AncillaryPricesHeaderView mealBannerInfo;

  @NonNull
  public final Label mealHeader;

  @NonNull
  public final MealList mealList;

  @NonNull
  public final LoadingOverlay mealListLoadingOverlay;

  @NonNull
  public final SelectedMealsSummaryView mealOrderSummaryList;

  @NonNull
  public final TabLayout mealTabLayout;

  @NonNull
  public final TextView mealsDescription;

  @NonNull
  public final LinearLayout onboardMenuWrapper;

  @NonNull
  public final PaymentView paymentView;

  @NonNull
  public final LinearLayout preorderMenuWrapper;

  @NonNull
  public final ScrollViewWithHelperButton scrollView;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private FragmentMealsBinding(@NonNull FrameLayout rootView,
      @NonNull Label additionalFoodDescription, @NonNull FlightInfoView flightStripe,
      @NonNull FrameLayout freshMealRootContainer, @NonNull AncillaryPricesHeaderView mealBannerInfo,
      @NonNull Label mealHeader, @NonNull MealList mealList,
      @NonNull LoadingOverlay mealListLoadingOverlay,
      @NonNull SelectedMealsSummaryView mealOrderSummaryList, @NonNull TabLayout mealTabLayout,
      @NonNull TextView mealsDescription, @NonNull LinearLayout onboardMenuWrapper,
      @NonNull PaymentView paymentView, @NonNull LinearLayout preorderMenuWrapper,
      @NonNull ScrollViewWithHelperButton scrollView) {
    this.rootView = rootView;
    this.additionalFoodDescription = additionalFoodDescription;
    this.flightStripe = flightStripe;
    this.freshMealRootContainer = freshMealRootContainer;
    this.mealBannerInfo = mealBannerInfo;
    this.mealHeader = mealHeader;
    this.mealList = mealList;
    this.mealListLoadingOverlay = mealListLoadingOverlay;
    this.mealOrderSummaryList = mealOrderSummaryList;
    this.mealTabLayout = mealTabLayout;
    this.mealsDescription = mealsDescription;
    this.onboardMenuWrapper = onboardMenuWrapper;
    this.paymentView = paymentView;
    this.preorderMenuWrapper = preorderMenuWrapper;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent to inflate while attaching false lets the layout's root take its layout params
   * from parent. It also makes inflate return that root rather than parent, which is what bind
   * needs.
   */
  @NonNull
  public static FragmentMealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meals, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException despite the @Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in the listed order and builds the binding only
   * when all are found. Nothing is cached, so each call searches the tree again.
   */
  @NonNull
  public static FragmentMealsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. For example, if
    // mealHeader and mealList were both absent, the message would name mealHeader, because it is
    // checked first.
    missingId: {
      id = R.id.additionalFoodDescription;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches or rootView is not a ViewGroup. A view with this id
      // but a different class causes a ClassCastException at the assignment instead of a break.
      Label additionalFoodDescription = ViewBindings.findChildViewById(rootView, id);
      if (additionalFoodDescription == null) {
        break missingId;
      }

      id = R.id.flightStripe;
      FlightInfoView flightStripe = ViewBindings.findChildViewById(rootView, id);
      if (flightStripe == null) {
        break missingId;
      }

      // Taken from the root without a lookup, since findChildViewById would never match rootView
      // itself.
      FrameLayout freshMealRootContainer = (FrameLayout) rootView;

      id = R.id.mealBannerInfo;
      AncillaryPricesHeaderView mealBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (mealBannerInfo == null) {
        break missingId;
      }

      id = R.id.mealHeader;
      Label mealHeader = ViewBindings.findChildViewById(rootView, id);
      if (mealHeader == null) {
        break missingId;
      }

      id = R.id.mealList;
      MealList mealList = ViewBindings.findChildViewById(rootView, id);
      if (mealList == null) {
        break missingId;
      }

      id = R.id.mealListLoadingOverlay;
      LoadingOverlay mealListLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mealListLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.mealOrderSummaryList;
      SelectedMealsSummaryView mealOrderSummaryList = ViewBindings.findChildViewById(rootView, id);
      if (mealOrderSummaryList == null) {
        break missingId;
      }

      id = R.id.mealTabLayout;
      TabLayout mealTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mealTabLayout == null) {
        break missingId;
      }

      id = R.id.mealsDescription;
      TextView mealsDescription = ViewBindings.findChildViewById(rootView, id);
      if (mealsDescription == null) {
        break missingId;
      }

      id = R.id.onboardMenuWrapper;
      LinearLayout onboardMenuWrapper = ViewBindings.findChildViewById(rootView, id);
      if (onboardMenuWrapper == null) {
        break missingId;
      }

      id = R.id.paymentView;
      PaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.preorderMenuWrapper;
      LinearLayout preorderMenuWrapper = ViewBindings.findChildViewById(rootView, id);
      if (preorderMenuWrapper == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollViewWithHelperButton scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object, which fills both
      // rootView and freshMealRootContainer.
      return new FragmentMealsBinding((FrameLayout) rootView, additionalFoodDescription,
          flightStripe, freshMealRootContainer, mealBannerInfo, mealHeader, mealList,
          mealListLoadingOverlay, mealOrderSummaryList, mealTabLayout, mealsDescription,
          onboardMenuWrapper, paymentView, preorderMenuWrapper, scrollView);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is a layout mismatch, surfaced as NullPointerException naming the
    // resource, e.g. "Missing required view with ID: com.obdario:id/mealList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
