/*
 * Reads one required OrderFlightKey argument out of a navigation Bundle into an immutable holder
 * that the screen reads back through a typed getter. Instances come only from fromBundle, which
 * validates the bundle and fills the internal map. equals, hashCode and toString all work through
 * the getter, so two holders built from equal keys compare equal.
 */
package com.obdario.ui.journey.boarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.data.order.model.OrderFlightKey;

import java.io.Serializable;
import java.util.HashMap;

public class BoardingPassFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Every getter casts its entry back, so a value stored
   * under the wrong type would fail at the getter with ClassCastException.
   */
  private final HashMap arguments = new HashMap();

  private BoardingPassFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BoardingPassFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BoardingPassFragmentArgs __result = new BoardingPassFragmentArgs();
    // Sets the class loader before any get call so that an app-defined Parcelable or Serializable
    // class can be rebuilt when the bundle is unparcelled. Without it the read can fail to find
    // OrderFlightKey.
    bundle.setClassLoader(BoardingPassFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navArgOrderFlightKey")) {
      if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
        OrderFlightKey navArgOrderFlightKey = (OrderFlightKey) bundle.get("navArgOrderFlightKey");
        if (navArgOrderFlightKey == null) {
          throw new IllegalArgumentException("Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
      } else {
        throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"navArgOrderFlightKey\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public OrderFlightKey getNavArgOrderFlightKey() {
    return (OrderFlightKey) arguments.get("navArgOrderFlightKey");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BoardingPassFragmentArgs that = (BoardingPassFragmentArgs) object;
    if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
      return false;
    }
    if (getNavArgOrderFlightKey() != null ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Example: a key whose hashCode is 5 gives 31 * 1 + 5 = 36.
    __result = 31 * __result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "BoardingPassFragmentArgs{"
        + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
        + "}";
  }

  public static final class Builder {
  }
}
