/*
 * Wraps the navigation arguments of one destination as a NavArgs, reading them from a Bundle in
 * fromBundle into a private map that getFPlusNumber reads back. The one string argument,
 * fPlusNumber, must be present as a key, though its value may be null. equals, hashCode and
 * toString all go through the getter.
 */
package com.obdario.ui.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AccountFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private AccountFragmentArgs() {
    }

    /**
     * Throws IllegalArgumentException when the key is absent. A key mapped to null is accepted and
     * stored as null. The class loader is set before any read so that stored objects can be
     * unparcelled.
     */
    @NonNull
    public static AccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AccountFragmentArgs accountFragmentArgs = new AccountFragmentArgs();
        bundle.setClassLoader(AccountFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fPlusNumber")) {
            String fPlusNumber = bundle.getString("fPlusNumber");
            accountFragmentArgs.arguments.put("fPlusNumber", fPlusNumber);
            return accountFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"fPlusNumber\" is missing and does not have an android:defaultValue");
    }

    public String getFPlusNumber() {
        return (String) this.arguments.get("fPlusNumber");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccountFragmentArgs accountFragmentArgs = (AccountFragmentArgs) obj;
        // Two instances are equal only when both have the key or both lack it, and their values
        // are equal, with null matching only null.
        if (this.arguments.containsKey("fPlusNumber") == accountFragmentArgs.arguments.containsKey("fPlusNumber")) {
            return getFPlusNumber() == null ? accountFragmentArgs.getFPlusNumber() == null : getFPlusNumber().equals(accountFragmentArgs.getFPlusNumber());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null value hashes to 31. Otherwise the string's hash is added, so "a" (hash 97) gives
        // 128.
        return 31 + (getFPlusNumber() != null ? getFPlusNumber().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AccountFragmentArgs{fPlusNumber=" + getFPlusNumber() + "}";
    }

    public static final class Builder {
    }
}
