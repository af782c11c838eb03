/*
 * Copies four required values from a navigation Bundle into a typed holder: two flags, a seat
 * string and a last name. fromBundle checks them in the order flight-en-route, Wi-Fi purchased,
 * seat, last name, and stops at the first failure. The two strings are also rejected when null.
 * Because the constructor is private, every instance holds all four entries. The getters unbox or
 * cast those entries, and equals, hashCode and toString use only the getters.
 */
package com.obdario.ui.journey.nordicsky;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NordicSkyFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. The flags are stored boxed as Boolean and the strings as String.
     */
    private final HashMap arguments;

    private NordicSkyFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static NordicSkyFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NordicSkyFragmentArgs __result = new NordicSkyFragmentArgs();
        bundle.setClassLoader(NordicSkyFragmentArgs.class.getClassLoader());
        // The presence check matters because getBoolean alone cannot tell a missing key from a
        // stored false.
        if (bundle.containsKey("isFlightEnroute")) {
            boolean isFlightEnroute;
            // Bundle.getBoolean returns false instead of throwing when the key holds a different
            // type, so such a mismatch reads as false.
            isFlightEnroute = bundle.getBoolean("isFlightEnroute");
            __result.arguments.put("isFlightEnroute", isFlightEnroute);
        } else {
            throw new IllegalArgumentException("Required argument \"isFlightEnroute\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isWiFiPurchased")) {
            boolean isWiFiPurchased;
            isWiFiPurchased = bundle.getBoolean("isWiFiPurchased");
            __result.arguments.put("isWiFiPurchased", isWiFiPurchased);
        } else {
            throw new IllegalArgumentException("Required argument \"isWiFiPurchased\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("seat")) {
            String seat;
            // getString returns null for a null value and for a value of another type, so the null
            // check below rejects both.
            seat = bundle.getString("seat");
            if (seat == null) {
                throw new IllegalArgumentException("Argument \"seat\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("seat", seat);
        } else {
            throw new IllegalArgumentException("Required argument \"seat\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("lastName")) {
            String lastName;
            lastName = bundle.getString("lastName");
            if (lastName == null) {
                throw new IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lastName", lastName);
        } else {
            throw new IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getIsFlightEnroute() {
        // Unboxes the stored Boolean. The entry is always present after fromBundle, so the cast
        // does not meet a null.
        return (boolean) arguments.get("isFlightEnroute");
    }

    public boolean getIsWiFiPurchased() {
        return (boolean) arguments.get("isWiFiPurchased");
    }

    @NonNull
    public String getSeat() {
        return (String) arguments.get("seat");
    }

    @NonNull
    public String getLastName() {
        return (String) arguments.get("lastName");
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
        NordicSkyFragmentArgs that = (NordicSkyFragmentArgs) object;
        if (arguments.containsKey("isFlightEnroute") != that.arguments.containsKey("isFlightEnroute")) {
            return false;
        }
        // Flags compare by value after unboxing. The strings below use equals, which compares
        // characters.
        if (getIsFlightEnroute() != that.getIsFlightEnroute()) {
            return false;
        }
        if (arguments.containsKey("isWiFiPurchased") != that.arguments.containsKey("isWiFiPurchased")) {
            return false;
        }
        if (getIsWiFiPurchased() != that.getIsWiFiPurchased()) {
            return false;
        }
        if (arguments.containsKey("seat") != that.arguments.containsKey("seat")) {
            return false;
        }
        if (getSeat() != null ? !getSeat().equals(that.getSeat()) : that.getSeat() != null) {
            return false;
        }
        if (arguments.containsKey("lastName") != that.arguments.containsKey("lastName")) {
            return false;
        }
        if (getLastName() != null ? !getLastName().equals(that.getLastName()) : that.getLastName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Booleans count as 1 or 0. With flags true and false: 31*1+1 = 32, then 31*32+0 = 992,
        // and the seat and last-name hashes are folded in the same way.
        result = 31 * result + (getIsFlightEnroute() ? 1 : 0);
        result = 31 * result + (getIsWiFiPurchased() ? 1 : 0);
        result = 31 * result + (getSeat() != null ? getSeat().hashCode() : 0);
        result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NordicSkyFragmentArgs{"
            + "isFlightEnroute=" + getIsFlightEnroute()
            + ", isWiFiPurchased=" + getIsWiFiPurchased()
            + ", seat=" + getSeat()
            + ", lastName=" + getLastName()
            +"}";
    }

    public static final class Builder {
    }
}
