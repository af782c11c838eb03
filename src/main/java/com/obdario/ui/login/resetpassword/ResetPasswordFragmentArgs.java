/*
 * Reads the reset-password screen's single fPlusNumber argument out of a Bundle and exposes it
 * through getFPlusNumber. equals, hashCode and toString are built on that getter.
 */
package com.obdario.ui.login.resetpassword;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ResetPasswordFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private ResetPasswordFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ResetPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ResetPasswordFragmentArgs __result = new ResetPasswordFragmentArgs();
    // Sets the class loader used when unmarshalling the bundle's contents.
    bundle.setClassLoader(ResetPasswordFragmentArgs.class.getClassLoader());
    String fPlusNumber;
    if (bundle.containsKey("fPlusNumber")) {
      // Only the key is required. getString returns null if the key maps to null, so fPlusNumber
      // can still be null after this check.
      fPlusNumber = bundle.getString("fPlusNumber");
    } else {
      // This is reached only when the bundle lacks the key. Bundles from
      // OpenResetPasswordFragment.getArguments always carry it.
      throw new IllegalArgumentException("Required argument \"fPlusNumber\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("fPlusNumber", fPlusNumber);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getFPlusNumber() {
    return (String) arguments.get("fPlusNumber");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ResetPasswordFragmentArgs that = (ResetPasswordFragmentArgs) object;
    if (arguments.containsKey("fPlusNumber") != that.arguments.containsKey("fPlusNumber")) {
      return false;
    }
    if (getFPlusNumber() != null ? !getFPlusNumber().equals(that.getFPlusNumber()) : that.getFPlusNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null fPlusNumber hashes to 31, from 31 × 1 + 0.
    result = 31 * result + (getFPlusNumber() != null ? getFPlusNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ResetPasswordFragmentArgs{"
        + "fPlusNumber=" + getFPlusNumber()
        + "}";
  }

  public static final class Builder {
  }
}
