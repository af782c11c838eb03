/*
 * Builds a typed holder from a navigation Bundle with three required arguments: a seat map, a seat
 * passenger and an int stored under "travelClassName". fromBundle validates them in that order and
 * throws on the first one that is missing. The two object arguments are also rejected when null.
 * The private constructor means instances come only from fromBundle. The getters read the shared
 * arguments map, and equals, hashCode and toString build on those getters.
 */
package com.obdario.ui.journey.seat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.model.SeatPassenger;
import com.obdario.model.seatmap.SeatMap;

import java.io.Serializable;
import java.util.HashMap;

public class SeatDescriptionFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. The int is stored boxed as Integer, and the two objects are stored
     * as read.
     */
    private final HashMap arguments;

    private SeatDescriptionFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static SeatDescriptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SeatDescriptionFragmentArgs __result = new SeatDescriptionFragmentArgs();
        bundle.setClassLoader(SeatDescriptionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("seatMap")) {
            SeatMap seatMap;
            // Fails with UnsupportedOperationException when SeatMap is neither Parcelable nor
            // Serializable. This depends only on the type, so it is the same on every call.
            if (Parcelable.class.isAssignableFrom(SeatMap.class) || Serializable.class.isAssignableFrom(SeatMap.class)) {
                seatMap = (SeatMap) bundle.get("seatMap");
            } else {
                throw new UnsupportedOperationException(SeatMap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (seatMap == null) {
                throw new IllegalArgumentException("Argument \"seatMap\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("seatMap", seatMap);
        } else {
            throw new IllegalArgumentException("Required argument \"seatMap\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("seatPassenger")) {
            SeatPassenger seatPassenger;
            if (Parcelable.class.isAssignableFrom(SeatPassenger.class) || Serializable.class.isAssignableFrom(SeatPassenger.class)) {
                seatPassenger = (SeatPassenger) bundle.get("seatPassenger");
            } else {
                throw new UnsupportedOperationException(SeatPassenger.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (seatPassenger == null) {
                throw new IllegalArgumentException("Argument \"seatPassenger\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("seatPassenger", seatPassenger);
        } else {
            throw new IllegalArgumentException("Required argument \"seatPassenger\" is missing and does not have an android:defaultValue");
        }
        // No null check here, because an int cannot be null. Presence is the only requirement.
        if (bundle.containsKey("travelClassName")) {
            int travelClassName;
            // Bundle.getInt returns 0 when the key holds a value of another type, so such a
            // mismatch is stored as 0.
            travelClassName = bundle.getInt("travelClassName");
            __result.arguments.put("travelClassName", travelClassName);
        } else {
            throw new IllegalArgumentException("Required argument \"travelClassName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public SeatMap getSeatMap() {
        return (SeatMap) arguments.get("seatMap");
    }

    public SeatPassenger getSeatPassenger() {
        return (SeatPassenger) arguments.get("seatPassenger");
    }

    public int getTravelClassName() {
        // Unboxes the stored Integer, which fromBundle always puts in the map.
        return (int) arguments.get("travelClassName");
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
        SeatDescriptionFragmentArgs that = (SeatDescriptionFragmentArgs) object;
        if (arguments.containsKey("seatMap") != that.arguments.containsKey("seatMap")) {
            return false;
        }
        if (getSeatMap() != null ? !getSeatMap().equals(that.getSeatMap()) : that.getSeatMap() != null) {
            return false;
        }
        if (arguments.containsKey("seatPassenger") != that.arguments.containsKey("seatPassenger")) {
            return false;
        }
        if (getSeatPassenger() != null ? !getSeatPassenger().equals(that.getSeatPassenger()) : that.getSeatPassenger() != null) {
            return false;
        }
        if (arguments.containsKey("travelClassName") != that.arguments.containsKey("travelClassName")) {
            return false;
        }
        // The int compares by value. The two object fields above use their own equals.
        if (getTravelClassName() != that.getTravelClassName()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getSeatMap() != null ? getSeatMap().hashCode() : 0);
        result = 31 * result + (getSeatPassenger() != null ? getSeatPassenger().hashCode() : 0);
        // The int is added as-is. With both objects hashing to 0 and a value of 3: 31, then 961,
        // then 31*961+3 = 29794.
        result = 31 * result + getTravelClassName();
        return result;
    }

    @Override
    public String toString() {
        return "SeatDescriptionFragmentArgs{"
            + "seatMap=" + getSeatMap()
            + ", seatPassenger=" + getSeatPassenger()
            + ", travelClassName=" + getTravelClassName()
            +"}";
    }

    public static final class Builder {
    }
}
