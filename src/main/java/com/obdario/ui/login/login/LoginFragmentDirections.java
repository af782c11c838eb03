/*
 * Builds the navigation actions that the login screen can fire. openResetPasswordFragment wraps an
 * fPlusNumber in an OpenResetPasswordFragment. Its getArguments writes that value into a Bundle
 * under the same key that ResetPasswordFragmentArgs.fromBundle requires. openJoinFPlusFragment
 * carries no arguments, only an action id.
 */
package com.obdario.ui.login.login;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obdario.R;

import java.util.HashMap;

public class LoginFragmentDirections {
  public static OpenResetPasswordFragment openResetPasswordFragment(String fPlusNumber) {
    return new OpenResetPasswordFragment(fPlusNumber);
  }

  public static NavDirections openJoinFPlusFragment() {
    return new ActionOnlyNavDirections(R.id.openJoinFPlusFragment);
  }

  /**
   * Every instance holds the fPlusNumber key, even when the value passed in is null, because the
   * private constructor always puts it.
   */
  public static class OpenResetPasswordFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private OpenResetPasswordFragment(String fPlusNumber) {
      arguments.put("fPlusNumber", fPlusNumber);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This check is always true for this class. The bundle therefore always gets the key, with a
      // null value when fPlusNumber was null, so the receiving fromBundle does not throw.
      if (arguments.containsKey("fPlusNumber")) {
        String fPlusNumber = (String) arguments.get("fPlusNumber");
        __result.putString("fPlusNumber", fPlusNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.openResetPasswordFragment;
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
      OpenResetPasswordFragment that = (OpenResetPasswordFragment) object;
      if (arguments.containsKey("fPlusNumber") != that.arguments.containsKey("fPlusNumber")) {
        return false;
      }
      if (getFPlusNumber() != null ? !getFPlusNumber().equals(that.getFPlusNumber()) : that.getFPlusNumber() != null) {
        return false;
      }
      // Two actions with equal numbers but different action ids are treated as unequal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a null fPlusNumber this step gives 31, and the final result is 961 plus the action id.
      result = 31 * result + (getFPlusNumber() != null ? getFPlusNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenResetPasswordFragment(actionId=" + getActionId() + "){"
          + "fPlusNumber=" + getFPlusNumber()
          + "}";
    }
  }
}
