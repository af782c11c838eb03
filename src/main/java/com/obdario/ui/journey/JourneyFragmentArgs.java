/*
 * Rebuilds the journey screen's two required arguments from a Bundle: fromBundle copies a non-null
 * flight key and a boolean scroll flag into a private map, and the getters read them back by the
 * same string keys. Equality, hashing and the text form all come from those two values.
 */
package com.obdario.ui.journey;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.data.order.model.OrderFlightKey;

import java.io.Serializable;
import java.util.HashMap;

public class JourneyFragmentArgs implements NavArgs {
  /**
   * Only fromBundle fills this map, and it either stores both keys or throws, so every returned
   * instance holds both.
   */
  private final HashMap arguments = new HashMap();

  private JourneyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static JourneyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    JourneyFragmentArgs __result = new JourneyFragmentArgs();
    // Set before any read so that values unmarshalled by bundle.get are resolved with the class
    // loader that loaded this class.
    bundle.setClassLoader(JourneyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("flightKey")) {
      OrderFlightKey flightKey;
      // The test is on the declared class, not the stored value, so a type no Bundle can carry
      // fails fast here instead of at the cast.
      if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
        flightKey = (OrderFlightKey) bundle.get("flightKey");
      } else {
        throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (flightKey == null) {
        throw new IllegalArgumentException("Argument \"flightKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("flightKey", flightKey);
    } else {
      throw new IllegalArgumentException("Required argument \"flightKey\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("scrollToFlightOnInit")) {
      boolean scrollToFlightOnInit;
      // getBoolean runs only after the key is known to be present, so its false default for an
      // absent key never applies.
      scrollToFlightOnInit = bundle.getBoolean("scrollToFlightOnInit");
      __result.arguments.put("scrollToFlightOnInit", scrollToFlightOnInit);
    } else {
      throw new IllegalArgumentException("Required argument \"scrollToFlightOnInit\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public OrderFlightKey getFlightKey() {
    return (OrderFlightKey) arguments.get("flightKey");
  }

  @SuppressWarnings("unchecked")
  public boolean getScrollToFlightOnInit() {
    return (boolean) arguments.get("scrollToFlightOnInit");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    JourneyFragmentArgs that = (JourneyFragmentArgs) object;
    if (arguments.containsKey("flightKey") != that.arguments.containsKey("flightKey")) {
      return false;
    }
    if (getFlightKey() != null ? !getFlightKey().equals(that.getFlightKey()) : that.getFlightKey() != null) {
      return false;
    }
    if (arguments.containsKey("scrollToFlightOnInit") != that.arguments.containsKey("scrollToFlightOnInit")) {
      return false;
    }
    if (getScrollToFlightOnInit() != that.getScrollToFlightOnInit()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with a flight key hashing to h and the flag true, result is 31*(31+h)+1 = 962+31h.
    result = 31 * result + (getFlightKey() != null ? getFlightKey().hashCode() : 0);
    result = 31 * result + (getScrollToFlightOnInit() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "JourneyFragmentArgs{"
        + "flightKey=" + getFlightKey()
        + ", scrollToFlightOnInit=" + getScrollToFlightOnInit()
        + "}";
  }

  public static final class Builder {
  }
}
