/*
 * Inflates or wraps the meal-list-item layout, rooted at a ConstraintLayout, and exposes five of
 * its child views as final fields. bind requires eight children and throws, naming the first
 * missing one. Three of them, a guideline, a right arrow and a title wrapper, are checked for
 * presence but not kept. inflate only inflates the layout and delegates to bind.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Label;
import com.obdario.widget.freshmeal.MealSelector;

@SuppressWarnings("all")
public final class MealListItemBinding {
  @NonNull
  public final ImageView mealListMealIcon;

  @NonNull
  public final Label mealListMealTitle;

  @NonNull
  public final TextView mealListPoints;

  @NonNull
  public final Label mealListPriceCurrency;

  @NonNull
  public final MealSelector mealListSelectButton;

  /**
   * guideline, rightArrow, titleWrapper and the root are not assigned, so only the five fields
   * above can be read from a binding.
   */
  private MealListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView mealListMealIcon, @NonNull Label mealListMealTitle,
      @NonNull TextView mealListPoints, @NonNull Label mealListPriceCurrency,
      @NonNull MealSelector mealListSelectButton, @NonNull ImageView rightArrow,
      @NonNull ConstraintLayout titleWrapper) {
    this.mealListMealIcon = mealListMealIcon;
    this.mealListMealTitle = mealListMealTitle;
    this.mealListPoints = mealListPoints;
    this.mealListPriceCurrency = mealListPriceCurrency;
    this.mealListSelectButton = mealListSelectButton;
  }

  @NonNull
  public static MealListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. With
    // attachToParent true the view is then added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.meal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's id. A layout missing both meal_list_points and rightArrow reports only
    // meal_list_points, since it is checked first.
    missingId: {
      id = R.id.meal_list_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.meal_list_mealIcon;
      ImageView mealListMealIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealListMealIcon == null) {
        break missingId;
      }

      id = R.id.meal_list_mealTitle;
      Label mealListMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealListMealTitle == null) {
        break missingId;
      }

      id = R.id.meal_list_points;
      TextView mealListPoints = ViewBindings.findChildViewById(rootView, id);
      if (mealListPoints == null) {
        break missingId;
      }

      id = R.id.meal_list_priceCurrency;
      Label mealListPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (mealListPriceCurrency == null) {
        break missingId;
      }

      id = R.id.meal_list_selectButton;
      MealSelector mealListSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (mealListSelectButton == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.titleWrapper;
      ConstraintLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException even though every child was found.
      return new MealListItemBinding((ConstraintLayout) rootView, guideline, mealListMealIcon,
          mealListMealTitle, mealListPoints, mealListPriceCurrency, mealListSelectButton, rightArrow,
          titleWrapper);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
