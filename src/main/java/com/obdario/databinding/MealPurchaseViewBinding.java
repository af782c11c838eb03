/*
 * Binds the meal-purchase screen layout, rooted at a RelativeLayout, and exposes twelve child
 * views as fields. Among them are the meal list, its loading overlay, the tab layout, the
 * selected-meals summary, the payment view and the helper-button scroll view. bind looks up
 * fourteen required children in a fixed order and also casts the root itself. It returns a binding
 * only if all are found and otherwise throws with the first missing id. inflate inflates the
 * layout and then takes the same bind path, so both routes enforce the same requirements.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.AncillaryImageHeroInfo;
import com.obdario.widget.FlightStripe;
import com.obdario.widget.Label;
import com.obdario.widget.LoadingOverlay;
import com.obdario.widget.ScrollViewWithHelperButton;
import com.obdario.ui.journey.meals.selection.widgets.MealList;
import com.obdario.ui.journey.meals.selection.widgets.SelectedMealsSummaryView;
import com.obdario.ui.common.widgets.payment.PaymentView;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("all")
public final class MealPurchaseViewBinding {
  @NonNull
  public final FlightStripe flightStripe;

  @NonNull
  public final TextView headerUpperTitle;

  @NonNull
  public final AncillaryImageHeroInfo mealBannerInfo;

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
   * additionalFoodDescription and mealHeader are not assigned to any field. Neither is the root,
   * which arrives twice, as rootView and as freshMealRootContainer.
   */
  private MealPurchaseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Label additionalFoodDescription, @NonNull FlightStripe flightStripe,
      @NonNull RelativeLayout freshMealRootContainer, @NonNull TextView headerUpperTitle,
      @NonNull AncillaryImageHeroInfo mealBannerInfo, @NonNull Label mealHeader,
      @NonNull MealList mealList, @NonNull LoadingOverlay mealListLoadingOverlay,
      @NonNull SelectedMealsSummaryView mealOrderSummaryList, @NonNull TabLayout mealTabLayout,
      @NonNull TextView mealsDescription, @NonNull LinearLayout onboardMenuWrapper,
      @NonNull PaymentView paymentView, @NonNull LinearLayout preorderMenuWrapper,
      @NonNull ScrollViewWithHelperButton scrollView) {
    this.flightStripe = flightStripe;
    this.headerUpperTitle = headerUpperTitle;
    this.mealBannerInfo = mealBannerInfo;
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

  @NonNull
  public static MealPurchaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added through parent.addView, which needs a non-null
    // parent. With false it is only inflated with the parent's layout params.
    View root = inflater.inflate(R.layout.meal_purchase_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealPurchaseViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so the break target sees the first failing one. A
    // layout missing mealTabLayout reports mealTabLayout and never checks mealsDescription or
    // anything after it.
    missingId: {
      id = R.id.additionalFoodDescription;
      Label additionalFoodDescription = ViewBindings.findChildViewById(rootView, id);
      if (additionalFoodDescription == null) {
        break missingId;
      }

      id = R.id.flightStripe;
      FlightStripe flightStripe = ViewBindings.findChildViewById(rootView, id);
      if (flightStripe == null) {
        break missingId;
      }

      // The root container comes from casting rootView, not from an id lookup, so id is not
      // changed here. A root that is not a RelativeLayout throws ClassCastException at this point,
      // before headerUpperTitle or any later child is checked.
      RelativeLayout freshMealRootContainer = (RelativeLayout) rootView;

      id = R.id.headerUpperTitle;
      TextView headerUpperTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerUpperTitle == null) {
        break missingId;
      }

      id = R.id.mealBannerInfo;
      AncillaryImageHeroInfo mealBannerInfo = ViewBindings.findChildViewById(rootView, id);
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

      // scrollView is the last requirement; only after it is found does control reach the
      // constructor.
      id = R.id.scrollView;
      ScrollViewWithHelperButton scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout again here. It is the same object as
      // freshMealRootContainer, so this cast cannot fail once the earlier one succeeded.
      return new MealPurchaseViewBinding((RelativeLayout) rootView, additionalFoodDescription,
          flightStripe, freshMealRootContainer, headerUpperTitle, mealBannerInfo, mealHeader,
          mealList, mealListLoadingOverlay, mealOrderSummaryList, mealTabLayout, mealsDescription,
          onboardMenuWrapper, paymentView, preorderMenuWrapper, scrollView);
    }
    // getResourceName maps the stored id to a readable resource name so the exception message
    // tells which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
