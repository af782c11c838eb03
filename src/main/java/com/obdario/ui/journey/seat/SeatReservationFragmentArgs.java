/*
 * Reads four arguments for a seat reservation screen from a navigation Bundle into a typed holder:
 * a flight key, a shopping-cart flag, a second flight key and an array of passenger ids. All four
 * keys must be present, and fromBundle checks them in that order. Only the first flight key is
 * also required to be non-null. The second key and the array may be stored as null. Getters cast
 * entries out of the shared arguments map, and equals, hashCode and toString read through them.
 */
package com.obdario.ui.journey.seat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.data.order.model.OrderFlightKey;
import com.obdario.data.order.model.PassengerId;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class SeatReservationFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Every key is present after fromBundle, but "prefetchedSeatMapId" and
     * "offersEnabledPassengerIds" may map to null.
     */
    private final HashMap arguments;

    private SeatReservationFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static SeatReservationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SeatReservationFragmentArgs __result = new SeatReservationFragmentArgs();
        // Needed before the get and getParcelableArray calls below, so that OrderFlightKey and
        // PassengerId can be unmarshalled with this class's loader.
        bundle.setClassLoader(SeatReservationFragmentArgs.class.getClassLoader());
        // The first failing check decides the exception. A bundle missing every key reports
        // "navArgFlightOrderFlightKey".
        if (bundle.containsKey("navArgFlightOrderFlightKey")) {
            OrderFlightKey navArgFlightOrderFlightKey;
            if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
                navArgFlightOrderFlightKey = (OrderFlightKey) bundle.get("navArgFlightOrderFlightKey");
            } else {
                throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (navArgFlightOrderFlightKey == null) {
                throw new IllegalArgumentException("Argument \"navArgFlightOrderFlightKey\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("navArgFlightOrderFlightKey", navArgFlightOrderFlightKey);
        } else {
            throw new IllegalArgumentException("Required argument \"navArgFlightOrderFlightKey\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isShoppingCartMode")) {
            boolean isShoppingCartMode;
            // Reads as false when the stored value is not a boolean, because getBoolean returns
            // its default in that case.
            isShoppingCartMode = bundle.getBoolean("isShoppingCartMode");
            __result.arguments.put("isShoppingCartMode", isShoppingCartMode);
        } else {
            throw new IllegalArgumentException("Required argument \"isShoppingCartMode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("prefetchedSeatMapId")) {
            OrderFlightKey prefetchedSeatMapId;
            if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
                prefetchedSeatMapId = (OrderFlightKey) bundle.get("prefetchedSeatMapId");
            } else {
                throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Stored without a null check, so a present-but-null value produces an instance whose
            // getPrefetchedSeatMapId returns null.
            __result.arguments.put("prefetchedSeatMapId", prefetchedSeatMapId);
        } else {
            throw new IllegalArgumentException("Required argument \"prefetchedSeatMapId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("offersEnabledPassengerIds")) {
            PassengerId[] offersEnabledPassengerIds;
            // Returns null both for a stored null and for a value that is not a Parcelable array.
            // Both cases end up as a null entry.
            Parcelable[] __array = bundle.getParcelableArray("offersEnabledPassengerIds");
            if (__array != null) {
                // Copy into a typed array since the bundle only returns Parcelable[]
                offersEnabledPassengerIds = new PassengerId[__array.length];
                // Throws ArrayStoreException if any element is not a PassengerId. An empty source
                // gives an empty typed array.
                System.arraycopy(__array, 0, offersEnabledPassengerIds, 0, __array.length);
            } else {
                // A null array is kept as a null entry rather than rejected, unlike the first
                // flight key.
                offersEnabledPassengerIds = null;
            }
            __result.arguments.put("offersEnabledPassengerIds", offersEnabledPassengerIds);
        } else {
            throw new IllegalArgumentException("Required argument \"offersEnabledPassengerIds\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public OrderFlightKey getNavArgFlightOrderFlightKey() {
        return (OrderFlightKey) arguments.get("navArgFlightOrderFlightKey");
    }

    public boolean getIsShoppingCartMode() {
        // Unboxes the stored Boolean, which fromBundle always puts in the map.
        return (boolean) arguments.get("isShoppingCartMode");
    }

    public OrderFlightKey getPrefetchedSeatMapId() {
        return (OrderFlightKey) arguments.get("prefetchedSeatMapId");
    }

    public PassengerId[] getOffersEnabledPassengerIds() {
        return (PassengerId[]) arguments.get("offersEnabledPassengerIds");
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
        SeatReservationFragmentArgs that = (SeatReservationFragmentArgs) object;
        if (arguments.containsKey("navArgFlightOrderFlightKey") != that.arguments.containsKey("navArgFlightOrderFlightKey")) {
            return false;
        }
        if (getNavArgFlightOrderFlightKey() != null ? !getNavArgFlightOrderFlightKey().equals(that.getNavArgFlightOrderFlightKey()) : that.getNavArgFlightOrderFlightKey() != null) {
            return false;
        }
        if (arguments.containsKey("isShoppingCartMode") != that.arguments.containsKey("isShoppingCartMode")) {
            return false;
        }
        if (getIsShoppingCartMode() != that.getIsShoppingCartMode()) {
            return false;
        }
        if (arguments.containsKey("prefetchedSeatMapId") != that.arguments.containsKey("prefetchedSeatMapId")) {
            return false;
        }
        // The second key may be null on both sides. Two nulls count as equal here.
        if (getPrefetchedSeatMapId() != null ? !getPrefetchedSeatMapId().equals(that.getPrefetchedSeatMapId()) : that.getPrefetchedSeatMapId() != null) {
            return false;
        }
        if (arguments.containsKey("offersEnabledPassengerIds") != that.arguments.containsKey("offersEnabledPassengerIds")) {
            return false;
        }
        // Arrays inherit Object.equals, so this compares array references. Two distinct arrays
        // with the same ids are not equal.
        if (getOffersEnabledPassengerIds() != null ? !getOffersEnabledPassengerIds().equals(that.getOffersEnabledPassengerIds()) : that.getOffersEnabledPassengerIds() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getNavArgFlightOrderFlightKey() != null ? getNavArgFlightOrderFlightKey().hashCode() : 0);
        result = 31 * result + (getIsShoppingCartMode() ? 1 : 0);
        result = 31 * result + (getPrefetchedSeatMapId() != null ? getPrefetchedSeatMapId().hashCode() : 0);
        // Arrays.hashCode hashes the elements in order and gives 0 for a null array, so no null
        // guard is needed here.
        result = 31 * result + Arrays.hashCode(getOffersEnabledPassengerIds());
        return result;
    }

    @Override
    public String toString() {
        return "SeatReservationFragmentArgs{"
            + "navArgFlightOrderFlightKey=" + getNavArgFlightOrderFlightKey()
            + ", isShoppingCartMode=" + getIsShoppingCartMode()
            + ", prefetchedSeatMapId=" + getPrefetchedSeatMapId()
            + ", offersEnabledPassengerIds=" + getOffersEnabledPassengerIds()
            +"}";
    }

    public static final class Builder {
    }
}
