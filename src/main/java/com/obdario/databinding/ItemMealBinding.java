/*
 * Binds the meal item layout, R.layout.item_meal. It gives typed access to the selector, image,
 * name, points and price texts, price container, guideline and arrow under a ConstraintLayout
 * root. inflate inflates the layout and passes the root to bind. bind finds the eight children by
 * id in alphabetical order and passes them, with the cast root, to the private constructor. The
 * first id not found stops the lookup and is reported in a NullPointerException, so bind never
 * returns a half-filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.journey.meals.selection.widgets.MealSelector;

/**
 * Only bind creates instances; every field is final and set once.
 */
public final class ItemMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MealSelector btnSelect;

  /**
   * A ConstraintLayout helper view that positions other views and draws nothing. It is found by id
   * like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView mealImage;

  @NonNull
  public final TextView mealName;

  @NonNull
  public final TextView mealPoints;

  @NonNull
  public final TextView mealPrice;

  /**
   * A nested ConstraintLayout. The lookup searches the whole tree below the root, so views inside
   * this container are found directly as well.
   */
  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final ImageView rightArrow;

  private ItemMealBinding(@NonNull ConstraintLayout rootView, @NonNull MealSelector btnSelect,
      @NonNull Guideline guideline, @NonNull ImageView mealImage, @NonNull TextView mealName,
      @NonNull TextView mealPoints, @NonNull TextView mealPrice,
      @NonNull ConstraintLayout priceContainer, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.guideline = guideline;
    this.mealImage = mealImage;
    this.mealName = mealName;
    this.mealPoints = mealPoints;
    this.mealPrice = mealPrice;
    this.priceContainer = priceContainer;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView after being inflated detached.
   */
  @NonNull
  public static ItemMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root itself, which bind needs. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMealBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Order matters only for errors: if btnSelect and rightArrow are both missing, the message
      // names btnSelect, the first one tried.
      id = R.id.btnSelect;
      MealSelector btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mealImage;
      ImageView mealImage = ViewBindings.findChildViewById(rootView, id);
      if (mealImage == null) {
        break missingId;
      }

      id = R.id.mealName;
      TextView mealName = ViewBindings.findChildViewById(rootView, id);
      if (mealName == null) {
        break missingId;
      }

      id = R.id.mealPoints;
      TextView mealPoints = ViewBindings.findChildViewById(rootView, id);
      if (mealPoints == null) {
        break missingId;
      }

      id = R.id.mealPrice;
      TextView mealPrice = ViewBindings.findChildViewById(rootView, id);
      if (mealPrice == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemMealBinding((ConstraintLayout) rootView, btnSelect, guideline, mealImage,
          mealName, mealPoints, mealPrice, priceContainer, rightArrow);
    }
    // id still holds the failing lookup, giving a name such as com.obdario:id/mealImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
