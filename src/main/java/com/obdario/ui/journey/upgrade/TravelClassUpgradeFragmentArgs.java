/*
 * Holds the two navigation arguments that the travel-class upgrade screen receives from a Bundle:
 * a flight key and a wait-list-only flag. The only way to get an instance is fromBundle, because
 * the constructor is private. fromBundle checks both entries and copies them into a private map,
 * and the getters read from that map. Equality, hashing and the text form are all built from those
 * two getters, so instances read from bundles with equal values compare equal.
 */
package com.obdario.ui.journey.upgrade;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.data.order.model.OrderFlightKey;

import java.io.Serializable;
import java.util.HashMap;

public class TravelClassUpgradeFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private TravelClassUpgradeFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TravelClassUpgradeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TravelClassUpgradeFragmentArgs __result = new TravelClassUpgradeFragmentArgs();
        // Set so that a flight key whose class belongs to the app can be unmarshalled; without it,
        // the read below can fail to find the class.
        bundle.setClassLoader(TravelClassUpgradeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flightKey")) {
            OrderFlightKey flightKey;
            // This test looks only at the declared type, so it gives the same answer on every
            // call; the cast below turns the stored object back into a flight key.
            if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
                flightKey = (OrderFlightKey) bundle.get("flightKey");
            } else {
              throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (flightKey == null) {
              throw new IllegalArgumentException("Argument \"flightKey\" is marked as non-null but was passed a null value.");
            }
            // Stored only after the null check, so getFlightKey never returns null on an instance
            // from fromBundle.
            __result.arguments.put("flightKey", flightKey);
        } else {
            throw new IllegalArgumentException("Required argument \"flightKey\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("showWaitListOnly")) {
            boolean showWaitListOnly;
            // A value stored under another type reads as false here instead of throwing.
            showWaitListOnly = bundle.getBoolean("showWaitListOnly");
            __result.arguments.put("showWaitListOnly", showWaitListOnly);
        } else {
            throw new IllegalArgumentException("Required argument \"showWaitListOnly\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public OrderFlightKey getFlightKey() {
        return (OrderFlightKey) arguments.get("flightKey");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowWaitListOnly() {
        // Unboxing cannot meet a null because fromBundle always stores this key before the
        // instance is returned.
        return (boolean) arguments.get("showWaitListOnly");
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
        TravelClassUpgradeFragmentArgs that = (TravelClassUpgradeFragmentArgs) object;
        if (arguments.containsKey("flightKey") != that.arguments.containsKey("flightKey")) {
            return false;
        }
        // Null-tolerant comparison; since fromBundle rejects a null key, the first branch is the
        // one taken in practice.
        if (getFlightKey() != null ? !getFlightKey().equals(that.getFlightKey()) : that.getFlightKey() != null) {
            return false;
        }
        if (arguments.containsKey("showWaitListOnly") != that.arguments.containsKey("showWaitListOnly")) {
            return false;
        }
        if (getShowWaitListOnly() != that.getShowWaitListOnly()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with a flight key hashing to h and the flag true, result goes 1, then 31 + h,
        // then 31 * (31 + h) + 1 = 962 + 31h.
        result = 31 * result + (getFlightKey() != null ? getFlightKey().hashCode() : 0);
        result = 31 * result + (getShowWaitListOnly() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TravelClassUpgradeFragmentArgs{"
            + "flightKey=" + getFlightKey()
            + ", showWaitListOnly=" + getShowWaitListOnly()
            + "}";
    }

    public static final class Builder {
    }
}
