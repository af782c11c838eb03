/*
 * Builds the root graph's action that opens the my-journeys graph, with four optional arguments
 * set through chained setters. The factory returns an empty instance, and each setter writes its
 * value into a shared map and returns the same object, so calls can be chained in any order before
 * the action goes to navigation. getArguments turns the map into a Bundle and fills in a default
 * for every key never set: false for the flag and null for the others. It also picks Parcelable or
 * Serializable storage for the two domain types. equals and hashCode cover the stored values plus
 * the action id.
 */
package com.obdario;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.obdario.data.order.model.OrderFlightKey;
import com.obdario.domain.order.model.OrderId;

import java.io.Serializable;
import java.util.HashMap;

public class NavGraphDirections {
  @NonNull
  public static NavGraphDirections.OpenMyJourneysGraph openMyJourneysGraph() {
    return new NavGraphDirections.OpenMyJourneysGraph();
  }

  public static class OpenMyJourneysGraph implements NavDirections {
    /**
     * Starts empty; only the setters add keys, and a later call to the same setter overwrites the
     * earlier value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from openMyJourneysGraph.
     */
    private OpenMyJourneysGraph() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavGraphDirections.OpenMyJourneysGraph setOpenAddAJourney(boolean openAddAJourney) {
      this.arguments.put("openAddAJourney", openAddAJourney);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavGraphDirections.OpenMyJourneysGraph setOrderId(OrderId orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavGraphDirections.OpenMyJourneysGraph setLastName(String lastName) {
      this.arguments.put("lastName", lastName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public NavGraphDirections.OpenMyJourneysGraph setFlightToOpen(OrderFlightKey flightToOpen) {
      this.arguments.put("flightToOpen", flightToOpen);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // All four keys end up in the Bundle, so the receiving side always finds them, holding a
      // default wherever no setter ran.
      Bundle __result = new Bundle();
      if (arguments.containsKey("openAddAJourney")) {
        boolean openAddAJourney = (boolean) arguments.get("openAddAJourney");
        __result.putBoolean("openAddAJourney", openAddAJourney);
      } else {
        __result.putBoolean("openAddAJourney", false);
      }
      if (arguments.containsKey("orderId")) {
        OrderId orderId = (OrderId) arguments.get("orderId");
        // The type test is on the declared class, not on the value. If OrderId is Parcelable,
        // every value takes the Parcelable branch. A null value also goes there, because null can
        // be cast to either type.
        if (Parcelable.class.isAssignableFrom(OrderId.class) || orderId == null) {
          __result.putParcelable("orderId", (Parcelable) Parcelable.class.cast(orderId));
        } else if (Serializable.class.isAssignableFrom(OrderId.class)) {
          __result.putSerializable("orderId", (Serializable) Serializable.class.cast(orderId));
        } else {
          // Reached only for a non-null value whose class is neither Parcelable nor Serializable,
          // so the failure appears when the Bundle is built, not when the setter is called.
          throw new UnsupportedOperationException(OrderId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset orderId is stored as a null entry, so the key is present but holds no value.
        __result.putSerializable("orderId", null);
      }
      if (arguments.containsKey("lastName")) {
        String lastName = (String) arguments.get("lastName");
        __result.putString("lastName", lastName);
      } else {
        __result.putString("lastName", null);
      }
      if (arguments.containsKey("flightToOpen")) {
        OrderFlightKey flightToOpen = (OrderFlightKey) arguments.get("flightToOpen");
        // Applies the same storage choice as for orderId, this time to OrderFlightKey.
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || flightToOpen == null) {
          __result.putParcelable("flightToOpen", (Parcelable) Parcelable.class.cast(flightToOpen));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("flightToOpen", (Serializable) Serializable.class.cast(flightToOpen));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("flightToOpen", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.openMyJourneysGraph;
    }

    @SuppressWarnings("unchecked")
    public boolean getOpenAddAJourney() {
      return (boolean) arguments.get("openAddAJourney");
    }

    @SuppressWarnings("unchecked")
    public OrderId getOrderId() {
      return (OrderId) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public String getLastName() {
      return (String) arguments.get("lastName");
    }

    @SuppressWarnings("unchecked")
    public OrderFlightKey getFlightToOpen() {
      return (OrderFlightKey) arguments.get("flightToOpen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavGraphDirections.OpenMyJourneysGraph that = (NavGraphDirections.OpenMyJourneysGraph) object;
      // Presence is checked before the value. So setOrderId(null) and never calling setOrderId
      // make two instances unequal, while hashCode counts both as 0 and gives them the same hash.
      if (arguments.containsKey("openAddAJourney") != that.arguments.containsKey("openAddAJourney")) {
        return false;
      }
      if (getOpenAddAJourney() != that.getOpenAddAJourney()) {
        return false;
      }
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("lastName") != that.arguments.containsKey("lastName")) {
        return false;
      }
      if (getLastName() != null ? !getLastName().equals(that.getLastName()) : that.getLastName() != null) {
        return false;
      }
      if (arguments.containsKey("flightToOpen") != that.arguments.containsKey("flightToOpen")) {
        return false;
      }
      if (getFlightToOpen() != null ? !getFlightToOpen().equals(that.getFlightToOpen()) : that.getFlightToOpen() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same 31-multiplier fold as the journey action, over four fields and then the
      // action id; each null field contributes 0.
      int result = 1;
      result = 31 * result + (getOpenAddAJourney() ? 1 : 0);
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
      result = 31 * result + (getFlightToOpen() != null ? getFlightToOpen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenMyJourneysGraph(actionId=" + getActionId() + "){"
          + "openAddAJourney=" + getOpenAddAJourney()
          + ", orderId=" + getOrderId()
          + ", lastName=" + getLastName()
          + ", flightToOpen=" + getFlightToOpen()
          + "}";
    }
  }
}
