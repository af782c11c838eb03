/*
 * Builds the navigation requests that the trips screen hands to the AndroidX Navigation component.
 * Each static factory checks its inputs and returns a NavDirections object that pairs a fixed
 * action id with an argument bundle. Every nested action class keeps its inputs in a private raw
 * HashMap keyed by the destination's argument names. getArguments copies that map into a fresh
 * Bundle, choosing putParcelable, putSerializable or a typed put from the declared argument type.
 * Typed getters read the same map back, and equals, hashCode and toString are built from those
 * getters plus the action id.
 */
package com.obdario.ui.mytrips;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.obdario.R;
import com.obdario.data.order.model.OrderFlightKey;
import com.obdario.data.order.model.PassengerId;
import com.obdario.data.order.model.shared.AncillaryCategory;
import com.obdario.domain.order.model.OrderId;
import com.obdario.ui.checkin.model.CheckInDetails;
import com.obdario.ui.checkin.model.CheckInOperation;
import com.obdario.ui.journey.meals.selection.model.MenuState;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holder class for the static entry points. Callers never construct the nested action classes
 * directly, because every constructor is private, so each request passes through one of these
 * factories and its null checks.
 */
public class MyTripsFragmentDirections {
  /**
   * Forwards a single flight key. A null key is not rejected here but in the private constructor,
   * which throws IllegalArgumentException before any object is returned.
   */
  @NonNull
  public static ActionToBoundFragment actionToBoundFragment(@NonNull OrderFlightKey flightKey) {
    return new ActionToBoundFragment(flightKey);
  }

  /**
   * The scroll flag is a primitive, so it can never be null. It is boxed into the argument map
   * next to the flight key and unboxed again by the getter and by getArguments.
   */
  @NonNull
  public static ActionToJourneyFragment actionToJourneyFragment(@NonNull OrderFlightKey flightKey,
      boolean scrollToFlightOnInit) {
    return new ActionToJourneyFragment(flightKey, scrollToFlightOnInit);
  }

  /**
   * Like the other single-key factories, this one only forwards its input. The boarding-pass
   * action stores the key under the name navArgOrderFlightKey, which is the name the destination
   * must read from its bundle.
   */
  @NonNull
  public static ActionMyTripsFragmentToBoardingPassFragment actionMyTripsFragmentToBoardingPassFragment(
      @NonNull OrderFlightKey navArgOrderFlightKey) {
    return new ActionMyTripsFragmentToBoardingPassFragment(navArgOrderFlightKey);
  }

  /**
   * Both the flight key and the check-in operation are required. The constructor validates the key
   * first and the operation second, so when both are null the exception message names the flight
   * key.
   */
  @NonNull
  public static ActionMyTripsFragmentToAmadeusCheckInFragment actionMyTripsFragmentToAmadeusCheckInFragment(
      @NonNull OrderFlightKey navArgOrderFlightKey,
      @NonNull CheckInOperation navArgCheckInOperation) {
    return new ActionMyTripsFragmentToAmadeusCheckInFragment(navArgOrderFlightKey, navArgCheckInOperation);
  }

  /**
   * Takes the same pair of types as the previous check-in factory but stores them under the plain
   * names orderFlightKey and checkInOperation. A destination reading the other naming scheme would
   * find neither key.
   */
  @NonNull
  public static ActionMyTripsFragmentToNonSchengenCheckInFragment actionMyTripsFragmentToNonSchengenCheckInFragment(
      @NonNull OrderFlightKey orderFlightKey, @NonNull CheckInOperation checkInOperation) {
    return new ActionMyTripsFragmentToNonSchengenCheckInFragment(orderFlightKey, checkInOperation);
  }

  /**
   * The only factory whose reference arguments are all nullable. Order id and last name are stored
   * even when null, so the resulting bundle still contains both keys, each holding a null string.
   */
  @NonNull
  public static ActionToAddJourneyFragment actionToAddJourneyFragment(boolean showOnlineCheckInButton,
      @Nullable String orderId, @Nullable String lastName) {
    return new ActionToAddJourneyFragment(showOnlineCheckInButton, orderId, lastName);
  }

  /**
   * Both the flight and the menu state must be non-null. They are packed separately, and each goes
   * through its own Parcelable-or-Serializable check when the bundle is built.
   */
  @NonNull
  public static ActionMyTripsFragmentToMealsFragment actionMyTripsFragmentToMealsFragment(
      @NonNull OrderFlightKey flight, @NonNull MenuState menuState) {
    return new ActionMyTripsFragmentToMealsFragment(flight, menuState);
  }

  /**
   * The wait-list flag travels as a boxed Boolean inside the map and comes out as a primitive
   * boolean in the bundle.
   */
  @NonNull
  public static ActionMyTripsFragmentToBusinessUpgradeFragment actionMyTripsFragmentToBusinessUpgradeFragment(
      @NonNull OrderFlightKey flightKey, boolean showWaitListOnly) {
    return new ActionMyTripsFragmentToBusinessUpgradeFragment(flightKey, showWaitListOnly);
  }

  /**
   * Only the first key is mandatory. The prefetched key and the passenger id array may be null,
   * and both are still stored under their names, so their keys are present in the bundle with null
   * values.
   */
  @NonNull
  public static ActionMyTripsFragmentToSeatFragment actionMyTripsFragmentToSeatFragment(
      @NonNull OrderFlightKey navArgFlightOrderFlightKey, boolean isShoppingCartMode,
      @Nullable OrderFlightKey prefetchedSeatMapId, @Nullable PassengerId[] offersEnabledPassengerIds) {
    return new ActionMyTripsFragmentToSeatFragment(navArgFlightOrderFlightKey, isShoppingCartMode, prefetchedSeatMapId, offersEnabledPassengerIds);
  }

  /**
   * Packs a flight key together with an ancillary category. Both are mandatory and both are
   * checked for Parcelable or Serializable support, not at this call but when the bundle is
   * produced.
   */
  @NonNull
  public static OpenAncillaryFragment openAncillaryFragment(
      @NonNull OrderFlightKey navArgOrderFlightKey,
      @NonNull AncillaryCategory navArgAncillaryCategory) {
    return new OpenAncillaryFragment(navArgOrderFlightKey, navArgAncillaryCategory);
  }

  /**
   * Unlike the other check-in factories, this one carries everything in a single details object,
   * which the constructor requires to be non-null.
   */
  @NonNull
  public static ActionMyTripsFragmentToMobileCheckInFragment actionMyTripsFragmentToMobileCheckInFragment(
      @NonNull CheckInDetails checkInDetails) {
    return new ActionMyTripsFragmentToMobileCheckInFragment(checkInDetails);
  }

  /**
   * Takes nothing. The returned action leaves its map empty, and its getArguments fills every key
   * the destination reads with a default value.
   */
  @NonNull
  public static ActionMyTripsFragmentToMyJourneysFragment actionMyTripsFragmentToMyJourneysFragment(
      ) {
    return new ActionMyTripsFragmentToMyJourneysFragment();
  }

  /**
   * Navigation request for the ancillary destination. It carries a flight key and an ancillary
   * category, both fixed at construction.
   */
  public static class OpenAncillaryFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. It is written only in the constructor and read by
     * getArguments, the getters and equals, so after construction its contents do not change.
     */
    private final HashMap arguments = new HashMap();

    private OpenAncillaryFragment(@NonNull OrderFlightKey navArgOrderFlightKey,
        @NonNull AncillaryCategory navArgAncillaryCategory) {
      // Rejects null before storing. Because the constructor throws before returning, a
      // half-filled map can never reach a caller.
      if (navArgOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
      if (navArgAncillaryCategory == null) {
        throw new IllegalArgumentException("Argument \"navArgAncillaryCategory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgAncillaryCategory", navArgAncillaryCategory);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a caller that edits the returned bundle does not
      // alter this action or a later call's result.
      Bundle __result = new Bundle();
      if (arguments.containsKey("navArgOrderFlightKey")) {
        OrderFlightKey navArgOrderFlightKey = (OrderFlightKey) arguments.get("navArgOrderFlightKey");
        // The test is on the declared class, not the runtime object, so the branch is the same on
        // every call. A null value also takes the Parcelable path, which writes the key with a
        // null value instead of leaving it out.
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || navArgOrderFlightKey == null) {
          __result.putParcelable("navArgOrderFlightKey", Parcelable.class.cast(navArgOrderFlightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("navArgOrderFlightKey", Serializable.class.cast(navArgOrderFlightKey));
        } else {
          // Reached only if the declared type is neither Parcelable nor Serializable. The failure
          // then surfaces when navigation asks for the arguments, not when the action is built.
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("navArgAncillaryCategory")) {
        AncillaryCategory navArgAncillaryCategory = (AncillaryCategory) arguments.get("navArgAncillaryCategory");
        if (Parcelable.class.isAssignableFrom(AncillaryCategory.class) || navArgAncillaryCategory == null) {
          __result.putParcelable("navArgAncillaryCategory", Parcelable.class.cast(navArgAncillaryCategory));
        } else if (Serializable.class.isAssignableFrom(AncillaryCategory.class)) {
          __result.putSerializable("navArgAncillaryCategory", Serializable.class.cast(navArgAncillaryCategory));
        } else {
          throw new UnsupportedOperationException(AncillaryCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The returned id picks the action in the navigation graph. Changing it retargets the
      // request, and it is also part of equals and hashCode.
      return R.id.openAncillaryFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFlightKey getNavArgOrderFlightKey() {
      // The cast cannot fail for values put by the constructor. The non-null promise holds because
      // the constructor refuses a null key.
      return (OrderFlightKey) arguments.get("navArgOrderFlightKey");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AncillaryCategory getNavArgAncillaryCategory() {
      return (AncillaryCategory) arguments.get("navArgAncillaryCategory");
    }

    /**
     * Two requests are equal only if they are the same class, agree on which keys are present,
     * hold equal values under each key, and share the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenAncillaryFragment that = (OpenAncillaryFragment) object;
      // Key presence is compared before the values, so a missing argument and an argument stored
      // as null are treated as different.
      if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
        return false;
      }
      // Null-safe value comparison: when this side is null, the other side must be null too.
      // Otherwise the value's own equals decides.
      if (getNavArgOrderFlightKey() != null ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("navArgAncillaryCategory") != that.arguments.containsKey("navArgAncillaryCategory")) {
        return false;
      }
      if (getNavArgAncillaryCategory() != null ? !getNavArgAncillaryCategory().equals(that.getNavArgAncillaryCategory()) : that.getNavArgAncillaryCategory() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the usual 31-multiplier fold over the same getters equals reads, so equal objects hash
     * alike. For example, with key hash 10, category hash 0 and action id 5, the steps give
     * 31+10=41, then 31*41+0=1271, then 31*1271+5=39406. Int overflow simply wraps.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
      result = 31 * result + (getNavArgAncillaryCategory() != null ? getNavArgAncillaryCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and each argument through its own toString. For example, with action
      // id 7 the output starts OpenAncillaryFragment(actionId=7){navArgOrderFlightKey=.
      return "OpenAncillaryFragment(actionId=" + getActionId() + "){"
          + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
          + ", navArgAncillaryCategory=" + getNavArgAncillaryCategory()
          + "}";
    }
  }

  /**
   * Navigation request for the journey destination. It carries a flight key plus a flag telling
   * the destination whether to scroll to that flight when it opens.
   */
  public static class ActionToJourneyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToJourneyFragment(@NonNull OrderFlightKey flightKey, boolean scrollToFlightOnInit) {
      if (flightKey == null) {
        throw new IllegalArgumentException("Argument \"flightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flightKey", flightKey);
      // Autoboxing stores the primitive as a Boolean. The key is therefore always present, which
      // the unboxing in the getter and in getArguments relies on.
      this.arguments.put("scrollToFlightOnInit", scrollToFlightOnInit);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flightKey")) {
        OrderFlightKey flightKey = (OrderFlightKey) arguments.get("flightKey");
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || flightKey == null) {
          __result.putParcelable("flightKey", Parcelable.class.cast(flightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("flightKey", Serializable.class.cast(flightKey));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("scrollToFlightOnInit")) {
        // The cast unboxes the stored Boolean. That is safe here because the constructor always
        // puts a non-null value under this key.
        boolean scrollToFlightOnInit = (boolean) arguments.get("scrollToFlightOnInit");
        __result.putBoolean("scrollToFlightOnInit", scrollToFlightOnInit);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToJourneyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFlightKey getFlightKey() {
      return (OrderFlightKey) arguments.get("flightKey");
    }

    @SuppressWarnings("unchecked")
    public boolean getScrollToFlightOnInit() {
      return (boolean) arguments.get("scrollToFlightOnInit");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToJourneyFragment that = (ActionToJourneyFragment) object;
      if (arguments.containsKey("flightKey") != that.arguments.containsKey("flightKey")) {
        return false;
      }
      if (getFlightKey() != null ? !getFlightKey().equals(that.getFlightKey()) : that.getFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("scrollToFlightOnInit") != that.arguments.containsKey("scrollToFlightOnInit")) {
        return false;
      }
      // Booleans compare by value after unboxing. The earlier key-presence check already makes
      // sure both sides hold the flag.
      if (getScrollToFlightOnInit() != that.getScrollToFlightOnInit()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFlightKey() != null ? getFlightKey().hashCode() : 0);
      // Maps the flag to 1 or 0 before folding. With key hash 2, flag true and action id 3, the
      // result is 31*(31*(31+2)+1)+3 = 31*1024+3 = 31747.
      result = 31 * result + (getScrollToFlightOnInit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToJourneyFragment(actionId=" + getActionId() + "){"
          + "flightKey=" + getFlightKey()
          + ", scrollToFlightOnInit=" + getScrollToFlightOnInit()
          + "}";
    }
  }

  /**
   * Navigation request for the bound destination. It carries only a required flight key.
   */
  public static class ActionToBoundFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The single argument is validated and stored under flightKey, the same name the journey
     * action uses for its flight.
     */
    private ActionToBoundFragment(@NonNull OrderFlightKey flightKey) {
      if (flightKey == null) {
        throw new IllegalArgumentException("Argument \"flightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flightKey", flightKey);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flightKey")) {
        OrderFlightKey flightKey = (OrderFlightKey) arguments.get("flightKey");
        // The same null and type dispatch as the other flight-key arguments. Since
        // OrderFlightKey's declared type never changes, every action in this class takes the same
        // branch.
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || flightKey == null) {
          __result.putParcelable("flightKey", Parcelable.class.cast(flightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("flightKey", Serializable.class.cast(flightKey));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToBoundFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFlightKey getFlightKey() {
      return (OrderFlightKey) arguments.get("flightKey");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The earlier getClass test makes this cast safe, so the comparison below always sees a
      // request of the same kind.
      ActionToBoundFragment that = (ActionToBoundFragment) object;
      if (arguments.containsKey("flightKey") != that.arguments.containsKey("flightKey")) {
        return false;
      }
      if (getFlightKey() != null ? !getFlightKey().equals(that.getFlightKey()) : that.getFlightKey() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a single argument the fold is 31*(31+keyHash)+actionId. For example, a key hash of 1
      // and action id 4 gives 31*32+4 = 996.
      result = 31 * result + (getFlightKey() != null ? getFlightKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToBoundFragment(actionId=" + getActionId() + "){"
          + "flightKey=" + getFlightKey()
          + "}";
    }
  }

  /**
   * Navigation request for adding a journey. It carries a button flag and two optional strings,
   * with no null checks at all.
   */
  public static class ActionToAddJourneyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToAddJourneyFragment(boolean showOnlineCheckInButton, @Nullable String orderId,
        @Nullable String lastName) {
      // Nothing is validated here. Null strings are stored as entries under their keys rather than
      // omitted.
      this.arguments.put("showOnlineCheckInButton", showOnlineCheckInButton);
      this.arguments.put("orderId", orderId);
      this.arguments.put("lastName", lastName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("showOnlineCheckInButton")) {
        boolean showOnlineCheckInButton = (boolean) arguments.get("showOnlineCheckInButton");
        __result.putBoolean("showOnlineCheckInButton", showOnlineCheckInButton);
      }
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        // Strings need no Parcelable or Serializable dispatch; putString accepts the value
        // directly, including null.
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
    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      if (arguments.containsKey("showOnlineCheckInButton") != that.arguments.containsKey("showOnlineCheckInButton")) {
        return false;
      }
      if (getShowOnlineCheckInButton() != that.getShowOnlineCheckInButton()) {
        return false;
      }
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      // Strings compare by content, so two requests built from separately created but equal
      // strings are equal.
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
      int result = 1;
      result = 31 * result + (getShowOnlineCheckInButton() ? 1 : 0);
      // A null string contributes 0 to the hash, matching the equals rule that two null strings
      // match.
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

  /**
   * Navigation request for the seat destination. It carries a required flight key, a shopping-cart
   * flag, an optional prefetched key and an optional array of passenger ids.
   */
  public static class ActionMyTripsFragmentToSeatFragment implements NavDirections {
      private final HashMap arguments = new HashMap();

      /**
       * Only the first key is checked. The prefetched key and the array are stored as given, so
       * null entries are possible for both.
       */
      private ActionMyTripsFragmentToSeatFragment(@NonNull OrderFlightKey navArgFlightOrderFlightKey,
          boolean isShoppingCartMode, @Nullable OrderFlightKey prefetchedSeatMapId,
          @Nullable PassengerId[] offersEnabledPassengerIds) {
          if (navArgFlightOrderFlightKey == null) {
              throw new IllegalArgumentException("Argument \"navArgFlightOrderFlightKey\" is marked as non-null but was passed a null value.");
          }
          this.arguments.put("navArgFlightOrderFlightKey", navArgFlightOrderFlightKey);
          this.arguments.put("isShoppingCartMode", isShoppingCartMode);
          this.arguments.put("prefetchedSeatMapId", prefetchedSeatMapId);
          this.arguments.put("offersEnabledPassengerIds", offersEnabledPassengerIds);
      }

      @SuppressWarnings("unchecked")
      @Override
      @NonNull
      public Bundle getArguments() {
          Bundle __result = new Bundle();
          if (arguments.containsKey("navArgFlightOrderFlightKey")) {
              OrderFlightKey navArgFlightOrderFlightKey = (OrderFlightKey) arguments.get("navArgFlightOrderFlightKey");
              // The required key goes through the usual dispatch. The constructor check means the
              // null arm of the condition only matters for the optional key below.
              if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || navArgFlightOrderFlightKey == null) {
                  __result.putParcelable("navArgFlightOrderFlightKey", Parcelable.class.cast(navArgFlightOrderFlightKey));
              } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
                  __result.putSerializable("navArgFlightOrderFlightKey", Serializable.class.cast(navArgFlightOrderFlightKey));
              } else {
                  throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
              }
          }
          if (arguments.containsKey("isShoppingCartMode")) {
              boolean isShoppingCartMode = (boolean) arguments.get("isShoppingCartMode");
              __result.putBoolean("isShoppingCartMode", isShoppingCartMode);
          }
          if (arguments.containsKey("prefetchedSeatMapId")) {
              OrderFlightKey prefetchedSeatMapId = (OrderFlightKey) arguments.get("prefetchedSeatMapId");
              // When no prefetched key was given, this path writes the key with a null value, so
              // the destination still finds the name in the bundle.
              if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || prefetchedSeatMapId == null) {
                  __result.putParcelable("prefetchedSeatMapId", Parcelable.class.cast(prefetchedSeatMapId));
              } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
                  __result.putSerializable("prefetchedSeatMapId", Serializable.class.cast(prefetchedSeatMapId));
              } else {
                  throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
              }
          }
          if (arguments.containsKey("offersEnabledPassengerIds")) {
              PassengerId[] offersEnabledPassengerIds = (PassengerId[]) arguments.get("offersEnabledPassengerIds");
              // The array is passed where putParcelableArray expects a Parcelable[], which
              // compiles only because PassengerId arrays are assignable to Parcelable arrays. A
              // null array is written as a null entry.
              __result.putParcelableArray("offersEnabledPassengerIds", offersEnabledPassengerIds);
          }
          return __result;
      }

      @Override
      public int getActionId() {
          // Action id for the seat destination. It is also folded into hashCode and checked in
          // equals.
          return R.id.action_myTripsFragment_to_seatFragment;
      }

      @SuppressWarnings("unchecked")
      @NonNull
      public OrderFlightKey getNavArgFlightOrderFlightKey() {
          return (OrderFlightKey) arguments.get("navArgFlightOrderFlightKey");
      }

      @SuppressWarnings("unchecked")
      public boolean getIsShoppingCartMode() {
          // Unboxes the flag stored by the constructor. Like the other boolean getters, it depends
          // on the key always being present.
          return (boolean) arguments.get("isShoppingCartMode");
      }

      @SuppressWarnings("unchecked")
      @Nullable
      public OrderFlightKey getPrefetchedSeatMapId() {
          return (OrderFlightKey) arguments.get("prefetchedSeatMapId");
      }

      @SuppressWarnings("unchecked")
      @NonNull
      public PassengerId[] getOffersEnabledPassengerIds() {
          return (PassengerId[]) arguments.get("offersEnabledPassengerIds");
      }

      @Override
      public boolean equals(Object object) {
          if (this == object) {
              return true;
          }
          if (object == null || getClass() != object.getClass()) {
              return false;
          }
          ActionMyTripsFragmentToSeatFragment that = (ActionMyTripsFragmentToSeatFragment) object;
          if (arguments.containsKey("navArgFlightOrderFlightKey") != that.arguments.containsKey("navArgFlightOrderFlightKey")) {
              return false;
          }
          if (getNavArgFlightOrderFlightKey() != null ? !getNavArgFlightOrderFlightKey().equals(that.getNavArgFlightOrderFlightKey()) : that.getNavArgFlightOrderFlightKey() != null) {
              return false;
          }
          if (arguments.containsKey("isShoppingCartMode") != that.arguments.containsKey("isShoppingCartMode")) {
              return false;
          }
          if (getIsShoppingCartMode() != that.getIsShoppingCartMode()) {
              return false;
          }
          if (arguments.containsKey("prefetchedSeatMapId") != that.arguments.containsKey("prefetchedSeatMapId")) {
              return false;
          }
          if (getPrefetchedSeatMapId() != null ? !getPrefetchedSeatMapId().equals(that.getPrefetchedSeatMapId()) : that.getPrefetchedSeatMapId() != null) {
              return false;
          }
          if (arguments.containsKey("offersEnabledPassengerIds") != that.arguments.containsKey("offersEnabledPassengerIds")) {
              return false;
          }
          if (getOffersEnabledPassengerIds() != null ? !getOffersEnabledPassengerIds().equals(that.getOffersEnabledPassengerIds()) : that.getOffersEnabledPassengerIds() != null) {
              return false;
          }
          if (getActionId() != that.getActionId()) {
              return false;
          }
          return true;
      }

      @Override
      public int hashCode() {
          int result = 1;
          result = 31 * result + (getNavArgFlightOrderFlightKey() != null ? getNavArgFlightOrderFlightKey().hashCode() : 0);
          result = 31 * result + (getIsShoppingCartMode() ? 1 : 0);
          result = 31 * result + (getPrefetchedSeatMapId() != null ? getPrefetchedSeatMapId().hashCode() : 0);
          // Arrays.hashCode returns 0 for a null array and otherwise combines the element hashes
          // in index order.
          result = 31 * result + Arrays.hashCode(getOffersEnabledPassengerIds());
          result = 31 * result + getActionId();
          return result;
      }

      @Override
      public String toString() {
          return "ActionMyTripsFragmentToSeatFragment(actionId=" + getActionId() + "){"
              + "navArgFlightOrderFlightKey=" + getNavArgFlightOrderFlightKey()
              + ", isShoppingCartMode=" + getIsShoppingCartMode()
              + ", prefetchedSeatMapId=" + getPrefetchedSeatMapId()
              + ", offersEnabledPassengerIds=" + getOffersEnabledPassengerIds()
              + "}";
      }
  }

  /**
   * Navigation request for the second check-in destination. It carries a required flight key and a
   * required check-in operation under the names orderFlightKey and checkInOperation.
   */
  public static class ActionMyTripsFragmentToNonSchengenCheckInFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyTripsFragmentToNonSchengenCheckInFragment(@NonNull OrderFlightKey orderFlightKey,
        @NonNull CheckInOperation checkInOperation) {
      // The key is checked and stored before the operation is looked at. Since a throw aborts
      // construction, that order only affects which argument the error message names.
      if (orderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"orderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderFlightKey", orderFlightKey);
      if (checkInOperation == null) {
        throw new IllegalArgumentException("Argument \"checkInOperation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("checkInOperation", checkInOperation);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderFlightKey")) {
        OrderFlightKey orderFlightKey = (OrderFlightKey) arguments.get("orderFlightKey");
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || orderFlightKey == null) {
          __result.putParcelable("orderFlightKey", Parcelable.class.cast(orderFlightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("orderFlightKey", Serializable.class.cast(orderFlightKey));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("checkInOperation")) {
        CheckInOperation checkInOperation = (CheckInOperation) arguments.get("checkInOperation");
        // CheckInOperation gets the same dispatch as the flight key, so the declared type decides
        // between putParcelable and putSerializable. If it were neither, this argument would throw
        // at navigation time.
        if (Parcelable.class.isAssignableFrom(CheckInOperation.class) || checkInOperation == null) {
          __result.putParcelable("checkInOperation", Parcelable.class.cast(checkInOperation));
        } else if (Serializable.class.isAssignableFrom(CheckInOperation.class)) {
          __result.putSerializable("checkInOperation", Serializable.class.cast(checkInOperation));
        } else {
          throw new UnsupportedOperationException(CheckInOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_myTripsFragment_to_nonSchengenCheckInFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFlightKey getOrderFlightKey() {
      return (OrderFlightKey) arguments.get("orderFlightKey");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CheckInOperation getCheckInOperation() {
      return (CheckInOperation) arguments.get("checkInOperation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyTripsFragmentToNonSchengenCheckInFragment that = (ActionMyTripsFragmentToNonSchengenCheckInFragment) object;
      if (arguments.containsKey("orderFlightKey") != that.arguments.containsKey("orderFlightKey")) {
        return false;
      }
      if (getOrderFlightKey() != null ? !getOrderFlightKey().equals(that.getOrderFlightKey()) : that.getOrderFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("checkInOperation") != that.arguments.containsKey("checkInOperation")) {
        return false;
      }
      // The operation's own equals decides the match, after the key-presence check above has
      // confirmed both sides hold it.
      if (getCheckInOperation() != null ? !getCheckInOperation().equals(that.getCheckInOperation()) : that.getCheckInOperation() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOrderFlightKey() != null ? getOrderFlightKey().hashCode() : 0);
      result = 31 * result + (getCheckInOperation() != null ? getCheckInOperation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyTripsFragmentToNonSchengenCheckInFragment(actionId=" + getActionId() + "){"
          + "orderFlightKey=" + getOrderFlightKey()
          + ", checkInOperation=" + getCheckInOperation()
          + "}";
    }
  }

  /**
   * Navigation request for the journeys list. It has no constructor arguments, and its bundle is
   * filled entirely from defaults unless the map holds a value.
   */
  public static class ActionMyTripsFragmentToMyJourneysFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty. Every getter and getArguments therefore has to cope with absent keys,
     * which is why this class uses defaults instead of direct unboxing.
     */
    private ActionMyTripsFragmentToMyJourneysFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the flag key is absent, false is written. The destination therefore always receives a
      // boolean under this name.
      if (arguments.containsKey("openAddAJourney")) {
        boolean openAddAJourney = (boolean) arguments.get("openAddAJourney");
        __result.putBoolean("openAddAJourney", openAddAJourney);
      } else {
        __result.putBoolean("openAddAJourney", false);
      }
      if (arguments.containsKey("orderId")) {
        OrderId orderId = (OrderId) arguments.get("orderId");
        // OrderId is dispatched the same way as the flight keys. A present but null value writes
        // the key with null.
        if (Parcelable.class.isAssignableFrom(OrderId.class) || orderId == null) {
          __result.putParcelable("orderId", Parcelable.class.cast(orderId));
        } else if (Serializable.class.isAssignableFrom(OrderId.class)) {
          __result.putSerializable("orderId", Serializable.class.cast(orderId));
        } else {
          throw new UnsupportedOperationException(OrderId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When absent, a null Serializable entry is written, so the orderId key still exists in
        // the bundle and reads back as null.
        __result.putSerializable("orderId", null);
      }
      if (arguments.containsKey("lastName")) {
        String lastName = (String) arguments.get("lastName");
        __result.putString("lastName", lastName);
      } else {
        // The last name defaults to a null string rather than being left out.
        __result.putString("lastName", null);
      }
      if (arguments.containsKey("flightToOpen")) {
        OrderFlightKey flightToOpen = (OrderFlightKey) arguments.get("flightToOpen");
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || flightToOpen == null) {
          __result.putParcelable("flightToOpen", Parcelable.class.cast(flightToOpen));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("flightToOpen", Serializable.class.cast(flightToOpen));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The flight to open also defaults to a null entry. All four keys are present in every
        // bundle this method returns.
        __result.putSerializable("flightToOpen", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_myTripsFragment_to_myJourneysFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getOpenAddAJourney() {
      // Boolean.TRUE.equals yields false for a missing or null entry instead of throwing. That
      // matches the false default written by getArguments.
      return Boolean.TRUE.equals(arguments.get("openAddAJourney"));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OrderId getOrderId() {
      // Returns null when the key is absent, because HashMap.get returns null for a missing key.
      return (OrderId) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLastName() {
      return (String) arguments.get("lastName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionMyTripsFragmentToMyJourneysFragment that = (ActionMyTripsFragmentToMyJourneysFragment) object;
      // With an empty map on both sides, every presence check and value check matches, so two such
      // requests differ only if their action ids differ.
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
      int result = 1;
      // The flag contributes 1 or 0. With all other arguments null and action id 9, the fold is
      // 31*(31*(31*(31*(31+0)+0)+0)+0)+9 = 923521+9 = 923530.
      result = 31 * result + (getOpenAddAJourney() ? 1 : 0);
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
      result = 31 * result + (getFlightToOpen() != null ? getFlightToOpen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyTripsFragmentToMyJourneysFragment(actionId=" + getActionId() + "){"
          + "openAddAJourney=" + getOpenAddAJourney()
          + ", orderId=" + getOrderId()
          + ", lastName=" + getLastName()
          + ", flightToOpen=" + getFlightToOpen()
          + "}";
    }
  }

  /**
   * Navigation request for the mobile check-in destination. Its single argument is a required
   * details object.
   */
  public static class ActionMyTripsFragmentToMobileCheckInFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException on null, so getCheckInDetails can promise a non-null value.
     */
    private ActionMyTripsFragmentToMobileCheckInFragment(@NonNull CheckInDetails checkInDetails) {
      if (checkInDetails == null) {
        throw new IllegalArgumentException("Argument \"checkInDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("checkInDetails", checkInDetails);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("checkInDetails")) {
        CheckInDetails checkInDetails = (CheckInDetails) arguments.get("checkInDetails");
        // CheckInDetails goes through the same declared-type dispatch. An unsupported type would
        // throw when navigation asks for the arguments, not when the action is built.
        if (Parcelable.class.isAssignableFrom(CheckInDetails.class) || checkInDetails == null) {
          __result.putParcelable("checkInDetails", Parcelable.class.cast(checkInDetails));
        } else if (Serializable.class.isAssignableFrom(CheckInDetails.class)) {
          __result.putSerializable("checkInDetails", Serializable.class.cast(checkInDetails));
        } else {
          throw new UnsupportedOperationException(CheckInDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_myTripsFragment_to_mobileCheckInFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CheckInDetails getCheckInDetails() {
      return (CheckInDetails) arguments.get("checkInDetails");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyTripsFragmentToMobileCheckInFragment that = (ActionMyTripsFragmentToMobileCheckInFragment) object;
      if (arguments.containsKey("checkInDetails") != that.arguments.containsKey("checkInDetails")) {
        return false;
      }
      if (getCheckInDetails() != null ? !getCheckInDetails().equals(that.getCheckInDetails()) : that.getCheckInDetails() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Only the details object and the action id feed the hash. Two requests with equal details
      // therefore hash alike.
      result = 31 * result + (getCheckInDetails() != null ? getCheckInDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyTripsFragmentToMobileCheckInFragment(actionId=" + getActionId() + "){"
          + "checkInDetails=" + getCheckInDetails()
          + "}";
    }
  }

  /**
   * Navigation request for the meals destination. It carries a required flight under the key
   * flight and a required menu state.
   */
  public static class ActionMyTripsFragmentToMealsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyTripsFragmentToMealsFragment(@NonNull OrderFlightKey flight,
        @NonNull MenuState menuState) {
      // Each argument is checked immediately before it is stored. The flight is checked first, so
      // a call with both null reports the flight.
      if (flight == null) {
        throw new IllegalArgumentException("Argument \"flight\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flight", flight);
      if (menuState == null) {
        throw new IllegalArgumentException("Argument \"menuState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("menuState", menuState);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flight")) {
        OrderFlightKey flight = (OrderFlightKey) arguments.get("flight");
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || flight == null) {
          __result.putParcelable("flight", Parcelable.class.cast(flight));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("flight", Serializable.class.cast(flight));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("menuState")) {
        MenuState menuState = (MenuState) arguments.get("menuState");
        // MenuState uses its own declared type for the dispatch, independent of the flight key
        // above, so the two arguments may end up stored through different put methods.
        if (Parcelable.class.isAssignableFrom(MenuState.class) || menuState == null) {
          __result.putParcelable("menuState", Parcelable.class.cast(menuState));
        } else if (Serializable.class.isAssignableFrom(MenuState.class)) {
          __result.putSerializable("menuState", Serializable.class.cast(menuState));
        } else {
          throw new UnsupportedOperationException(MenuState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_myTripsFragment_to_mealsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFlightKey getFlight() {
      return (OrderFlightKey) arguments.get("flight");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MenuState getMenuState() {
      return (MenuState) arguments.get("menuState");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyTripsFragmentToMealsFragment that = (ActionMyTripsFragmentToMealsFragment) object;
      if (arguments.containsKey("flight") != that.arguments.containsKey("flight")) {
        return false;
      }
      if (getFlight() != null ? !getFlight().equals(that.getFlight()) : that.getFlight() != null) {
        return false;
      }
      if (arguments.containsKey("menuState") != that.arguments.containsKey("menuState")) {
        return false;
      }
      if (getMenuState() != null ? !getMenuState().equals(that.getMenuState()) : that.getMenuState() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFlight() != null ? getFlight().hashCode() : 0);
      // The menu state's hash joins the fold after the flight's. Swapping which value sits in
      // which argument therefore generally changes the result.
      result = 31 * result + (getMenuState() != null ? getMenuState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyTripsFragmentToMealsFragment(actionId=" + getActionId() + "){"
          + "flight=" + getFlight()
          + ", menuState=" + getMenuState()
          + "}";
    }
  }

  /**
   * Navigation request for the business upgrade destination. It carries a required flight key and
   * a flag limiting the view to the wait list.
   */
  public static class ActionMyTripsFragmentToBusinessUpgradeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyTripsFragmentToBusinessUpgradeFragment(@NonNull OrderFlightKey flightKey,
        boolean showWaitListOnly) {
      if (flightKey == null) {
        throw new IllegalArgumentException("Argument \"flightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flightKey", flightKey);
      // Stored boxed so that getArguments and the getter can unbox it. The key is written on every
      // construction.
      this.arguments.put("showWaitListOnly", showWaitListOnly);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flightKey")) {
        OrderFlightKey flightKey = (OrderFlightKey) arguments.get("flightKey");
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || flightKey == null) {
          __result.putParcelable("flightKey", Parcelable.class.cast(flightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("flightKey", Serializable.class.cast(flightKey));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("showWaitListOnly")) {
        boolean showWaitListOnly = (boolean) arguments.get("showWaitListOnly");
        // Written with putBoolean, so the destination reads a primitive boolean under
        // showWaitListOnly.
        __result.putBoolean("showWaitListOnly", showWaitListOnly);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_myTripsFragment_to_businessUpgradeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFlightKey getFlightKey() {
      return (OrderFlightKey) arguments.get("flightKey");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowWaitListOnly() {
      return (boolean) arguments.get("showWaitListOnly");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyTripsFragmentToBusinessUpgradeFragment that = (ActionMyTripsFragmentToBusinessUpgradeFragment) object;
      if (arguments.containsKey("flightKey") != that.arguments.containsKey("flightKey")) {
        return false;
      }
      if (getFlightKey() != null ? !getFlightKey().equals(that.getFlightKey()) : that.getFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("showWaitListOnly") != that.arguments.containsKey("showWaitListOnly")) {
        return false;
      }
      // Compared after unboxing. Two requests differing only in this flag are unequal.
      if (getShowWaitListOnly() != that.getShowWaitListOnly()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFlightKey() != null ? getFlightKey().hashCode() : 0);
      result = 31 * result + (getShowWaitListOnly() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyTripsFragmentToBusinessUpgradeFragment(actionId=" + getActionId() + "){"
          + "flightKey=" + getFlightKey()
          + ", showWaitListOnly=" + getShowWaitListOnly()
          + "}";
    }
  }

  /**
   * Navigation request for the boarding pass destination. Its only argument is a required flight
   * key named navArgOrderFlightKey.
   */
  public static class ActionMyTripsFragmentToBoardingPassFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyTripsFragmentToBoardingPassFragment(
        @NonNull OrderFlightKey navArgOrderFlightKey) {
      // Rejecting null here is what lets the getter below carry a non-null annotation.
      if (navArgOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navArgOrderFlightKey")) {
        OrderFlightKey navArgOrderFlightKey = (OrderFlightKey) arguments.get("navArgOrderFlightKey");
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || navArgOrderFlightKey == null) {
          __result.putParcelable("navArgOrderFlightKey", Parcelable.class.cast(navArgOrderFlightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("navArgOrderFlightKey", Serializable.class.cast(navArgOrderFlightKey));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_myTripsFragment_to_boardingPassFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFlightKey getNavArgOrderFlightKey() {
      return (OrderFlightKey) arguments.get("navArgOrderFlightKey");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyTripsFragmentToBoardingPassFragment that = (ActionMyTripsFragmentToBoardingPassFragment) object;
      if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
        return false;
      }
      if (getNavArgOrderFlightKey() != null ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same single-argument fold as the bound action. Requests to the two destinations with the
      // same key still hash differently once their action ids differ.
      result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyTripsFragmentToBoardingPassFragment(actionId=" + getActionId() + "){"
          + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
          + "}";
    }
  }

  /**
   * Navigation request for a check-in destination that uses the navArg-prefixed names for its
   * flight key and its check-in operation.
   */
  public static class ActionMyTripsFragmentToAmadeusCheckInFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMyTripsFragmentToAmadeusCheckInFragment(
        @NonNull OrderFlightKey navArgOrderFlightKey,
        @NonNull CheckInOperation navArgCheckInOperation) {
      // Validation order is key, then operation, the same order in which they are stored and
      // packed into the bundle.
      if (navArgOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
      if (navArgCheckInOperation == null) {
        throw new IllegalArgumentException("Argument \"navArgCheckInOperation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgCheckInOperation", navArgCheckInOperation);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navArgOrderFlightKey")) {
        OrderFlightKey navArgOrderFlightKey = (OrderFlightKey) arguments.get("navArgOrderFlightKey");
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || navArgOrderFlightKey == null) {
          __result.putParcelable("navArgOrderFlightKey", Parcelable.class.cast(navArgOrderFlightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("navArgOrderFlightKey", Serializable.class.cast(navArgOrderFlightKey));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("navArgCheckInOperation")) {
        CheckInOperation navArgCheckInOperation = (CheckInOperation) arguments.get("navArgCheckInOperation");
        // The operation is dispatched by its declared type just like the flight key. For a type
        // that is neither Parcelable nor Serializable, the exception names that type.
        if (Parcelable.class.isAssignableFrom(CheckInOperation.class) || navArgCheckInOperation == null) {
          __result.putParcelable("navArgCheckInOperation", Parcelable.class.cast(navArgCheckInOperation));
        } else if (Serializable.class.isAssignableFrom(CheckInOperation.class)) {
          __result.putSerializable("navArgCheckInOperation", Serializable.class.cast(navArgCheckInOperation));
        } else {
          throw new UnsupportedOperationException(CheckInOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_myTripsFragment_to_amadeusCheckInFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFlightKey getNavArgOrderFlightKey() {
      return (OrderFlightKey) arguments.get("navArgOrderFlightKey");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CheckInOperation getNavArgCheckInOperation() {
      return (CheckInOperation) arguments.get("navArgCheckInOperation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMyTripsFragmentToAmadeusCheckInFragment that = (ActionMyTripsFragmentToAmadeusCheckInFragment) object;
      if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
        return false;
      }
      if (getNavArgOrderFlightKey() != null ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("navArgCheckInOperation") != that.arguments.containsKey("navArgCheckInOperation")) {
        return false;
      }
      // Null-safe comparison of the operations. Because construction forbids null, in practice
      // both sides hold a value here.
      if (getNavArgCheckInOperation() != null ? !getNavArgCheckInOperation().equals(that.getNavArgCheckInOperation()) : that.getNavArgCheckInOperation() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Flight key hash first, then the operation's hash, then the action id, so both arguments
      // and the target all affect the result.
      result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
      result = 31 * result + (getNavArgCheckInOperation() != null ? getNavArgCheckInOperation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMyTripsFragmentToAmadeusCheckInFragment(actionId=" + getActionId() + "){"
          + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
          + ", navArgCheckInOperation=" + getNavArgCheckInOperation()
          + "}";
    }
  }
}
