/*
 * Builds the navigation request from the purchased meal screen to the meal details screen. The
 * static factory wraps a non-null Meal in an action object; the navigator reads its action id to
 * pick the graph route and calls getArguments to get the meal in a Bundle under "meal".
 */
package com.obdario.ui.journey.meals.purchased_meal;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.obdario.R;
import com.obdario.domain.journey.preordermeal.model.Meal;

import java.io.Serializable;
import java.util.HashMap;

public class PurchasedMealFragmentDirections {
  private PurchasedMealFragmentDirections() {
  }

  @NonNull
  public static ActionPurchasedMealFragmentToMealDetailsFragment actionPurchasedMealFragmentToMealDetailsFragment(@NonNull Meal meal) {
    return new ActionPurchasedMealFragmentToMealDetailsFragment(meal);
  }

  public static class ActionPurchasedMealFragmentToMealDetailsFragment implements NavDirections {
    /**
     * Holds the single "meal" entry, filled once by the constructor and never changed afterwards.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPurchasedMealFragmentToMealDetailsFragment(@NonNull Meal meal) {
      // Java does not enforce @NonNull, so a null meal is refused here with
      // IllegalArgumentException before anything is stored.
      if (meal == null) {
        throw new IllegalArgumentException("Argument \"meal\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meal", meal);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("meal")) {
        Meal meal = (Meal) arguments.get("meal");
        // Parcelable is tried on the class before Serializable, so a Meal implementing both goes
        // into the Bundle as Parcelable.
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

    @Override
    public int getActionId() {
      // Graph action id; equals and hashCode include it, so the action is part of this object's
      // identity alongside the meal.
      return R.id.action_purchasedMealFragment_to_mealDetailsFragment;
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
      ActionPurchasedMealFragmentToMealDetailsFragment that = (ActionPurchasedMealFragmentToMealDetailsFragment) object;
      // Presence is compared before value, so a missing meal and a null meal would not match.
      if (arguments.containsKey("meal") != that.arguments.containsKey("meal")) {
        return false;
      }
      if (getMeal() != null ? !getMeal().equals(that.getMeal()) : that.getMeal() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMeal() != null ? getMeal().hashCode() : 0);
      // With a meal hash of 5 the result is 31*(31*1+5) + action id, so the same meal under
      // another action id hashes differently.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPurchasedMealFragmentToMealDetailsFragment(actionId=" + getActionId() + "){"
          + "meal=" + getMeal()
          + "}";
    }
  }
}
