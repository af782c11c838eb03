/*
 * Moves a navigation destination's single required meal argument between a Bundle and a typed
 * object. fromBundle checks the argument and copies it into the arguments map, and getMeal reads
 * it back. toBundle writes it out again, as a Parcelable when Meal is one and otherwise as a
 * Serializable. Equality and hashing depend on the meal alone.
 */
package com.obdario.ui.journey.meals.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.domain.journey.preordermeal.model.Meal;

import java.io.Serializable;
import java.util.HashMap;

public class MealDetailsFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name, in which only "meal" is stored, and only by fromBundle.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle, which always stores a non-null meal.
   */
  private MealDetailsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MealDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MealDetailsFragmentArgs __result = new MealDetailsFragmentArgs();
    // The bundle unparcels with this class's loader so that the Meal class can be found.
    bundle.setClassLoader(MealDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("meal")) {
      Meal meal;
      if (Parcelable.class.isAssignableFrom(Meal.class) || Serializable.class.isAssignableFrom(Meal.class)) {
        meal = (Meal) bundle.get("meal");
      } else {
        throw new UnsupportedOperationException(Meal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (meal == null) {
        throw new IllegalArgumentException("Argument \"meal\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("meal", meal);
    } else {
      throw new IllegalArgumentException("Required argument \"meal\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("meal")) {
      Meal meal = (Meal) arguments.get("meal");
      // A null meal takes the Parcelable branch, since null casts to either type.
      if (Parcelable.class.isAssignableFrom(Meal.class) || meal == null) {
        __result.putParcelable("meal", Parcelable.class.cast(meal));
      } else if (Serializable.class.isAssignableFrom(Meal.class)) {
        __result.putSerializable("meal", Serializable.class.cast(meal));
      } else {
        throw new UnsupportedOperationException(Meal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  public Meal getMeal() {
    return (Meal) arguments.get("meal");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MealDetailsFragmentArgs that = (MealDetailsFragmentArgs) object;
    if (arguments.containsKey("meal") != that.arguments.containsKey("meal")) {
      return false;
    }
    // Two null meals count as equal; otherwise Meal.equals decides.
    if (getMeal() != null ? !getMeal().equals(that.getMeal()) : that.getMeal() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a null meal hashes to 31 * 1 + 0 = 31; otherwise the result is 31 plus the
    // meal's hash.
    result = 31 * result + (getMeal() != null ? getMeal().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MealDetailsFragmentArgs{"
        + "meal=" + getMeal()
        + "}";
  }
}
