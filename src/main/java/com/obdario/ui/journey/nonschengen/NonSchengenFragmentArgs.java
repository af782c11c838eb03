/*
 * Reads two required arguments, an order flight key and a check-in operation, from a navigation
 * Bundle into a typed holder. fromBundle is the only factory, because the constructor is private.
 * It checks the two keys in a fixed order and throws on the first one that is missing or null, so
 * a returned instance always holds both. The getters cast entries back out of the shared arguments
 * map, and equals, hashCode and toString are all built on those getters.
 */
package com.obdario.ui.journey.nonschengen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.data.order.model.OrderFlightKey;
import com.obdario.ui.checkin.model.CheckInOperation;

import java.io.Serializable;
import java.util.HashMap;

public class NonSchengenFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. After fromBundle returns it holds exactly "orderFlightKey" and
     * "checkInOperation", both non-null.
     */
    private final HashMap arguments;

    private NonSchengenFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static NonSchengenFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NonSchengenFragmentArgs __result = new NonSchengenFragmentArgs();
        // Must run before any bundle.get, so the unmarshalling of OrderFlightKey and
        // CheckInOperation uses this class's loader.
        bundle.setClassLoader(NonSchengenFragmentArgs.class.getClassLoader());
        // Checked first: a bundle missing both keys fails with the "orderFlightKey" message, and
        // "checkInOperation" is never examined.
        if (bundle.containsKey("orderFlightKey")) {
            OrderFlightKey orderFlightKey;
            if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
                orderFlightKey = (OrderFlightKey) bundle.get("orderFlightKey");
            } else {
                throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (orderFlightKey == null) {
                throw new IllegalArgumentException("Argument \"orderFlightKey\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("orderFlightKey", orderFlightKey);
        } else {
            throw new IllegalArgumentException("Required argument \"orderFlightKey\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("checkInOperation")) {
            CheckInOperation checkInOperation;
            // Depends only on the CheckInOperation type, so the same branch is taken on every
            // call.
            if (Parcelable.class.isAssignableFrom(CheckInOperation.class) || Serializable.class.isAssignableFrom(CheckInOperation.class)) {
                checkInOperation = (CheckInOperation) bundle.get("checkInOperation");
            } else {
                throw new UnsupportedOperationException(CheckInOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (checkInOperation == null) {
                // A key present with a null value is rejected just like a missing key, but with a
                // different message.
                throw new IllegalArgumentException("Argument \"checkInOperation\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("checkInOperation", checkInOperation);
        } else {
            throw new IllegalArgumentException("Required argument \"checkInOperation\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public OrderFlightKey getOrderFlightKey() {
        return (OrderFlightKey) arguments.get("orderFlightKey");
    }

    public CheckInOperation getCheckInOperation() {
        return (CheckInOperation) arguments.get("checkInOperation");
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
        NonSchengenFragmentArgs that = (NonSchengenFragmentArgs) object;
        // The presence checks always pass for instances from fromBundle, so equality comes down to
        // the two equals calls on the values.
        if (arguments.containsKey("orderFlightKey") != that.arguments.containsKey("orderFlightKey")) {
            return false;
        }
        if (getOrderFlightKey() != null ? !getOrderFlightKey().equals(that.getOrderFlightKey()) : that.getOrderFlightKey() != null) {
            return false;
        }
        if (arguments.containsKey("checkInOperation") != that.arguments.containsKey("checkInOperation")) {
            return false;
        }
        if (getCheckInOperation() != null ? !getCheckInOperation().equals(that.getCheckInOperation()) : that.getCheckInOperation() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds in field hashes in declaration order, starting from 1. With hashes 2 and 3: 31*1+2
        // = 33, then 31*33+3 = 1026. Overflow wraps silently in int arithmetic.
        result = 31 * result + (getOrderFlightKey() != null ? getOrderFlightKey().hashCode() : 0);
        result = 31 * result + (getCheckInOperation() != null ? getCheckInOperation().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NonSchengenFragmentArgs{"
            + "orderFlightKey=" + getOrderFlightKey()
            + ", checkInOperation=" + getCheckInOperation()
            +"}";
    }

    public static final class Builder {
    }
}
