/*
 * Carries the two required navigation arguments of the purchased meal screen, a flight key and a
 * menu state, between an Android Bundle and typed getters. fromBundle is the only way to create an
 * instance. It throws unless both keys are present with non-null values, so the getters of any
 * instance it returns never yield null. toBundle writes the same keys back, and equals, hashCode
 * and toString read the stored map through the getters.
 */
package com.obdario.ui.journey.meals.purchased_meal;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.data.order.model.OrderFlightKey;
import com.obdario.ui.journey.meals.selection.model.MenuState;

import java.io.Serializable;
import java.util.HashMap;

public class PurchasedMealFragmentArgs implements NavArgs {
  /**
   * Argument values keyed by the same strings as the Bundle entries; the map is raw, so each
   * getter casts the stored object back to its type.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private so instances come only from fromBundle, which fills both keys.
   */
  private PurchasedMealFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PurchasedMealFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PurchasedMealFragmentArgs __result = new PurchasedMealFragmentArgs();
    // Set before any read so the Bundle can unmarshal the app's own Parcelable classes, which need
    // this class loader rather than the platform's.
    bundle.setClassLoader(PurchasedMealFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flight")) {
      OrderFlightKey flight;
      // The test is on the declared class, so it takes the same branch on every call; get()
      // returns the stored object whether it was put as Parcelable or Serializable.
      if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
        flight = (OrderFlightKey) bundle.get("flight");
      } else {
        throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is refused just as a missing one is.
      if (flight == null) {
        throw new IllegalArgumentException("Argument \"flight\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("flight", flight);
    } else {
      throw new IllegalArgumentException("Required argument \"flight\" is missing and does not have an android:defaultValue");
    }
    // Checked only after flight succeeds, so a bundle lacking both keys reports flight.
    if (bundle.containsKey("menuState")) {
      MenuState menuState;
      if (Parcelable.class.isAssignableFrom(MenuState.class) || Serializable.class.isAssignableFrom(MenuState.class)) {
        menuState = (MenuState) bundle.get("menuState");
      } else {
        throw new UnsupportedOperationException(MenuState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (menuState == null) {
        throw new IllegalArgumentException("Argument \"menuState\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("menuState", menuState);
    } else {
      throw new IllegalArgumentException("Required argument \"menuState\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("flight")) {
      OrderFlightKey flight = (OrderFlightKey) arguments.get("flight");
      // Parcelable is preferred when the class implements both interfaces; a null value would also
      // go through putParcelable.
      if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || flight == null) {
        __result.putParcelable("flight", Parcelable.class.cast(flight));
      } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
        __result.putSerializable("flight", Serializable.class.cast(flight));
      } else {
        throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("menuState")) {
      MenuState menuState = (MenuState) arguments.get("menuState");
      if (Parcelable.class.isAssignableFrom(MenuState.class) || menuState == null) {
        __result.putParcelable("menuState", Parcelable.class.cast(menuState));
      } else if (Serializable.class.isAssignableFrom(MenuState.class)) {
        __result.putSerializable("menuState", Serializable.class.cast(menuState));
      } else {
        throw new UnsupportedOperationException(MenuState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  public OrderFlightKey getFlight() {
    return (OrderFlightKey) arguments.get("flight");
  }

  @NonNull
  public MenuState getMenuState() {
    return (MenuState) arguments.get("menuState");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PurchasedMealFragmentArgs that = (PurchasedMealFragmentArgs) object;
    // Key presence is compared before the values, so an absent key and a key holding null do not
    // count as equal.
    if (arguments.containsKey("flight") != that.arguments.containsKey("flight")) {
      return false;
    }
    if (getFlight() != null ? !getFlight().equals(that.getFlight()) : that.getFlight() != null) {
      return false;
    }
    if (arguments.containsKey("menuState") != that.arguments.containsKey("menuState")) {
      return false;
    }
    if (getMenuState() != null ? !getMenuState().equals(that.getMenuState()) : that.getMenuState() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds both hashes with the multiplier 31, a null counting as 0: with a flight hash of 7 and
    // a menu state hash of 3, 31*(31*1+7)+3 = 1181.
    result = 31 * result + (getFlight() != null ? getFlight().hashCode() : 0);
    result = 31 * result + (getMenuState() != null ? getMenuState().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PurchasedMealFragmentArgs{"
        + "flight=" + getFlight()
        + ", menuState=" + getMenuState()
        + "}";
  }
}
