/*
 * Reads the login screen's navigation arguments out of a Bundle and exposes them through typed
 * getters. fromBundle is the only way to build an instance. It requires isFullScreenMode, defaults
 * showExternalCheckIn to false and defaults the four other arguments to null. Every value goes
 * into one untyped map, and the getters cast each value back out of it. equals, hashCode and
 * toString are built on the getters, so two instances made from bundles with the same values
 * compare equal.
 */
package com.obdario.ui.login.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.domain.order.model.OrderId;
import com.obdario.domain.order.model.PassengerIdInternal;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Every instance holds all six keys in arguments, because the private constructor is called only
 * from fromBundle, which puts each key on every path that returns.
 */
public class LoginFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private LoginFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // Sets the class loader used to unmarshal parcelled values, so that OrderId and
    // PassengerIdInternal values stored in the bundle resolve to the app's classes.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    boolean isFullScreenMode;
    if (bundle.containsKey("isFullScreenMode")) {
      isFullScreenMode = bundle.getBoolean("isFullScreenMode");
    } else {
      // Only isFullScreenMode is mandatory, and a bundle without it fails here before any other
      // key is read.
      throw new IllegalArgumentException("Required argument \"isFullScreenMode\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("isFullScreenMode", isFullScreenMode);
    if (bundle.containsKey("showExternalCheckIn")) {
      boolean showExternalCheckIn;
      showExternalCheckIn = bundle.getBoolean("showExternalCheckIn");
      __result.arguments.put("showExternalCheckIn", showExternalCheckIn);
    } else {
      // A missing flag reads as false, so getShowExternalCheckIn can unbox it without a null
      // check.
      __result.arguments.put("showExternalCheckIn", false);
    }
    if (bundle.containsKey("orderId")) {
      OrderId orderId;
      // The test looks only at the OrderId type, so a given build either always casts or always
      // throws. A stored value of another type would fail the cast with ClassCastException.
      if (Parcelable.class.isAssignableFrom(OrderId.class) || Serializable.class.isAssignableFrom(OrderId.class)) {
        orderId = (OrderId) bundle.get("orderId");
      } else {
        throw new UnsupportedOperationException(OrderId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("orderId", orderId);
    } else {
      // Absent optional arguments are stored as explicit nulls rather than left out, so the key is
      // present either way.
      __result.arguments.put("orderId", null);
    }
    if (bundle.containsKey("lastName")) {
      String lastName;
      lastName = bundle.getString("lastName");
      __result.arguments.put("lastName", lastName);
    } else {
      __result.arguments.put("lastName", null);
    }
    if (bundle.containsKey("ffNumber")) {
      String ffNumber;
      ffNumber = bundle.getString("ffNumber");
      __result.arguments.put("ffNumber", ffNumber);
    } else {
      __result.arguments.put("ffNumber", null);
    }
    if (bundle.containsKey("passengerId")) {
      PassengerIdInternal passengerId;
      if (Parcelable.class.isAssignableFrom(PassengerIdInternal.class) || Serializable.class.isAssignableFrom(PassengerIdInternal.class)) {
        passengerId = (PassengerIdInternal) bundle.get("passengerId");
      } else {
        throw new UnsupportedOperationException(PassengerIdInternal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("passengerId", passengerId);
    } else {
      __result.arguments.put("passengerId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFullScreenMode() {
    // Unboxes the stored Boolean. A null here would throw, and fromBundle rules that out by always
    // storing a value for both flags.
    return (boolean) arguments.get("isFullScreenMode");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowExternalCheckIn() {
    return (boolean) arguments.get("showExternalCheckIn");
  }

  @SuppressWarnings("unchecked")
  public OrderId getOrderId() {
    return (OrderId) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  public String getLastName() {
    return (String) arguments.get("lastName");
  }

  @SuppressWarnings("unchecked")
  public String getFfNumber() {
    return (String) arguments.get("ffNumber");
  }

  @SuppressWarnings("unchecked")
  public PassengerIdInternal getPassengerId() {
    return (PassengerIdInternal) arguments.get("passengerId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    // The key-presence checks match for any two instances built by fromBundle, so equality turns
    // on the values compared next.
    if (arguments.containsKey("isFullScreenMode") != that.arguments.containsKey("isFullScreenMode")) {
      return false;
    }
    if (getIsFullScreenMode() != that.getIsFullScreenMode()) {
      return false;
    }
    if (arguments.containsKey("showExternalCheckIn") != that.arguments.containsKey("showExternalCheckIn")) {
      return false;
    }
    if (getShowExternalCheckIn() != that.getShowExternalCheckIn()) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    // The comparison is null-safe: two nulls are equal, a null and a non-null are not, and
    // otherwise OrderId.equals decides.
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("lastName") != that.arguments.containsKey("lastName")) {
      return false;
    }
    if (getLastName() != null ? !getLastName().equals(that.getLastName()) : that.getLastName() != null) {
      return false;
    }
    if (arguments.containsKey("ffNumber") != that.arguments.containsKey("ffNumber")) {
      return false;
    }
    if (getFfNumber() != null ? !getFfNumber().equals(that.getFfNumber()) : that.getFfNumber() != null) {
      return false;
    }
    if (arguments.containsKey("passengerId") != that.arguments.containsKey("passengerId")) {
      return false;
    }
    if (getPassengerId() != null ? !getPassengerId().equals(that.getPassengerId()) : that.getPassengerId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds each field in with the multiplier 31, in declaration order. With both flags false and
    // all four references null, the result is 31^6 = 887503681. With only isFullScreenMode true,
    // it is 32 × 31^5 = 916132832.
    result = 31 * result + (getIsFullScreenMode() ? 1 : 0);
    result = 31 * result + (getShowExternalCheckIn() ? 1 : 0);
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
    result = 31 * result + (getFfNumber() != null ? getFfNumber().hashCode() : 0);
    result = 31 * result + (getPassengerId() != null ? getPassengerId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Absent optional arguments print as null, since they are stored as nulls.
    return "LoginFragmentArgs{"
        + "isFullScreenMode=" + getIsFullScreenMode()
        + ", showExternalCheckIn=" + getShowExternalCheckIn()
        + ", orderId=" + getOrderId()
        + ", lastName=" + getLastName()
        + ", ffNumber=" + getFfNumber()
        + ", passengerId=" + getPassengerId()
        + "}";
  }

  public static final class Builder {
  }
}
