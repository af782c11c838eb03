/*
 * Carries one required, non-null CheckInDetails object as a navigation argument. fromBundle pulls
 * it from a Bundle, checks that its type can be stored in a Bundle, and keeps it in a private map.
 * The getter, equals, hashCode and toString all read that map.
 */
package com.obdario.ui.checkin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.ui.checkin.model.CheckInDetails;

import java.io.Serializable;
import java.util.HashMap;

public class MobileCheckInFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private MobileCheckInFragmentArgs() {
    }

    @NonNull
    public static MobileCheckInFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MobileCheckInFragmentArgs mobileCheckInFragmentArgs = new MobileCheckInFragmentArgs();
        bundle.setClassLoader(MobileCheckInFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("checkInDetails")) {
            // The test is made on the class, not on the stored value, so it passes or fails the
            // same way on every call. An unsupported type raises UnsupportedOperationException
            // instead of IllegalArgumentException.
            if (Parcelable.class.isAssignableFrom(CheckInDetails.class) || Serializable.class.isAssignableFrom(CheckInDetails.class)) {
                // The cast assumes the stored object is a CheckInDetails; a value of another type
                // fails here with ClassCastException.
                CheckInDetails checkInDetails = (CheckInDetails) bundle.get("checkInDetails");
                // A key mapped to null is rejected, whereas the string arguments in
                // AccountFragmentArgs accept null.
                if (checkInDetails != null) {
                    mobileCheckInFragmentArgs.arguments.put("checkInDetails", checkInDetails);
                    return mobileCheckInFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"checkInDetails\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(CheckInDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"checkInDetails\" is missing and does not have an android:defaultValue");
    }

    public CheckInDetails getCheckInDetails() {
        return (CheckInDetails) this.arguments.get("checkInDetails");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MobileCheckInFragmentArgs mobileCheckInFragmentArgs = (MobileCheckInFragmentArgs) obj;
        if (this.arguments.containsKey("checkInDetails") != mobileCheckInFragmentArgs.arguments.containsKey("checkInDetails")) {
            return false;
        }
        // Once both sides agree on key presence, the result is decided by CheckInDetails.equals.
        return getCheckInDetails() == null ? mobileCheckInFragmentArgs.getCheckInDetails() == null : getCheckInDetails().equals(mobileCheckInFragmentArgs.getCheckInDetails());
    }

    @Override
    public int hashCode() {
        // Gives 31 plus the object's hash, or 31 alone when the value is null.
        return 31 + (getCheckInDetails() != null ? getCheckInDetails().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MobileCheckInFragmentArgs{checkInDetails=" + getCheckInDetails() + "}";
    }

    public static final class Builder {
    }
}
