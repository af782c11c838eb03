/*
 * Inflates or wraps the meal-details layout, whose root is a ScrollView, and exposes seven named
 * child views as final fields. inflate builds the view tree and hands it to bind. bind looks up
 * each required child by id in a fixed order. It either returns a fully populated binding or
 * throws, naming the first id it could not find. The fields are set once in the private
 * constructor, and bind never passes it a null view.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.journey.JourneyDetailsSectionLabel;
import com.obdario.widget.Label;

@SuppressWarnings("all")
public final class MealDetailsBinding {
  @NonNull
  public final Label ingredients;

  @NonNull
  public final JourneyDetailsSectionLabel ingredientsHeader;

  @NonNull
  public final Label mealDetaillMealTitle;

  @NonNull
  public final JourneyDetailsSectionLabel mealDetailsNutritionalFactsHeader;

  @NonNull
  public final ImageView mealImage;

  @NonNull
  public final Label nutritionalFacts;

  @NonNull
  public final Label subTitle;

  /**
   * The root ScrollView is accepted as a parameter but not stored; only the seven children are
   * assigned below.
   */
  private MealDetailsBinding(@NonNull ScrollView rootView, @NonNull Label ingredients,
      @NonNull JourneyDetailsSectionLabel ingredientsHeader, @NonNull Label mealDetaillMealTitle,
      @NonNull JourneyDetailsSectionLabel mealDetailsNutritionalFactsHeader,
      @NonNull ImageView mealImage, @NonNull Label nutritionalFacts, @NonNull Label subTitle) {
    this.ingredients = ingredients;
    this.ingredientsHeader = ingredientsHeader;
    this.mealDetaillMealTitle = mealDetaillMealTitle;
    this.mealDetailsNutritionalFactsHeader = mealDetailsNutritionalFactsHeader;
    this.mealImage = mealImage;
    this.nutritionalFacts = nutritionalFacts;
    this.subTitle = subTitle;
  }

  @NonNull
  public static MealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. The add happens on the next lines only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.meal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id at the first view
    // that was missing. For example, if ingredients is found but ingredientsHeader is not, the
    // exception names ingredientsHeader's resource and the later ids are never tried.
    missingId: {
      id = R.id.ingredients;
      Label ingredients = ViewBindings.findChildViewById(rootView, id);
      if (ingredients == null) {
        break missingId;
      }

      id = R.id.ingredientsHeader;
      JourneyDetailsSectionLabel ingredientsHeader = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsHeader == null) {
        break missingId;
      }

      id = R.id.meal_detaill_mealTitle;
      Label mealDetaillMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (mealDetaillMealTitle == null) {
        break missingId;
      }

      id = R.id.meal_details_nutritionalFactsHeader;
      JourneyDetailsSectionLabel mealDetailsNutritionalFactsHeader = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.subTitle;
      Label subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a ScrollView.
      return new MealDetailsBinding((ScrollView) rootView, ingredients, ingredientsHeader,
          mealDetaillMealTitle, mealDetailsNutritionalFactsHeader, mealImage, nutritionalFacts,
          subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
