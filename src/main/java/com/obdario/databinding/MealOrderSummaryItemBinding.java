/*
 * Binds the meal-order-summary item layout, rooted at a ConstraintLayout, exposing its meal icon,
 * title and passenger text as final fields. bind demands four children and throws, naming the
 * first one missing; one of them, a right arrow, is checked but not stored. inflate inflates the
 * layout and delegates to bind.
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
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Label;

@SuppressWarnings("all")
public final class MealOrderSummaryItemBinding {
  @NonNull
  public final ImageView mealOrderMealIcon;

  @NonNull
  public final Label mealOrderMealTitle;

  @NonNull
  public final TextView mealOrderPassengers;

  /**
   * rightArrow and the root are received but not assigned, so the binding offers only the three
   * fields above.
   */
  private MealOrderSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mealOrderMealIcon, @NonNull Label mealOrderMealTitle,
      @NonNull TextView mealOrderPassengers, @NonNull ImageView rightArrow) {
    this.mealOrderMealIcon = mealOrderMealIcon;
    this.mealOrderMealTitle = mealOrderMealTitle;
    this.mealOrderPassengers = mealOrderPassengers;
  }

  @NonNull
  public static MealOrderSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent directly, so that combination needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.meal_order_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealOrderSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break jumps past the return, the message below
    // names the first view not found.
    missingId: {
      id = R.id.mealOrderMealIcon;
      ImageView mealOrderMealIcon = ViewBindings.findChildViewById(rootView, id);
      if (mealOrderMealIcon == null) {
        break missingId;
      }

      id = R.id.mealOrderMealTitle;
      Label mealOrderMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealOrderMealTitle == null) {
        break missingId;
      }

      id = R.id.mealOrderPassengers;
      TextView mealOrderPassengers = ViewBindings.findChildViewById(rootView, id);
      if (mealOrderPassengers == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      return new MealOrderSummaryItemBinding((ConstraintLayout) rootView, mealOrderMealIcon,
          mealOrderMealTitle, mealOrderPassengers, rightArrow);
    }
    // Resolves the failing id to its resource name so the NullPointerException message identifies
    // the absent layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
