/*
 * Reads two required values, an order flight key and a check-in operation, from a navigation
 * Bundle into a typed holder. fromBundle validates them in order and throws on the first one that
 * is missing or null, so a bundle lacking both reports only the flight key. The getters read back
 * from the shared map, and equals, hashCode and toString compare, fold and print both values in
 * that same order.
 */
package com.obdario.ui.journey.checkin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.data.order.model.OrderFlightKey;
import com.obdario.ui.checkin.model.CheckInOperation;

import java.io.Serializable;
import java.util.HashMap;

public class AmadeusCheckInFragmentArgs implements NavArgs {
  /**
   * Name-to-value map filled only by fromBundle. After a successful call it holds exactly two
   * entries, both non-null.
   */
  private final HashMap arguments = new HashMap();

  private AmadeusCheckInFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AmadeusCheckInFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AmadeusCheckInFragmentArgs __result = new AmadeusCheckInFragmentArgs();
    // Must come before the get calls so app-defined Parcelable or Serializable types can be
    // rebuilt from the bundle.
    bundle.setClassLoader(AmadeusCheckInFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navArgOrderFlightKey")) {
      if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
        // A value of some other type under this key fails here with ClassCastException, not with
        // the argument errors below.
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
    // Reached only after the flight key passed. The operation is just as strict and has no default
    // when absent.
    if (bundle.containsKey("navArgCheckInOperation")) {
      if (Parcelable.class.isAssignableFrom(CheckInOperation.class) || Serializable.class.isAssignableFrom(CheckInOperation.class)) {
        CheckInOperation navArgCheckInOperation = (CheckInOperation) bundle.get("navArgCheckInOperation");
        if (navArgCheckInOperation == null) {
          throw new IllegalArgumentException("Argument \"navArgCheckInOperation\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("navArgCheckInOperation", navArgCheckInOperation);
      } else {
        throw new UnsupportedOperationException(CheckInOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"navArgCheckInOperation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public OrderFlightKey getNavArgOrderFlightKey() {
    return (OrderFlightKey) arguments.get("navArgOrderFlightKey");
  }

  @SuppressWarnings("unchecked")
  public CheckInOperation getNavArgCheckInOperation() {
    return (CheckInOperation) arguments.get("navArgCheckInOperation");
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
    AmadeusCheckInFragmentArgs that = (AmadeusCheckInFragmentArgs) object;
    // For instances from fromBundle both keys are always present, so these presence checks agree
    // and the value comparison decides.
    if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
      return false;
    }
    if (getNavArgOrderFlightKey() != null ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
      return false;
    }
    if (arguments.containsKey("navArgCheckInOperation") != that.arguments.containsKey("navArgCheckInOperation")) {
      return false;
    }
    if (getNavArgCheckInOperation() != null ? !getNavArgCheckInOperation().equals(that.getNavArgCheckInOperation()) : that.getNavArgCheckInOperation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    __result = 31 * __result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
    // Example: hashes 2 and 5 fold as (31 * 1 + 2) * 31 + 5 = 1028. Swapping the values gives (31
    // + 5) * 31 + 2 = 1118, so field order matters.
    __result = 31 * __result + (getNavArgCheckInOperation() != null ? getNavArgCheckInOperation().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "AmadeusCheckInFragmentArgs{"
        + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
        + ", navArgCheckInOperation=" + getNavArgCheckInOperation()
        + "}";
  }

  /**
   * Declares nothing, so it offers no way to build an instance outside fromBundle.
   */
  public static final class Builder {
  }
}
