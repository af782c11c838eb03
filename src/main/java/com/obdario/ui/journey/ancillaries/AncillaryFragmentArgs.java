/*
 * Turns a Bundle into the ancillary screen's two required arguments, a flight key and an ancillary
 * category, and keeps them in a private map read back through typed getters. fromBundle checks the
 * flight key first and then the category, throwing on the first one that is absent, null, or of a
 * type a Bundle cannot hold. A returned instance therefore carries both non-null values, and
 * equals, hashCode and toString are built from just these two.
 */
package com.obdario.ui.journey.ancillaries;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.data.order.model.OrderFlightKey;
import com.obdario.data.order.model.shared.AncillaryCategory;

import java.io.Serializable;
import java.util.HashMap;

public class AncillaryFragmentArgs implements NavArgs {
  /**
   * Both entries are written once in fromBundle and never changed afterwards, which keeps equals
   * and hashCode stable for the life of the object.
   */
  private final HashMap arguments = new HashMap();

  private AncillaryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AncillaryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AncillaryFragmentArgs __result = new AncillaryFragmentArgs();
    // Needed so the values read below are resolved with this app's classes when the bundle
    // unparcels them on first access.
    bundle.setClassLoader(AncillaryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("navArgOrderFlightKey")) {
      OrderFlightKey navArgOrderFlightKey;
      if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
        navArgOrderFlightKey = (OrderFlightKey) bundle.get("navArgOrderFlightKey");
      } else {
        throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key mapped to null is rejected the same way as a missing key, because both
      // arguments are declared non-null.
      if (navArgOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
    } else {
      throw new IllegalArgumentException("Required argument \"navArgOrderFlightKey\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("navArgAncillaryCategory")) {
      AncillaryCategory navArgAncillaryCategory;
      if (Parcelable.class.isAssignableFrom(AncillaryCategory.class) || Serializable.class.isAssignableFrom(AncillaryCategory.class)) {
        // A value of another class stored under this key fails here with ClassCastException rather
        // than IllegalArgumentException.
        navArgAncillaryCategory = (AncillaryCategory) bundle.get("navArgAncillaryCategory");
      } else {
        throw new UnsupportedOperationException(AncillaryCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (navArgAncillaryCategory == null) {
        throw new IllegalArgumentException("Argument \"navArgAncillaryCategory\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("navArgAncillaryCategory", navArgAncillaryCategory);
    } else {
      throw new IllegalArgumentException("Required argument \"navArgAncillaryCategory\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public OrderFlightKey getNavArgOrderFlightKey() {
    return (OrderFlightKey) arguments.get("navArgOrderFlightKey");
  }

  public AncillaryCategory getNavArgAncillaryCategory() {
    return (AncillaryCategory) arguments.get("navArgAncillaryCategory");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    // Presence is compared before values, so a missing entry and an entry stored as null count as
    // different.
    AncillaryFragmentArgs that = (AncillaryFragmentArgs) object;
    if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
      return false;
    }
    if (getNavArgOrderFlightKey() != null ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
      return false;
    }
    if (arguments.containsKey("navArgAncillaryCategory") != that.arguments.containsKey("navArgAncillaryCategory")) {
      return false;
    }
    if (getNavArgAncillaryCategory() != null ? !getNavArgAncillaryCategory().equals(that.getNavArgAncillaryCategory()) : that.getNavArgAncillaryCategory() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Order matters: with hashes a and b the result is 31*(31+a)+b = 961+31a+b, and swapping the
    // lines would give a different number.
    result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
    result = 31 * result + (getNavArgAncillaryCategory() != null ? getNavArgAncillaryCategory().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AncillaryFragmentArgs{"
        + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
        + ", navArgAncillaryCategory=" + getNavArgAncillaryCategory()
        + "}";
  }

  public static final class Builder {
  }
}
