/*
 * Binds the meal order summary row, R.layout.item_meal_order_summary. It exposes the meal icon,
 * title Label, passengers text and arrow under a ConstraintLayout root. inflate inflates the
 * layout detached and passes the root to bind. bind checks the four ids in order and either builds
 * the binding or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.text.Label;

public final class ItemMealOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mealOrderMealIcon;

  @NonNull
  public final Label mealOrderMealTitle;

  @NonNull
  public final TextView mealOrderPassengers;

  /**
   * The meal item binding looks up the same id, R.id.rightArrow. Each lookup searches only below
   * its own root, so the two layouts do not clash.
   */
  @NonNull
  public final ImageView rightArrow;

  private ItemMealOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mealOrderMealIcon, @NonNull Label mealOrderMealTitle,
      @NonNull TextView mealOrderPassengers, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.mealOrderMealIcon = mealOrderMealIcon;
    this.mealOrderMealTitle = mealOrderMealTitle;
    this.mealOrderPassengers = mealOrderPassengers;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then attached with
   * parent.addView.
   */
  @NonNull
  public static ItemMealOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meal_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealOrderSummaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // If mealOrderMealTitle and rightArrow are both absent, the error names mealOrderMealTitle,
      // because the block exits at the first failure.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMealOrderSummaryBinding((ConstraintLayout) rootView, mealOrderMealIcon,
          mealOrderMealTitle, mealOrderPassengers, rightArrow);
    }
    // getResourceName gives the missing id in package:type/entry form, for example
    // com.obdario:id/rightArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
