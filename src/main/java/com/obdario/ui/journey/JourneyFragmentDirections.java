/*
 * Builds the navigation actions that leave the journey screen, each as an androidx NavDirections
 * object that pairs an action id from R.id with the arguments its destination needs. A caller
 * picks one of the static factories, which passes its parameters to the private constructor of the
 * matching nested class. That constructor throws IllegalArgumentException for a null value in any
 * parameter marked @NonNull and stores every value in the instance's own HashMap, keyed by
 * argument name. When getArguments is called, the map is copied into a new Bundle, each object
 * value going in as Parcelable or Serializable depending on its declared class. equals, hashCode
 * and toString read the same map through the typed getters, together with the action id.
 */
package com.obdario.ui.journey;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.obdario.MyJourneysGraphDirections;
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
 * Holds only static factories and nested direction types, with no state of its own. Each factory
 * call returns a new object with a new map, so two callers never share argument storage.
 */
public class JourneyFragmentDirections {
  /**
   * The constructor rejects a null flightKey before the object is returned. showWaitListOnly is a
   * primitive, so both arguments are always present in the result.
   */
  @NonNull
  public static OpenTravelClassUpgrade openTravelClassUpgrade(@NonNull OrderFlightKey flightKey,
      boolean showWaitListOnly) {
    return new OpenTravelClassUpgrade(flightKey, showWaitListOnly);
  }

  /**
   * Only navArgFlightOrderFlightKey is checked for null. prefetchedSeatMapId and
   * offersEnabledPassengerIds may be null; they are still stored as map entries, so their keys
   * count as present in getArguments and in equals.
   */
  @NonNull
  public static ActionJourneyFragmentToSeatFragment
      actionJourneyFragmentToSeatFragment(@NonNull OrderFlightKey navArgFlightOrderFlightKey,
      boolean isShoppingCartMode, @Nullable OrderFlightKey prefetchedSeatMapId,
      @Nullable PassengerId[] offersEnabledPassengerIds) {
    return new ActionJourneyFragmentToSeatFragment(navArgFlightOrderFlightKey, isShoppingCartMode, prefetchedSeatMapId, offersEnabledPassengerIds);
  }

  /**
   * Takes the same two arguments as actionJourneyFragmentToPurchasedMealFragment but builds a
   * different class with a different action id. Identical inputs to the two factories therefore
   * never produce equal directions, because equals compares classes first.
   */
  @NonNull
  public static ActionJourneyFragmentToMealsFragment
      actionJourneyFragmentToMealsFragment(@NonNull OrderFlightKey flight,
      @NonNull MenuState menuState) {
    return new ActionJourneyFragmentToMealsFragment(flight, menuState);
  }

  /**
   * Both arguments must be non-null. A null flight throws before menuState is even checked.
   */
  @NonNull
  public static ActionJourneyFragmentToPurchasedMealFragment
      actionJourneyFragmentToPurchasedMealFragment(@NonNull OrderFlightKey flight,
      @NonNull MenuState menuState) {
    return new ActionJourneyFragmentToPurchasedMealFragment(flight, menuState);
  }

  /**
   * Both the flight key and the check-in operation must be non-null, and the flight key is checked
   * first. The result carries its own action id, separate from
   * actionJourneyFragmentToNonSchengenFragment, which takes the same two types under different
   * argument names.
   */
  @NonNull
  public static ActionJourneyFragmentToAmadeusCheckInFragment
      actionJourneyFragmentToAmadeusCheckInFragment(@NonNull OrderFlightKey navArgOrderFlightKey,
      @NonNull CheckInOperation navArgCheckInOperation) {
    return new ActionJourneyFragmentToAmadeusCheckInFragment(navArgOrderFlightKey, navArgCheckInOperation);
  }

  /**
   * Same argument types as the check-in action above, but stored under the keys orderFlightKey and
   * checkInOperation. These keys are also the names used in the Bundle, so they must not be
   * swapped with the navArg-prefixed names.
   */
  @NonNull
  public static ActionJourneyFragmentToNonSchengenFragment
      actionJourneyFragmentToNonSchengenFragment(@NonNull OrderFlightKey orderFlightKey,
      @NonNull CheckInOperation checkInOperation) {
    return new ActionJourneyFragmentToNonSchengenFragment(orderFlightKey, checkInOperation);
  }

  /**
   * Single non-null argument. A null flight key throws IllegalArgumentException from the
   * constructor.
   */
  @NonNull
  public static ActionJourneyFragmentToBoardingPassFragment
      actionJourneyFragmentToBoardingPassFragment(@NonNull OrderFlightKey navArgOrderFlightKey) {
    return new ActionJourneyFragmentToBoardingPassFragment(navArgOrderFlightKey);
  }

  /**
   * The two booleans are stored unconditionally. seat and lastName are checked in that order, so a
   * call with both null reports seat.
   */
  @NonNull
  public static OpenNordicSkyFragment openNordicSkyFragment(boolean isFlightEnroute,
      boolean isWiFiPurchased, @NonNull String seat, @NonNull String lastName) {
    return new OpenNordicSkyFragment(isFlightEnroute, isWiFiPurchased, seat, lastName);
  }

  /**
   * Returns whatever MyJourneysGraphDirections.openContactUsGraph returns, without wrapping or
   * checking it. This action's id and arguments are therefore defined by that class, not by this
   * one.
   */
  @NonNull
  public static NavDirections openContactUsGraph() {
    return MyJourneysGraphDirections.openContactUsGraph();
  }

  /**
   * A null orderId throws IllegalArgumentException before anything is returned.
   */
  @NonNull
  public static OpenCancelBooking openCancelBooking(@NonNull OrderId orderId) {
    return new OpenCancelBooking(orderId);
  }

  /**
   * The flight key is validated and stored before the category is checked. The object is only
   * returned when both are non-null.
   */
  @NonNull
  public static OpenAncillaryFragment openAncillaryFragment(
      @NonNull OrderFlightKey navArgOrderFlightKey,
      @NonNull AncillaryCategory navArgAncillaryCategory) {
    return new OpenAncillaryFragment(navArgOrderFlightKey, navArgAncillaryCategory);
  }

  /**
   * The only argument is the CheckInDetails object, which must be non-null. It is written to the
   * Bundle by getArguments under the key checkInDetails.
   */
  @NonNull
  public static ActionJourneyFragmentToMobileCheckInFragment
      actionJourneyFragmentToMobileCheckInFragment(@NonNull CheckInDetails checkInDetails) {
    return new ActionJourneyFragmentToMobileCheckInFragment(checkInDetails);
  }

  /**
   * Direction to the travel class upgrade action, carrying a flight key and a wait-list flag.
   */
  public static class OpenTravelClassUpgrade implements NavDirections {
    /**
     * Maps argument name to value and is filled only in the constructor. The same names are used
     * as Bundle keys in getArguments. The map is raw, so values of different types share it and
     * every getter casts on read.
     */
    private final HashMap arguments = new HashMap();

    private OpenTravelClassUpgrade(@NonNull OrderFlightKey flightKey, boolean showWaitListOnly) {
      // Checked before any put, and the exception escapes through the static factory. Callers
      // therefore never receive an instance with a missing flight key.
      if (flightKey == null) {
        throw new IllegalArgumentException("Argument \"flightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flightKey", flightKey);
      // Autoboxed to Boolean so it fits the raw map; getShowWaitListOnly unboxes it again.
      this.arguments.put("showWaitListOnly", showWaitListOnly);
    }

    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so edits to a returned Bundle do not reach this
      // object's map.
      Bundle __result = new Bundle();
      // The constructor always stores this key, so for instances built here the check always
      // passes.
      if (arguments.containsKey("flightKey")) {
        OrderFlightKey flightKey = (OrderFlightKey) arguments.get("flightKey");
        // The branch is chosen from the declared class OrderFlightKey, not the runtime object. A
        // null value takes this branch because Class.cast(null) returns null, and putParcelable
        // then stores null under the key.
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || flightKey == null) {
          __result.putParcelable("flightKey", Parcelable.class.cast(flightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          // Reached only when OrderFlightKey is not Parcelable but is Serializable.
          __result.putSerializable("flightKey", Serializable.class.cast(flightKey));
        } else {
          // When the type is neither Parcelable nor Serializable, the failure shows up when the
          // arguments are read, not when the direction is built.
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("showWaitListOnly")) {
        // Unboxing cannot meet null here, because the constructor stores a boxed primitive under
        // this key.
        boolean showWaitListOnly = (Boolean) arguments.get("showWaitListOnly");
        __result.putBoolean("showWaitListOnly", showWaitListOnly);
      }
      return __result;
    }

    /**
     * Identifies the action in the navigation graph. The same id is also folded into equals,
     * hashCode and toString.
     */
    public int getActionId() {
      return R.id.openTravelClassUpgrade;
    }

    @NonNull
    public OrderFlightKey getFlightKey() {
      // The cast is needed because the map is raw. The result is non-null because the constructor
      // refuses a null key.
      return (OrderFlightKey) arguments.get("flightKey");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowWaitListOnly() {
      // The value is unboxed from the stored Boolean; it would throw NullPointerException only if
      // the key were absent, and the constructor always adds it.
      return (Boolean) arguments.get("showWaitListOnly");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so a direction of another class is never equal to
      // this one, even with matching arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenTravelClassUpgrade that = (OpenTravelClassUpgrade) object;
      // Compares key presence before values. Since the constructor always fills both keys, this
      // decides nothing between instances built here, but it keeps absent and null apart.
      if (arguments.containsKey("flightKey") != that.arguments.containsKey("flightKey")) {
        return false;
      }
      // Null-safe comparison: two nulls count as equal, otherwise OrderFlightKey.equals decides.
      if (getFlightKey() != null ? !getFlightKey().equals(that.getFlightKey()) : that.getFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("showWaitListOnly") != that.arguments.containsKey("showWaitListOnly")) {
        return false;
      }
      if (getShowWaitListOnly() != that.getShowWaitListOnly()) {
        return false;
      }
      // Both objects are of the same class at this point and return the same constant, so this
      // comparison does not reject any pair that reached it.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and folds each field in with multiplier 31, in the same order that equals
      // checks them. For example, a flight key hash of 5 gives 31*1+5 = 36; showWaitListOnly true
      // then gives 31*36+1 = 1117; the result is then 31*1117 plus the action id. Overflow wraps
      // silently as usual for int arithmetic.
      int result = 1;
      result = 31 * result + (getFlightKey() != null ? getFlightKey().hashCode() : 0);
      result = 31 * result + (getShowWaitListOnly() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id comes first, followed by each argument's own toString.
      return "OpenTravelClassUpgrade(actionId=" + getActionId() + "){"
          + "flightKey=" + getFlightKey()
          + ", showWaitListOnly=" + getShowWaitListOnly()
          + "}";
    }
  }

  /**
   * Direction carrying two flags plus a seat string and a last name; both strings are required.
   */
  public static class OpenNordicSkyFragment implements NavDirections {
    /**
     * Argument storage filled once by the constructor. Its keys match the Bundle keys written by
     * getArguments.
     */
    private final HashMap arguments = new HashMap();

    private OpenNordicSkyFragment(boolean isFlightEnroute, boolean isWiFiPurchased,
        @NonNull String seat, @NonNull String lastName) {
      // The booleans are stored before the string checks. An instance is never returned if a later
      // check throws, so storing them early has no visible effect.
      this.arguments.put("isFlightEnroute", isFlightEnroute);
      this.arguments.put("isWiFiPurchased", isWiFiPurchased);
      // A null seat is rejected here. An empty string passes, because only null is checked.
      if (seat == null) {
        throw new IllegalArgumentException("Argument \"seat\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("seat", seat);
      // Same rule for lastName: null throws and any non-null string is accepted.
      if (lastName == null) {
        throw new IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lastName", lastName);
    }

    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle each time. All four keys are always present, because the constructor
      // stored them.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFlightEnroute")) {
        boolean isFlightEnroute = (Boolean) arguments.get("isFlightEnroute");
        // The primitive is written with putBoolean, so the Bundle holds a plain boolean rather
        // than a boxed object.
        __result.putBoolean("isFlightEnroute", isFlightEnroute);
      }
      if (arguments.containsKey("isWiFiPurchased")) {
        boolean isWiFiPurchased = (Boolean) arguments.get("isWiFiPurchased");
        __result.putBoolean("isWiFiPurchased", isWiFiPurchased);
      }
      if (arguments.containsKey("seat")) {
        String seat = (String) arguments.get("seat");
        // Strings go in with putString; no Parcelable or Serializable branch is needed for them.
        __result.putString("seat", seat);
      }
      if (arguments.containsKey("lastName")) {
        String lastName = (String) arguments.get("lastName");
        __result.putString("lastName", lastName);
      }
      return __result;
    }

    public int getActionId() {
      // Fixed action id for this direction; it is also used in equals and hashCode.
      return R.id.openNordicSkyFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFlightEnroute() {
      // Unboxes the stored Boolean; the key is always present, so this does not see null.
      return (Boolean) arguments.get("isFlightEnroute");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsWiFiPurchased() {
      return (Boolean) arguments.get("isWiFiPurchased");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getSeat() {
      // Non-null by construction, since the constructor threw on a null seat.
      return (String) arguments.get("seat");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getLastName() {
      // Non-null by construction, for the same reason as getSeat.
      return (String) arguments.get("lastName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Exact class match is required, so no other direction type can be equal to this one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenNordicSkyFragment that = (OpenNordicSkyFragment) object;
      // Each field is checked in two steps, key presence and then value. A difference in either
      // returns false at once.
      if (arguments.containsKey("isFlightEnroute") != that.arguments.containsKey("isFlightEnroute")) {
        return false;
      }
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
      // String.equals compares content, so two separately built directions with the same seat text
      // are equal.
      if (getSeat() != null ? !getSeat().equals(that.getSeat()) : that.getSeat() != null) {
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
      // Folds in the fields in declaration order. For example, with both flags true and string
      // hashes s and n, the steps give 32, then 993, then 31*993+s, then 31*(that)+n, and finally
      // one more multiply by 31 before the action id is added.
      int result = 1;
      result = 31 * result + (getIsFlightEnroute() ? 1 : 0);
      result = 31 * result + (getIsWiFiPurchased() ? 1 : 0);
      result = 31 * result + (getSeat() != null ? getSeat().hashCode() : 0);
      result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints both strings as they are, so the seat and last name appear in full in any log line
      // built from this.
      return "OpenNordicSkyFragment(actionId=" + getActionId() + "){"
          + "isFlightEnroute=" + getIsFlightEnroute()
          + ", isWiFiPurchased=" + getIsWiFiPurchased()
          + ", seat=" + getSeat()
          + ", lastName=" + getLastName()
          + "}";
    }
  }

  /**
   * Direction for cancelling a booking, carrying one required OrderId.
   */
  public static class OpenCancelBooking implements NavDirections {
    /**
     * Holds the single orderId entry, set only in the constructor.
     */
    private final HashMap arguments = new HashMap();

    private OpenCancelBooking(@NonNull OrderId orderId) {
      // Rejects null before storing, so getOrderId never returns null for an instance built here.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
    }

    @NonNull
    public Bundle getArguments() {
      // A new Bundle with at most one entry.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        OrderId orderId = (OrderId) arguments.get("orderId");
        // The declared class OrderId decides the branch. A null value would be written as a null
        // Parcelable, although the constructor prevents that case.
        if (Parcelable.class.isAssignableFrom(OrderId.class) || orderId == null) {
          __result.putParcelable("orderId", Parcelable.class.cast(orderId));
        } else if (Serializable.class.isAssignableFrom(OrderId.class)) {
          __result.putSerializable("orderId", Serializable.class.cast(orderId));
        } else {
          // Thrown only when OrderId is neither Parcelable nor Serializable, and only once
          // arguments are requested.
          throw new UnsupportedOperationException(OrderId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    public int getActionId() {
      // This action id takes part in equality, so two cancel directions match only on the same id
      // and an equal OrderId.
      return R.id.openCancelBooking;
    }

    @NonNull
    public OrderId getOrderId() {
      return (OrderId) arguments.get("orderId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenCancelBooking that = (OpenCancelBooking) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      // Equality of the order id is delegated to OrderId.equals.
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Two fold steps. For example, an orderId hash of 7 gives 31*1+7 = 38, then 31*38 = 1178
      // plus the action id.
      int result = 1;
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenCancelBooking(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }

  /**
   * Direction carrying a flight key and an ancillary category, both required.
   */
  public static class OpenAncillaryFragment implements NavDirections {
    /**
     * Two entries, both set in the constructor under their navArg-prefixed names.
     */
    private final HashMap arguments = new HashMap();

    private OpenAncillaryFragment(@NonNull OrderFlightKey navArgOrderFlightKey,
        @NonNull AncillaryCategory navArgAncillaryCategory) {
      // The flight key is validated first, so a call with both arguments null reports
      // navArgOrderFlightKey.
      if (navArgOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
      // The category has its own check, so a valid flight key with a null category still fails.
      if (navArgAncillaryCategory == null) {
        throw new IllegalArgumentException("Argument \"navArgAncillaryCategory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgAncillaryCategory", navArgAncillaryCategory);
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each argument gets its own Parcelable-or-Serializable decision, based on its declared
      // class.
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
      if (arguments.containsKey("navArgAncillaryCategory")) {
        AncillaryCategory navArgAncillaryCategory = (AncillaryCategory) arguments.get("navArgAncillaryCategory");
        // The decision uses AncillaryCategory.class. If that type is an enum, which is
        // Serializable, the value goes through putSerializable.
        if (Parcelable.class.isAssignableFrom(AncillaryCategory.class) || navArgAncillaryCategory == null) {
          __result.putParcelable("navArgAncillaryCategory", Parcelable.class.cast(navArgAncillaryCategory));
        } else if (Serializable.class.isAssignableFrom(AncillaryCategory.class)) {
          __result.putSerializable("navArgAncillaryCategory", Serializable.class.cast(navArgAncillaryCategory));
        } else {
          // Reached only when AncillaryCategory is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(AncillaryCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    public int getActionId() {
      // The id identifies this action in the graph and is included in hashCode.
      return R.id.openAncillaryFragment;
    }

    @NonNull
    public OrderFlightKey getNavArgOrderFlightKey() {
      return (OrderFlightKey) arguments.get("navArgOrderFlightKey");
    }

    @NonNull
    public AncillaryCategory getNavArgAncillaryCategory() {
      // The cast comes from the raw map; the value is non-null because the constructor checks it.
      return (AncillaryCategory) arguments.get("navArgAncillaryCategory");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenAncillaryFragment that = (OpenAncillaryFragment) object;
      if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
        return false;
      }
      // Compared with OrderFlightKey.equals, treating two nulls as equal.
      if (getNavArgOrderFlightKey() != null ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("navArgAncillaryCategory") != that.arguments.containsKey("navArgAncillaryCategory")) {
        return false;
      }
      // The category is compared with its equals method; for an enum that amounts to identity.
      if (getNavArgAncillaryCategory() != null ? !getNavArgAncillaryCategory().equals(that.getNavArgAncillaryCategory()) : that.getNavArgAncillaryCategory() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the flight key hash, then the category hash, then the action id. With hashes 2 and 3
      // this gives 33, then 1026, then 31*1026 plus the id.
      int result = 1;
      result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
      result = 31 * result + (getNavArgAncillaryCategory() != null ? getNavArgAncillaryCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenAncillaryFragment(actionId=" + getActionId() + "){"
          + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
          + ", navArgAncillaryCategory=" + getNavArgAncillaryCategory()
          + "}";
    }
  }

  /**
   * Direction to the seat action, carrying one required flight key, a cart-mode flag, an optional
   * prefetched key and an optional array of passenger ids.
   */
  public static class ActionJourneyFragmentToSeatFragment implements NavDirections {
    /**
     * Holds all four entries. Even the nullable ones are put, so every key is present.
     */
    private final HashMap arguments = new HashMap();

    private ActionJourneyFragmentToSeatFragment(@NonNull OrderFlightKey navArgFlightOrderFlightKey,
        boolean isShoppingCartMode, @Nullable OrderFlightKey prefetchedSeatMapId,
        @Nullable PassengerId[] offersEnabledPassengerIds) {
      // Only the first flight key is checked. The other reference arguments are allowed to be
      // null.
      if (navArgFlightOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgFlightOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgFlightOrderFlightKey", navArgFlightOrderFlightKey);
      this.arguments.put("isShoppingCartMode", isShoppingCartMode);
      // A null prefetchedSeatMapId is stored as a null value, not left out, so getArguments still
      // writes the key.
      this.arguments.put("prefetchedSeatMapId", prefetchedSeatMapId);
      // The array reference is stored as given, so changes the caller later makes to its elements
      // are visible through this object.
      this.arguments.put("offersEnabledPassengerIds", offersEnabledPassengerIds);
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navArgFlightOrderFlightKey")) {
        OrderFlightKey navArgFlightOrderFlightKey = (OrderFlightKey) arguments.get("navArgFlightOrderFlightKey");
        // Shares the Parcelable-or-Serializable rule used for every OrderFlightKey in this file.
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || navArgFlightOrderFlightKey == null) {
          __result.putParcelable("navArgFlightOrderFlightKey", Parcelable.class.cast(navArgFlightOrderFlightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("navArgFlightOrderFlightKey", Serializable.class.cast(navArgFlightOrderFlightKey));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isShoppingCartMode")) {
        boolean isShoppingCartMode = (Boolean) arguments.get("isShoppingCartMode");
        __result.putBoolean("isShoppingCartMode", isShoppingCartMode);
      }
      // The key is always present, so for a null id this block still runs and writes a null entry.
      if (arguments.containsKey("prefetchedSeatMapId")) {
        OrderFlightKey prefetchedSeatMapId = (OrderFlightKey) arguments.get("prefetchedSeatMapId");
        // For a null prefetched id this branch is taken whatever the class, since the null check
        // short-circuits.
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
        // This compiles only because PassengerId[] is assignable to Parcelable[], so PassengerId
        // is a Parcelable type; a null array is written as a null entry.
        __result.putParcelableArray("offersEnabledPassengerIds", offersEnabledPassengerIds);
      }
      return __result;
    }

    public int getActionId() {
      // Action id for the seat action; it is used in equality and hashing.
      return R.id.action_journeyFragment_to_seatFragment;
    }

    @NonNull
    public OrderFlightKey getNavArgFlightOrderFlightKey() {
      return (OrderFlightKey) arguments.get("navArgFlightOrderFlightKey");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShoppingCartMode() {
      // Unboxes the stored flag; the constructor always stores it, so this does not throw.
      return (Boolean) arguments.get("isShoppingCartMode");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public OrderFlightKey getPrefetchedSeatMapId() {
      // May return null, which the @Nullable annotation reflects.
      return (OrderFlightKey) arguments.get("prefetchedSeatMapId");
    }

    @Nullable
    public PassengerId[] getOffersEnabledPassengerIds() {
      // Returns the stored array reference itself, not a copy.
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
      ActionJourneyFragmentToSeatFragment that = (ActionJourneyFragmentToSeatFragment) object;
      if (arguments.containsKey("navArgFlightOrderFlightKey") != that.arguments.containsKey("navArgFlightOrderFlightKey")) {
        return false;
      }
      // The required flight key is compared by value through OrderFlightKey.equals.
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
      // The optional key uses the same null-safe pattern, so two directions that both lack a
      // prefetched id are equal on this field.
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
      // Folds the five values in the order flight key, flag, prefetched id, array, action id.
      int result = 1;
      result = 31 * result + (getNavArgFlightOrderFlightKey() != null ? getNavArgFlightOrderFlightKey().hashCode() : 0);
      result = 31 * result + (getIsShoppingCartMode() ? 1 : 0);
      result = 31 * result + (getPrefetchedSeatMapId() != null ? getPrefetchedSeatMapId().hashCode() : 0);
      // Arrays.hashCode combines the element hashes in order and returns 0 for a null array.
      result = 31 * result + Arrays.hashCode(getOffersEnabledPassengerIds());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionJourneyFragmentToSeatFragment(actionId=" + getActionId() + "){"
          + "navArgFlightOrderFlightKey=" + getNavArgFlightOrderFlightKey()
          + ", isShoppingCartMode=" + getIsShoppingCartMode()
          + ", prefetchedSeatMapId=" + getPrefetchedSeatMapId()
          + ", offersEnabledPassengerIds=" + getOffersEnabledPassengerIds()
          + "}";
    }
  }

  /**
   * Direction carrying a flight key and a menu state to the purchased-meal action. It has the same
   * shape as ActionJourneyFragmentToMealsFragment but a different action id.
   */
  public static class ActionJourneyFragmentToPurchasedMealFragment implements NavDirections {
    /**
     * Two entries, flight and menuState, set only in the constructor.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionJourneyFragmentToPurchasedMealFragment(@NonNull OrderFlightKey flight,
        @NonNull MenuState menuState) {
      // flight is checked first, so it is reported when both arguments are null.
      if (flight == null) {
        throw new IllegalArgumentException("Argument \"flight\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flight", flight);
      // A null menuState is rejected after flight has already been stored. The half-filled object
      // is never returned.
      if (menuState == null) {
        throw new IllegalArgumentException("Argument \"menuState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("menuState", menuState);
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flight")) {
        OrderFlightKey flight = (OrderFlightKey) arguments.get("flight");
        // The choice depends on OrderFlightKey's declared type, as for every flight key here.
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
        // MenuState follows the same rule, Parcelable first, then Serializable.
        if (Parcelable.class.isAssignableFrom(MenuState.class) || menuState == null) {
          __result.putParcelable("menuState", Parcelable.class.cast(menuState));
        } else if (Serializable.class.isAssignableFrom(MenuState.class)) {
          __result.putSerializable("menuState", Serializable.class.cast(menuState));
        } else {
          // Thrown only when MenuState is neither Parcelable nor Serializable, and only when
          // arguments are requested.
          throw new UnsupportedOperationException(MenuState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    public int getActionId() {
      // This id is the only thing that sets it apart from the meals action built from the same
      // inputs.
      return R.id.action_journeyFragment_to_purchasedMealFragment;
    }

    @NonNull
    public OrderFlightKey getFlight() {
      return (OrderFlightKey) arguments.get("flight");
    }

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
      ActionJourneyFragmentToPurchasedMealFragment that = (ActionJourneyFragmentToPurchasedMealFragment) object;
      if (arguments.containsKey("flight") != that.arguments.containsKey("flight")) {
        return false;
      }
      if (getFlight() != null ? !getFlight().equals(that.getFlight()) : that.getFlight() != null) {
        return false;
      }
      if (arguments.containsKey("menuState") != that.arguments.containsKey("menuState")) {
        return false;
      }
      // MenuState.equals decides whether two directions with the same flight match.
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
      // For example, with flight hash 4 and menu hash 9: 31*1+4 = 35, then 31*35+9 = 1094, then
      // 31*1094 plus the action id.
      int result = 1;
      result = 31 * result + (getFlight() != null ? getFlight().hashCode() : 0);
      result = 31 * result + (getMenuState() != null ? getMenuState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionJourneyFragmentToPurchasedMealFragment(actionId=" + getActionId() + "){"
          + "flight=" + getFlight()
          + ", menuState=" + getMenuState()
          + "}";
    }
  }

  /**
   * Direction carrying a flight key and a check-in operation under the keys orderFlightKey and
   * checkInOperation.
   */
  public static class ActionJourneyFragmentToNonSchengenFragment implements NavDirections {
    /**
     * Entries for the two arguments, keyed by the same names used in the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionJourneyFragmentToNonSchengenFragment(@NonNull OrderFlightKey orderFlightKey,
        @NonNull CheckInOperation checkInOperation) {
      // Each required argument has its own null check, flight key first.
      if (orderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"orderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderFlightKey", orderFlightKey);
      if (checkInOperation == null) {
        throw new IllegalArgumentException("Argument \"checkInOperation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("checkInOperation", checkInOperation);
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderFlightKey")) {
        OrderFlightKey orderFlightKey = (OrderFlightKey) arguments.get("orderFlightKey");
        // Same Parcelable-or-Serializable rule as elsewhere, applied to the declared class.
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
        // CheckInOperation is also chosen by declared class, so an enum type would take the
        // Serializable branch.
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

    public int getActionId() {
      // This action id differs from the other check-in action, which also carries a flight key and
      // a CheckInOperation.
      return R.id.action_journeyFragment_to_nonSchengenFragment;
    }

    @NonNull
    public OrderFlightKey getOrderFlightKey() {
      return (OrderFlightKey) arguments.get("orderFlightKey");
    }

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
      ActionJourneyFragmentToNonSchengenFragment that = (ActionJourneyFragmentToNonSchengenFragment) object;
      if (arguments.containsKey("orderFlightKey") != that.arguments.containsKey("orderFlightKey")) {
        return false;
      }
      // The flight key is compared by value, with two nulls counting as equal.
      if (getOrderFlightKey() != null ? !getOrderFlightKey().equals(that.getOrderFlightKey()) : that.getOrderFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("checkInOperation") != that.arguments.containsKey("checkInOperation")) {
        return false;
      }
      // The operation is compared with its own equals method.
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
      // Folds the flight key hash and then the operation hash before adding the action id, using
      // the same multiplier 31 steps as the other directions.
      result = 31 * result + (getOrderFlightKey() != null ? getOrderFlightKey().hashCode() : 0);
      result = 31 * result + (getCheckInOperation() != null ? getCheckInOperation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionJourneyFragmentToNonSchengenFragment(actionId=" + getActionId() + "){"
          + "orderFlightKey=" + getOrderFlightKey()
          + ", checkInOperation=" + getCheckInOperation()
          + "}";
    }
  }

  /**
   * Direction carrying one required CheckInDetails object.
   */
  public static class ActionJourneyFragmentToMobileCheckInFragment implements NavDirections {
    /**
     * Holds the single checkInDetails entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionJourneyFragmentToMobileCheckInFragment(@NonNull CheckInDetails checkInDetails) {
      // Rejects null, so getCheckInDetails is non-null for instances built here.
      if (checkInDetails == null) {
        throw new IllegalArgumentException("Argument \"checkInDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("checkInDetails", checkInDetails);
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("checkInDetails")) {
        CheckInDetails checkInDetails = (CheckInDetails) arguments.get("checkInDetails");
        // CheckInDetails.class decides whether the value goes in as Parcelable or Serializable.
        if (Parcelable.class.isAssignableFrom(CheckInDetails.class) || checkInDetails == null) {
          __result.putParcelable("checkInDetails", Parcelable.class.cast(checkInDetails));
        } else if (Serializable.class.isAssignableFrom(CheckInDetails.class)) {
          __result.putSerializable("checkInDetails", Serializable.class.cast(checkInDetails));
        } else {
          // Thrown when CheckInDetails is neither type, at the time the arguments are read.
          throw new UnsupportedOperationException(CheckInDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    public int getActionId() {
      // The action id used for equality together with the details object.
      return R.id.action_journeyFragment_to_mobileCheckInFragment;
    }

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
      ActionJourneyFragmentToMobileCheckInFragment that = (ActionJourneyFragmentToMobileCheckInFragment) object;
      if (arguments.containsKey("checkInDetails") != that.arguments.containsKey("checkInDetails")) {
        return false;
      }
      // Equality depends entirely on CheckInDetails.equals plus the action id.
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
      // For example, a details hash of 11 gives 31*1+11 = 42, then 31*42 = 1302 plus the action
      // id.
      int result = 1;
      result = 31 * result + (getCheckInDetails() != null ? getCheckInDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionJourneyFragmentToMobileCheckInFragment(actionId=" + getActionId() + "){"
          + "checkInDetails=" + getCheckInDetails()
          + "}";
    }
  }

  /**
   * Direction carrying a flight key and a menu state to the meals action; same argument keys as
   * the purchased-meal direction.
   */
  public static class ActionJourneyFragmentToMealsFragment implements NavDirections {
    /**
     * Two entries set once, under the keys flight and menuState.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionJourneyFragmentToMealsFragment(@NonNull OrderFlightKey flight,
        @NonNull MenuState menuState) {
      // flight is validated and stored before menuState is checked.
      if (flight == null) {
        throw new IllegalArgumentException("Argument \"flight\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flight", flight);
      if (menuState == null) {
        throw new IllegalArgumentException("Argument \"menuState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("menuState", menuState);
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flight")) {
        OrderFlightKey flight = (OrderFlightKey) arguments.get("flight");
        // Uses the declared class of OrderFlightKey; a null value would be stored with
        // putParcelable.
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
        // Uses the declared class of MenuState under the same rule.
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

    public int getActionId() {
      // Separates this direction from the purchased-meal one in the graph and in equals.
      return R.id.action_journeyFragment_to_mealsFragment;
    }

    @NonNull
    public OrderFlightKey getFlight() {
      return (OrderFlightKey) arguments.get("flight");
    }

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
      ActionJourneyFragmentToMealsFragment that = (ActionJourneyFragmentToMealsFragment) object;
      if (arguments.containsKey("flight") != that.arguments.containsKey("flight")) {
        return false;
      }
      // Null-safe comparison of the flight keys.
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
      // Same fold order as the purchased-meal direction. Only the action id and the class keep
      // their results apart.
      result = 31 * result + (getFlight() != null ? getFlight().hashCode() : 0);
      result = 31 * result + (getMenuState() != null ? getMenuState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionJourneyFragmentToMealsFragment(actionId=" + getActionId() + "){"
          + "flight=" + getFlight()
          + ", menuState=" + getMenuState()
          + "}";
    }
  }

  /**
   * Direction carrying one required flight key to the boarding pass action.
   */
  public static class ActionJourneyFragmentToBoardingPassFragment implements NavDirections {
    /**
     * Single entry under navArgOrderFlightKey.
     */
    private final HashMap arguments = new HashMap();

    private ActionJourneyFragmentToBoardingPassFragment(
        @NonNull OrderFlightKey navArgOrderFlightKey) {
      // Rejects a null flight key before storing it.
      if (navArgOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navArgOrderFlightKey")) {
        OrderFlightKey navArgOrderFlightKey = (OrderFlightKey) arguments.get("navArgOrderFlightKey");
        // The Parcelable branch is taken when OrderFlightKey is Parcelable or when the value is
        // null.
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || navArgOrderFlightKey == null) {
          __result.putParcelable("navArgOrderFlightKey", Parcelable.class.cast(navArgOrderFlightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("navArgOrderFlightKey", Serializable.class.cast(navArgOrderFlightKey));
        } else {
          // Thrown only when OrderFlightKey is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    public int getActionId() {
      // The action id that pairs with this single flight key argument.
      return R.id.action_journeyFragment_to_boardingPassFragment;
    }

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
      ActionJourneyFragmentToBoardingPassFragment that = (ActionJourneyFragmentToBoardingPassFragment) object;
      if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
        return false;
      }
      // Two boarding pass directions are equal when their flight keys are equal.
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
      // For example, a flight key hash of 5 gives 36, then 31*36 = 1116 plus the action id.
      int result = 1;
      result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionJourneyFragmentToBoardingPassFragment(actionId=" + getActionId() + "){"
          + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
          + "}";
    }
  }

  /**
   * Direction carrying a flight key and a check-in operation under navArg-prefixed keys.
   */
  public static class ActionJourneyFragmentToAmadeusCheckInFragment implements NavDirections {
    /**
     * Two entries, both required and set in the constructor.
     */
    private final HashMap arguments = new HashMap();

    private ActionJourneyFragmentToAmadeusCheckInFragment(
        @NonNull OrderFlightKey navArgOrderFlightKey,
        @NonNull CheckInOperation navArgCheckInOperation) {
      // The flight key is checked first, and the operation only after the key has been stored.
      if (navArgOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
      if (navArgCheckInOperation == null) {
        throw new IllegalArgumentException("Argument \"navArgCheckInOperation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgCheckInOperation", navArgCheckInOperation);
    }

    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navArgOrderFlightKey")) {
        OrderFlightKey navArgOrderFlightKey = (OrderFlightKey) arguments.get("navArgOrderFlightKey");
        // Chosen from OrderFlightKey's declared type, matching every other flight key written in
        // this file.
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
        // CheckInOperation follows the same Parcelable-then-Serializable order.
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

    public int getActionId() {
      // Action id for this check-in action, distinct from the one with un-prefixed keys.
      return R.id.action_journeyFragment_to_amadeusCheckInFragment;
    }

    @NonNull
    public OrderFlightKey getNavArgOrderFlightKey() {
      return (OrderFlightKey) arguments.get("navArgOrderFlightKey");
    }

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
      ActionJourneyFragmentToAmadeusCheckInFragment that = (ActionJourneyFragmentToAmadeusCheckInFragment) object;
      if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
        return false;
      }
      // The flight key is compared by value, with two nulls counting as equal.
      if (getNavArgOrderFlightKey() != null ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("navArgCheckInOperation") != that.arguments.containsKey("navArgCheckInOperation")) {
        return false;
      }
      // The operation is compared with its equals method, null-safe on both sides.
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
      // Folds the key hash, then the operation hash, then the action id, each step multiplying the
      // running result by 31.
      int result = 1;
      result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
      result = 31 * result + (getNavArgCheckInOperation() != null ? getNavArgCheckInOperation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionJourneyFragmentToAmadeusCheckInFragment(actionId=" + getActionId() + "){"
          + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
          + ", navArgCheckInOperation=" + getNavArgCheckInOperation()
          + "}";
    }
  }
}
