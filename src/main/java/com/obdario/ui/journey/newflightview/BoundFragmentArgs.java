/*
 * Turns the navigation argument Bundle given to a screen into a typed holder for one required
 * flight key. The constructor is private, so fromBundle is the only way to get an instance. It
 * checks that the key is present and non-null before storing it in the arguments map, and
 * getFlightKey reads it back from there. equals, hashCode and toString all read through
 * getFlightKey, so holders built from bundles with equal keys compare equal and hash alike.
 */
package com.obdario.ui.journey.newflightview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.data.order.model.OrderFlightKey;

import java.io.Serializable;
import java.util.HashMap;

public class BoundFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value. Only fromBundle fills it, so every instance holds the
     * "flightKey" entry.
     */
    private final HashMap arguments;

    private BoundFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static BoundFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BoundFragmentArgs __result = new BoundFragmentArgs();
        // Sets this class's loader on the bundle before reading, so the custom key type can be
        // unmarshalled when it is first accessed.
        bundle.setClassLoader(BoundFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flightKey")) {
            OrderFlightKey flightKey;
            // The test looks only at the declared type, so it gives the same answer on every call.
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
        return __result;
    }

    public OrderFlightKey getFlightKey() {
        return (OrderFlightKey) arguments.get("flightKey");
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
        BoundFragmentArgs that = (BoundFragmentArgs) object;
        if (arguments.containsKey("flightKey") != that.arguments.containsKey("flightKey")) {
            return false;
        }
        // The value comparison decides the result, because fromBundle puts the key in every
        // instance and so the containsKey check above always matches.
        if (getFlightKey() != null ? !getFlightKey().equals(that.getFlightKey()) : that.getFlightKey() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With one field the result is 31 + the key's hash; a key hashing to 5 gives 36.
        result = 31 * result + (getFlightKey() != null ? getFlightKey().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BoundFragmentArgs{"
            + "flightKey=" + getFlightKey()
            +"}";
    }

    public static final class Builder {
    }
}
