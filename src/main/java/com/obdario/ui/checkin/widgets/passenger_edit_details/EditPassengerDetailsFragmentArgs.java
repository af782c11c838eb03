/*
 * Carries two required, non-null navigation arguments: an OrderFlightKey and a passenger id
 * string. fromBundle validates the flight key fully before moving on to passengerId. It checks key
 * presence, that the type can live in a Bundle, and a non-null value. Each check throws its own
 * exception, so no partly filled instance is ever returned. The getters read the private map, and
 * equals, hashCode and toString are built on them.
 */
package com.obdario.ui.checkin.widgets.passenger_edit_details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.data.order.model.OrderFlightKey;

import java.io.Serializable;
import java.util.HashMap;

public class EditPassengerDetailsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private EditPassengerDetailsFragmentArgs() {
    }

    @NonNull
    public static EditPassengerDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditPassengerDetailsFragmentArgs editPassengerDetailsFragmentArgs = new EditPassengerDetailsFragmentArgs();
        bundle.setClassLoader(EditPassengerDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flightKey")) {
            // The Parcelable or Serializable test is on the class itself, so its outcome is the
            // same on every call and does not depend on the bundle's contents.
            if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
                // The cast assumes the stored value is an OrderFlightKey; any other type fails
                // here with ClassCastException.
                OrderFlightKey orderFlightKey = (OrderFlightKey) bundle.get("flightKey");
                if (orderFlightKey != null) {
                    editPassengerDetailsFragmentArgs.arguments.put("flightKey", orderFlightKey);
                    if (bundle.containsKey("passengerId")) {
                        String passengerId = bundle.getString("passengerId");
                        // Bundle.getString returns null both for a stored null and for a value
                        // that is not a String, so both cases are rejected here with the non-null
                        // message.
                        if (passengerId != null) {
                            editPassengerDetailsFragmentArgs.arguments.put("passengerId", passengerId);
                            return editPassengerDetailsFragmentArgs;
                        }
                        throw new IllegalArgumentException("Argument \"passengerId\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Required argument \"passengerId\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"flightKey\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"flightKey\" is missing and does not have an android:defaultValue");
    }

    public OrderFlightKey getFlightKey() {
        return (OrderFlightKey) this.arguments.get("flightKey");
    }

    public String getPassengerId() {
        return (String) this.arguments.get("passengerId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EditPassengerDetailsFragmentArgs editPassengerDetailsFragmentArgs = (EditPassengerDetailsFragmentArgs) obj;
        if (this.arguments.containsKey("flightKey") != editPassengerDetailsFragmentArgs.arguments.containsKey("flightKey")) {
            return false;
        }
        // A null flight key matches only null; otherwise OrderFlightKey.equals decides.
        // passengerId is then compared the same way, after its key presence.
        if (getFlightKey() == null ? editPassengerDetailsFragmentArgs.getFlightKey() != null : !getFlightKey().equals(editPassengerDetailsFragmentArgs.getFlightKey())) {
            return false;
        }
        if (this.arguments.containsKey("passengerId") != editPassengerDetailsFragmentArgs.arguments.containsKey("passengerId")) {
            return false;
        }
        return getPassengerId() == null ? editPassengerDetailsFragmentArgs.getPassengerId() == null : getPassengerId().equals(editPassengerDetailsFragmentArgs.getPassengerId());
    }

    @Override
    public int hashCode() {
        // Example: a null flight key and passengerId "a" (hash 97) give (0+31)*31+97 = 961+97 =
        // 1058.
        return (((getFlightKey() != null ? getFlightKey().hashCode() : 0) + 31) * 31) + (getPassengerId() != null ? getPassengerId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EditPassengerDetailsFragmentArgs{flightKey=" + getFlightKey() + ", passengerId=" + getPassengerId() + "}";
    }

    public static final class Builder {
    }
}
