/*
 * Creates navigation actions from the my-journeys graph: one plain action to the contact-us graph,
 * and one action that carries three values for adding a journey. The factory passes the values to
 * a private constructor, which stores them in a map under fixed string keys. getArguments later
 * copies each stored key into a Bundle with the matching typed put, and the typed getters read the
 * same map. equals, hashCode and toString all read through those getters, so two actions with
 * equal values and the same action id compare equal and hash alike.
 */
package com.obdario;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class MyJourneysGraphDirections {
  @NonNull
  public static NavDirections openContactUsGraph() {
    return new ActionOnlyNavDirections(R.id.openContactUsGraph);
  }

  @NonNull
  public static ActionToAddJourneyFragment actionToAddJourneyFragment(boolean showOnlineCheckInButton,
      String orderId, String lastName) {
    return new ActionToAddJourneyFragment(showOnlineCheckInButton, orderId, lastName);
  }

  public static class ActionToAddJourneyFragment implements NavDirections {
    /**
     * Holds the three argument values under the same names the Bundle uses; because the map is
     * raw, the getters need their unchecked casts.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToAddJourneyFragment(boolean showOnlineCheckInButton,
        String orderId, String lastName) {
      // The constructor puts all three keys, even when a String is null, so every containsKey
      // check in getArguments and equals is true for instances built here.
      this.arguments.put("showOnlineCheckInButton", showOnlineCheckInButton);
      this.arguments.put("orderId", orderId);
      this.arguments.put("lastName", lastName);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each call builds a fresh Bundle, so changes made to it never reach the stored map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("showOnlineCheckInButton")) {
        boolean showOnlineCheckInButton = (boolean) arguments.get("showOnlineCheckInButton");
        __result.putBoolean("showOnlineCheckInButton", showOnlineCheckInButton);
      }
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      if (arguments.containsKey("lastName")) {
        String lastName = (String) arguments.get("lastName");
        __result.putString("lastName", lastName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToAddJourneyFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowOnlineCheckInButton() {
      return (boolean) arguments.get("showOnlineCheckInButton");
    }

    @SuppressWarnings("unchecked")
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public String getLastName() {
      return (String) arguments.get("lastName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToAddJourneyFragment that = (ActionToAddJourneyFragment) object;
      // Key presence is compared before the value, so a key stored as null counts as different
      // from an absent key, even though the getter returns null in both cases.
      if (arguments.containsKey("showOnlineCheckInButton") != that.arguments.containsKey("showOnlineCheckInButton")) {
        return false;
      }
      if (getShowOnlineCheckInButton() != that.getShowOnlineCheckInButton()) {
        return false;
      }
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      // Null-tolerant comparison: two null orderIds match, while a null and a non-null value do
      // not.
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("lastName") != that.arguments.containsKey("lastName")) {
        return false;
      }
      if (getLastName() != null ? !getLastName().equals(that.getLastName()) : that.getLastName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields with the usual 31-multiplier scheme, using 1 or 0 for the boolean and 0
      // for null strings. For example, true, null, null gives 32, then 992, then 30752, and
      // finally 30752 times 31 plus the action id, with int overflow wrapping silently.
      int result = 1;
      result = 31 * result + (getShowOnlineCheckInButton() ? 1 : 0);
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToAddJourneyFragment(actionId=" + getActionId() + "){"
          + "showOnlineCheckInButton=" + getShowOnlineCheckInButton()
          + ", orderId=" + getOrderId()
          + ", lastName=" + getLastName()
          + "}";
    }
  }
}
