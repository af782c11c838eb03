/*
 * Carries three navigation arguments, a boolean flag and two strings, which fromBundle reads from
 * a Bundle into a private map. All three keys are required and are checked in a fixed order: the
 * flag, then orderId, then lastName. The thrown exception therefore names the first missing key.
 * The getters read the map back, and equals, hashCode and toString are built on them.
 */
package com.obdario.ui.addjourney;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddJourneyFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private AddJourneyFragmentArgs() {
    }

    @NonNull
    public static AddJourneyFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddJourneyFragmentArgs addJourneyFragmentArgs = new AddJourneyFragmentArgs();
        bundle.setClassLoader(AddJourneyFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("showOnlineCheckInButton")) {
            // Bundle.getBoolean yields false when the stored value is not a boolean, so a wrongly
            // typed value is read as false instead of failing.
            boolean showOnlineCheckInButton = bundle.getBoolean("showOnlineCheckInButton");
            addJourneyFragmentArgs.arguments.put("showOnlineCheckInButton", Boolean.valueOf(showOnlineCheckInButton));
            if (bundle.containsKey("orderId")) {
                String orderId = bundle.getString("orderId");
                addJourneyFragmentArgs.arguments.put("orderId", orderId);
                if (bundle.containsKey("lastName")) {
                    String lastName = bundle.getString("lastName");
                    addJourneyFragmentArgs.arguments.put("lastName", lastName);
                    return addJourneyFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"lastName\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"showOnlineCheckInButton\" is missing and does not have an android:defaultValue");
    }

    public boolean getShowOnlineCheckInButton() {
        // The cast and unboxing depend on fromBundle having stored a Boolean. That is the only way
        // an instance is created, because the constructor is private.
        return ((Boolean) this.arguments.get("showOnlineCheckInButton")).booleanValue();
    }

    public String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    public String getLastName() {
        return (String) this.arguments.get("lastName");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddJourneyFragmentArgs addJourneyFragmentArgs = (AddJourneyFragmentArgs) obj;
        // Returns false at the first difference it finds. It compares the flag's key presence and
        // value, then orderId, then lastName, and null strings match only null.
        if (this.arguments.containsKey("showOnlineCheckInButton") != addJourneyFragmentArgs.arguments.containsKey("showOnlineCheckInButton") || getShowOnlineCheckInButton() != addJourneyFragmentArgs.getShowOnlineCheckInButton() || this.arguments.containsKey("orderId") != addJourneyFragmentArgs.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() == null ? addJourneyFragmentArgs.getOrderId() == null : getOrderId().equals(addJourneyFragmentArgs.getOrderId())) {
            return this.arguments.containsKey("lastName") == addJourneyFragmentArgs.arguments.containsKey("lastName") && (getLastName() == null ? addJourneyFragmentArgs.getLastName() == null : getLastName().equals(addJourneyFragmentArgs.getLastName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the three values with multiplier 31, starting from 31 plus the flag as 0 or 1. For
        // example, flag true, orderId "a" (hash 97) and a null lastName give ((32*31)+97)*31 =
        // 1089*31 = 33759.
        return (((((getShowOnlineCheckInButton() ? 1 : 0) + 31) * 31) + (getOrderId() != null ? getOrderId().hashCode() : 0)) * 31) + (getLastName() != null ? getLastName().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AddJourneyFragmentArgs{showOnlineCheckInButton=" + getShowOnlineCheckInButton() + ", orderId=" + getOrderId() + ", lastName=" + getLastName() + "}";
    }

    public static final class Builder {
    }
}
