/*
 * Binds the meal details layout, whose root is a ScrollView, exposing label views, two header
 * views and an image as typed fields. inflate builds the tree and passes it to bind, which looks
 * up each child id in order. bind throws, naming the first id it cannot find, and otherwise builds
 * the binding. The scrollView field and getRoot return the same object, because the scroll
 * container is the root rather than a child.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.text.Label;
import com.obdario.ui.common.widgets.text.TitleTextView;

public final class FragmentMealDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Label ingredients;

  @NonNull
  public final TitleTextView ingredientsHeader;

  @NonNull
  public final Label mealDetaillMealTitle;

  @NonNull
  public final TitleTextView mealDetailsNutritionalFactsHeader;

  @NonNull
  public final ImageView mealImage;

  @NonNull
  public final Label nutritionalFacts;

  /**
   * Same object as rootView, exposed as a public field while rootView is reached through getRoot.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Label subTitle;

  private FragmentMealDetailsBinding(@NonNull ScrollView rootView, @NonNull Label ingredients,
      @NonNull TitleTextView ingredientsHeader, @NonNull Label mealDetaillMealTitle,
      @NonNull TitleTextView mealDetailsNutritionalFactsHeader, @NonNull ImageView mealImage,
      @NonNull Label nutritionalFacts, @NonNull ScrollView scrollView, @NonNull Label subTitle) {
    this.rootView = rootView;
    this.ingredients = ingredients;
    this.ingredientsHeader = ingredientsHeader;
    this.mealDetaillMealTitle = mealDetaillMealTitle;
    this.mealDetailsNutritionalFactsHeader = mealDetailsNutritionalFactsHeader;
    this.mealImage = mealImage;
    this.nutritionalFacts = nutritionalFacts;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the root's layout params;
    // attachToParent true needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_meal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the id just tried; for example a missing mealImage exits with id
    // equal to R.id.mealImage, and the error message names that resource.
    missingId: {
      id = R.id.ingredients;
      Label ingredients = ViewBindings.findChildViewById(rootView, id);
      if (ingredients == null) {
        break missingId;
      }

      id = R.id.ingredientsHeader;
      TitleTextView ingredientsHeader = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsHeader == null) {
        break missingId;
      }

      // The underscored layout ids meal_detaill_mealTitle and meal_details_nutritionalFactsHeader
      // become the camelCase fields passed to the constructor.
      id = R.id.meal_detaill_mealTitle;
      Label mealDetaillMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealDetaillMealTitle == null) {
        break missingId;
      }

      id = R.id.meal_details_nutritionalFactsHeader;
      TitleTextView mealDetailsNutritionalFactsHeader = ViewBindings.findChildViewById(rootView, id);
      if (mealDetailsNutritionalFactsHeader == null) {
        break missingId;
      }

      id = R.id.mealImage;
      ImageView mealImage = ViewBindings.findChildViewById(rootView, id);
      if (mealImage == null) {
        break missingId;
      }

      id = R.id.nutritionalFacts;
      Label nutritionalFacts = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalFacts == null) {
        break missingId;
      }

      // The root view itself is the scroll view.
      ScrollView scrollView = (ScrollView) rootView;

      // The ScrollView cast above runs before this lookup, so a root that is not a ScrollView
      // throws ClassCastException even when subTitle exists. No lookup is used for the scroll view
      // because findChildViewById searches below the root, never the root itself.
      id = R.id.subTitle;
      Label subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // rootView and scrollView receive the same cast root.
      return new FragmentMealDetailsBinding((ScrollView) rootView, ingredients, ingredientsHeader,
          mealDetaillMealTitle, mealDetailsNutritionalFactsHeader, mealImage, nutritionalFacts,
          scrollView, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
