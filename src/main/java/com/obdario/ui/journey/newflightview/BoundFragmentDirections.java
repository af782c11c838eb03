/*
 * Builds the navigation requests that leave the bound screen: each static factory wraps its
 * arguments in a new nested NavDirections object tied to one fixed action id. Every nested object
 * keeps its values in a private map keyed by argument name, filled once in its private constructor
 * and never changed afterwards. getArguments copies that map into a fresh Bundle when navigation
 * asks for it, choosing putParcelable, putSerializable, putParcelableArray, putBoolean or
 * putString by the argument's declared type. Required arguments are null-checked at construction,
 * so a bad call fails when the object is made. equals, hashCode and toString all read through the
 * same getters, so objects with the same action and argument values compare and hash alike.
 */
package com.obdario.ui.journey.newflightview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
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
 * Holds no state of its own; each factory call builds an independent direction object, so two
 * calls never share an argument map.
 */
public class BoundFragmentDirections {
  @NonNull
  public static ActionBoundFragmentToMobileCheckInFragment actionBoundFragmentToMobileCheckInFragment(
      @NonNull CheckInDetails checkInDetails) {
    return new ActionBoundFragmentToMobileCheckInFragment(checkInDetails);
  }

  /**
   * Leads from the bound screen back to the bound screen, so callers pass the flight key of the
   * other bound to show.
   */
  @NonNull
  public static ActionBoundFragmentToBoundFragment actionBoundFragmentToBoundFragment(
      @NonNull OrderFlightKey flightKey) {
    return new ActionBoundFragmentToBoundFragment(flightKey);
  }

  /**
   * Takes the same two argument types as the non-Schengen route below, but the values land under
   * the navArg-prefixed Bundle keys, so the destination must read those exact names.
   */
  @NonNull
  public static ActionBoundFragmentToAmadeusCheckInFragment actionBoundFragmentToAmadeusCheckInFragment(
      @NonNull OrderFlightKey navArgOrderFlightKey, @NonNull CheckInOperation navArgCheckInOperation) {
    return new ActionBoundFragmentToAmadeusCheckInFragment(navArgOrderFlightKey, navArgCheckInOperation);
  }

  /**
   * Stores its values under orderFlightKey and checkInOperation, unlike the route above, even
   * though both take a flight key and a check-in operation.
   */
  @NonNull
  public static ActionBoundFragmentToNonSchengenFragment actionBoundFragmentToNonSchengenFragment(
      @NonNull OrderFlightKey orderFlightKey, @NonNull CheckInOperation checkInOperation) {
    return new ActionBoundFragmentToNonSchengenFragment(orderFlightKey, checkInOperation);
  }

  /**
   * Only the first argument is null-checked; the flag is a primitive and the last two may be null,
   * and all three are stored regardless, so their keys are always present in the Bundle.
   */
  @NonNull
  public static ActionBoundFragmentToSeatFragment actionBoundFragmentToSeatFragment(
      @NonNull OrderFlightKey navArgFlightOrderFlightKey, boolean isShoppingCartMode,
      @Nullable OrderFlightKey prefetchedSeatMapId,
      @Nullable PassengerId[] offersEnabledPassengerIds) {
    return new ActionBoundFragmentToSeatFragment(navArgFlightOrderFlightKey, isShoppingCartMode, prefetchedSeatMapId, offersEnabledPassengerIds);
  }

  /**
   * The two flags are primitives and cannot be null; seat is checked before lastName, so when both
   * are null the message names seat.
   */
  @NonNull
  public static ActionBoundFragmentToNordicSkyFragment actionBoundFragmentToNordicSkyFragment(
      boolean isFlightEnroute, boolean isWiFiPurchased, @NonNull String seat,
      @NonNull String lastName) {
    return new ActionBoundFragmentToNordicSkyFragment(isFlightEnroute, isWiFiPurchased, seat, lastName);
  }

  /**
   * Needs only the flight key; the destination receives it under navArgOrderFlightKey.
   */
  @NonNull
  public static ActionBoundFragmentToBoardingPassFragment actionBoundFragmentToBoardingPassFragment(
      @NonNull OrderFlightKey navArgOrderFlightKey) {
    return new ActionBoundFragmentToBoardingPassFragment(navArgOrderFlightKey);
  }

  /**
   * Shares its argument names and types with the purchased-meal route below; only the action id
   * tells the two apart.
   */
  @NonNull
  public static ActionBoundFragmentToMealsFragment actionBoundFragmentToMealsFragment(
      @NonNull OrderFlightKey flight, @NonNull MenuState menuState) {
    return new ActionBoundFragmentToMealsFragment(flight, menuState);
  }

  /**
   * Both the flight key and the category are required and are null-checked in that order.
   */
  @NonNull
  public static ActionBoundFragmentToAncillaryFragment actionBoundFragmentToAncillaryFragment(
      @NonNull OrderFlightKey navArgOrderFlightKey,
      @NonNull AncillaryCategory navArgAncillaryCategory) {
    return new ActionBoundFragmentToAncillaryFragment(navArgOrderFlightKey, navArgAncillaryCategory);
  }

  /**
   * Same argument names as the meals route, so the destination can read them with the same keys,
   * yet the two direction objects are never equal because their classes differ.
   */
  @NonNull
  public static ActionBoundFragmentToPurchasedMealFragment actionBoundFragmentToPurchasedMealFragment(
      @NonNull OrderFlightKey flight, @NonNull MenuState menuState) {
    return new ActionBoundFragmentToPurchasedMealFragment(flight, menuState);
  }

  /**
   * Takes an order id rather than a flight key, so this route works on the whole order.
   */
  @NonNull
  public static ActionBoundFragmentToCancelBooking actionBoundFragmentToCancelBooking(
      @NonNull OrderId orderId) {
    return new ActionBoundFragmentToCancelBooking(orderId);
  }

  /**
   * The flag is primitive, so it is always stored and always written to the Bundle, false
   * included.
   */
  @NonNull
  public static ActionBoundFragmentToTravelClassUpgradeFragment actionBoundFragmentToTravelClassUpgradeFragment(
      @NonNull OrderFlightKey flightKey, boolean showWaitListOnly) {
    return new ActionBoundFragmentToTravelClassUpgradeFragment(flightKey, showWaitListOnly);
  }

  /**
   * Carries one required argument; the object is built only through the static factory because the
   * constructor is private.
   */
  public static class ActionBoundFragmentToMobileCheckInFragment implements NavDirections {
    /**
     * Raw map whose keys are the argument names and double as the Bundle keys; it is filled only
     * in the constructor, so its contents are fixed for the object's life.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBoundFragmentToMobileCheckInFragment(@NonNull CheckInDetails checkInDetails) {
      // Throwing before the put means no object with a missing required value is ever handed back
      // to a caller.
      if (checkInDetails == null) {
        throw new IllegalArgumentException("Argument \"checkInDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("checkInDetails", checkInDetails);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is made on every call, so changing a returned Bundle never alters this object
      // or later calls.
      Bundle __result = new Bundle();
      // The key is always present because the constructor stores it, but the guard keeps absent
      // arguments out of the Bundle rather than writing them as null.
      if (arguments.containsKey("checkInDetails")) {
        CheckInDetails checkInDetails = (CheckInDetails) arguments.get("checkInDetails");
        // The choice rests on the declared class, not the runtime object, so it is the same on
        // every call; a null value is routed to putParcelable because casting null to Parcelable
        // succeeds. If CheckInDetails only implements Serializable, a non-null value takes the
        // second branch instead.
        if (Parcelable.class.isAssignableFrom(CheckInDetails.class) || checkInDetails == null) {
          __result.putParcelable("checkInDetails", Parcelable.class.cast(checkInDetails));
        } else if (Serializable.class.isAssignableFrom(CheckInDetails.class)) {
          // Java enums implement Serializable, so an enum-typed argument ends up in this branch.
          __result.putSerializable("checkInDetails", Serializable.class.cast(checkInDetails));
        } else {
          // This fires when the Bundle is built, not at construction, so a type that is neither
          // Parcelable nor Serializable only fails once navigation runs.
          throw new UnsupportedOperationException(CheckInDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The resource id ties this object to one action in the navigation graph; the value is a
      // constant and equal for every instance of the class.
      return R.id.action_boundFragment_to_mobileCheckInFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CheckInDetails getCheckInDetails() {
      // Returns the stored reference from the map, with an unchecked cast that always matches
      // because only the constructor puts this key.
      return (CheckInDetails) arguments.get("checkInDetails");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing getClass rather than using instanceof means an object of another direction
      // class, or of a subclass, is never equal even with identical arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBoundFragmentToMobileCheckInFragment that = (ActionBoundFragmentToMobileCheckInFragment) object;
      // Key presence is compared before the values, so a stored null and a missing key are told
      // apart.
      if (arguments.containsKey("checkInDetails") != that.arguments.containsKey("checkInDetails")) {
        return false;
      }
      // Null-safe comparison: two nulls match, a null against a value does not, and otherwise the
      // argument type's own equals decides.
      if (getCheckInDetails() != null ? !getCheckInDetails().equals(that.getCheckInDetails()) : that.getCheckInDetails() != null) {
        return false;
      }
      // The action id is constant per class, so once the class check has passed this comparison
      // can only fail if a subclass overrides getActionId.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each value into a running total multiplied by 31, in the same order as equals; for
      // example a null value with action id A gives 31 * (31 * 1 + 0) + A = 961 + A.
      result = 31 * result + (getCheckInDetails() != null ? getCheckInDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output lists the action id and then each argument by name, for logs and debugging.
      return "ActionBoundFragmentToMobileCheckInFragment(actionId=" + getActionId() + "){"
          + "checkInDetails=" + getCheckInDetails()
          + "}";
    }
  }

  /**
   * Loops the bound screen onto itself with a new flight key; the map layout and the Bundle logic
   * match the check-in direction above.
   */
  public static class ActionBoundFragmentToBoundFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBoundFragmentToBoundFragment(@NonNull OrderFlightKey flightKey) {
      // Same rule as the other required arguments: a null fails here with the argument's name in
      // the message.
      if (flightKey == null) {
        throw new IllegalArgumentException("Argument \"flightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flightKey", flightKey);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flightKey")) {
        OrderFlightKey flightKey = (OrderFlightKey) arguments.get("flightKey");
        // Whether OrderFlightKey is Parcelable is fixed at build time, so every OrderFlightKey
        // argument in this file takes the same branch for a non-null value.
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
    @IdRes
    public int getActionId() {
      // Points at the self-referencing action, so navigating with it opens the bound screen again
      // with the new key.
      return R.id.action_boundFragment_to_boundFragment;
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
      ActionBoundFragmentToBoundFragment that = (ActionBoundFragmentToBoundFragment) object;
      // Both objects come from the same constructor, which always stores flightKey, so this check
      // passes for any two instances of the class.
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
      // Uses the same 31-based fold as the other direction classes; a flight key with hash h and
      // action id A gives 961 + 31 * h + A.
      result = 31 * result + (getFlightKey() != null ? getFlightKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBoundFragmentToBoundFragment(actionId=" + getActionId() + "){"
          + "flightKey=" + getFlightKey()
          + "}";
    }
  }

  /**
   * Carries two required arguments under navArg-prefixed keys; the keys here must match the names
   * the destination reads from its Bundle.
   */
  public static class ActionBoundFragmentToAmadeusCheckInFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBoundFragmentToAmadeusCheckInFragment(
        @NonNull OrderFlightKey navArgOrderFlightKey,
        @NonNull CheckInOperation navArgCheckInOperation) {
      // The flight key is checked and stored before the check-in operation is checked, so a null
      // operation throws after the first put, though the half-filled object is never returned.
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
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each argument is written in its own guarded block, in constructor order, and one failing
      // type stops the whole Bundle with an exception.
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
        // Same declared-type dispatch as the flight key; CheckInOperation goes to putParcelable if
        // Parcelable, otherwise to putSerializable, which also covers an enum.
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
    @IdRes
    public int getActionId() {
      // Each direction class returns its own action id; only this one selects the check-in action
      // that uses the navArg keys.
      return R.id.action_boundFragment_to_amadeusCheckInFragment;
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
      ActionBoundFragmentToAmadeusCheckInFragment that = (ActionBoundFragmentToAmadeusCheckInFragment) object;
      // Arguments are compared in constructor order, and the first mismatch returns false without
      // looking at the rest.
      if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
        return false;
      }
      if (getNavArgOrderFlightKey() != null ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("navArgCheckInOperation") != that.arguments.containsKey("navArgCheckInOperation")) {
        return false;
      }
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
      // Order matters in the fold: swapping these two lines would change every hash value, though
      // equality would stay the same.
      result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
      result = 31 * result + (getNavArgCheckInOperation() != null ? getNavArgCheckInOperation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBoundFragmentToAmadeusCheckInFragment(actionId=" + getActionId() + "){"
          + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
          + ", navArgCheckInOperation=" + getNavArgCheckInOperation()
          + "}";
    }
  }

  /**
   * Takes the same two argument types as the check-in direction above but writes them under
   * unprefixed keys and uses a different action id.
   */
  public static class ActionBoundFragmentToNonSchengenFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBoundFragmentToNonSchengenFragment(@NonNull OrderFlightKey orderFlightKey,
        @NonNull CheckInOperation checkInOperation) {
      // Required-argument rule as elsewhere; the message quotes the argument name so the failing
      // factory call is easy to find.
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
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderFlightKey")) {
        OrderFlightKey orderFlightKey = (OrderFlightKey) arguments.get("orderFlightKey");
        // Null routing to putParcelable never occurs in practice for this value, since the
        // constructor refused null.
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || orderFlightKey == null) {
          __result.putParcelable("orderFlightKey", Parcelable.class.cast(orderFlightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("orderFlightKey", Serializable.class.cast(orderFlightKey));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The check-in operation is written after the flight key; Bundle entries are keyed by name,
      // so this order does not affect the destination.
      if (arguments.containsKey("checkInOperation")) {
        CheckInOperation checkInOperation = (CheckInOperation) arguments.get("checkInOperation");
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
    @IdRes
    public int getActionId() {
      // This action id is what separates this route from the navArg-keyed check-in route when both
      // are built from the same values.
      return R.id.action_boundFragment_to_nonSchengenFragment;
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
      ActionBoundFragmentToNonSchengenFragment that = (ActionBoundFragmentToNonSchengenFragment) object;
      // Presence and value are checked for each of the two arguments, then the action id.
      if (arguments.containsKey("orderFlightKey") != that.arguments.containsKey("orderFlightKey")) {
        return false;
      }
      if (getOrderFlightKey() != null ? !getOrderFlightKey().equals(that.getOrderFlightKey()) : that.getOrderFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("checkInOperation") != that.arguments.containsKey("checkInOperation")) {
        return false;
      }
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
      // Example: a flight key with hash 10 and an operation with hash 20 give 31 * (31 * (31 + 10)
      // + 20) + A = 40021 + A for action id A.
      result = 31 * result + (getOrderFlightKey() != null ? getOrderFlightKey().hashCode() : 0);
      result = 31 * result + (getCheckInOperation() != null ? getCheckInOperation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints both arguments after the action id, separated by a comma.
      return "ActionBoundFragmentToNonSchengenFragment(actionId=" + getActionId() + "){"
          + "orderFlightKey=" + getOrderFlightKey()
          + ", checkInOperation=" + getCheckInOperation()
          + "}";
    }
  }

  /**
   * The only direction here that mixes a required key, a primitive flag, a nullable key and a
   * nullable array.
   */
  public static class ActionBoundFragmentToSeatFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBoundFragmentToSeatFragment(
        @NonNull OrderFlightKey navArgFlightOrderFlightKey, boolean isShoppingCartMode,
        @Nullable OrderFlightKey prefetchedSeatMapId,
        @Nullable PassengerId[] offersEnabledPassengerIds) {
      // Only the first argument can raise here; the others are stored without checks.
      if (navArgFlightOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgFlightOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgFlightOrderFlightKey", navArgFlightOrderFlightKey);
      // The primitive flag is boxed to Boolean when stored in the raw map.
      this.arguments.put("isShoppingCartMode", isShoppingCartMode);
      // A null id is still put into the map, so containsKey is true and the Bundle later carries
      // an explicit null under this name.
      this.arguments.put("prefetchedSeatMapId", prefetchedSeatMapId);
      // The array reference itself is stored; later changes to the caller's array show through the
      // getter and the Bundle.
      this.arguments.put("offersEnabledPassengerIds", offersEnabledPassengerIds);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navArgFlightOrderFlightKey")) {
        OrderFlightKey navArgFlightOrderFlightKey = (OrderFlightKey) arguments.get("navArgFlightOrderFlightKey");
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || navArgFlightOrderFlightKey == null) {
          __result.putParcelable("navArgFlightOrderFlightKey", Parcelable.class.cast(navArgFlightOrderFlightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("navArgFlightOrderFlightKey", Serializable.class.cast(navArgFlightOrderFlightKey));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isShoppingCartMode")) {
        // The cast unboxes the stored Boolean; it cannot meet null because the constructor always
        // stores the flag.
        boolean isShoppingCartMode = (boolean) arguments.get("isShoppingCartMode");
        __result.putBoolean("isShoppingCartMode", isShoppingCartMode);
      }
      if (arguments.containsKey("prefetchedSeatMapId")) {
        OrderFlightKey prefetchedSeatMapId = (OrderFlightKey) arguments.get("prefetchedSeatMapId");
        // With a null id the null check sends it to putParcelable, so the destination sees the key
        // present with a null value.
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
        // putParcelableArray takes a Parcelable array, so passing PassengerId[] compiles only
        // because PassengerId implements Parcelable; a null array is written as a null entry.
        __result.putParcelableArray("offersEnabledPassengerIds", offersEnabledPassengerIds);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Selects the seat action; the destination reads the four keys written above.
      return R.id.action_boundFragment_to_SeatFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFlightKey getNavArgFlightOrderFlightKey() {
      return (OrderFlightKey) arguments.get("navArgFlightOrderFlightKey");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShoppingCartMode() {
      // Unboxing read of the flag stored by the constructor; it returns the value passed to the
      // factory, true or false.
      return (boolean) arguments.get("isShoppingCartMode");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OrderFlightKey getPrefetchedSeatMapId() {
      // May return null, matching the nullable factory parameter.
      return (OrderFlightKey) arguments.get("prefetchedSeatMapId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PassengerId[] getOffersEnabledPassengerIds() {
      // Returns the same array reference that was stored, or null when the caller passed none.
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
      ActionBoundFragmentToSeatFragment that = (ActionBoundFragmentToSeatFragment) object;
      if (arguments.containsKey("navArgFlightOrderFlightKey") != that.arguments.containsKey("navArgFlightOrderFlightKey")) {
        return false;
      }
      if (getNavArgFlightOrderFlightKey() != null ? !getNavArgFlightOrderFlightKey().equals(that.getNavArgFlightOrderFlightKey()) : that.getNavArgFlightOrderFlightKey() != null) {
        return false;
      }
      // The flag key is always present on both sides, so only the value comparison below can tell
      // two instances apart.
      if (arguments.containsKey("isShoppingCartMode") != that.arguments.containsKey("isShoppingCartMode")) {
        return false;
      }
      if (getIsShoppingCartMode() != that.getIsShoppingCartMode()) {
        return false;
      }
      if (arguments.containsKey("prefetchedSeatMapId") != that.arguments.containsKey("prefetchedSeatMapId")) {
        return false;
      }
      // A null id on one side and a value on the other make the objects unequal; two nulls count
      // as a match.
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
      // The flag adds 1 for true and 0 for false before the next multiply by 31.
      result = 31 * result + (getIsShoppingCartMode() ? 1 : 0);
      result = 31 * result + (getPrefetchedSeatMapId() != null ? getPrefetchedSeatMapId().hashCode() : 0);
      // Arrays.hashCode returns 0 for a null array and otherwise folds the element hashes, so
      // arrays with the same elements hash alike.
      result = 31 * result + Arrays.hashCode(getOffersEnabledPassengerIds());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Arrays concatenated into a string print their type and identity hash, not their elements.
      return "ActionBoundFragmentToSeatFragment(actionId=" + getActionId() + "){"
          + "navArgFlightOrderFlightKey=" + getNavArgFlightOrderFlightKey()
          + ", isShoppingCartMode=" + getIsShoppingCartMode()
          + ", prefetchedSeatMapId=" + getPrefetchedSeatMapId()
          + ", offersEnabledPassengerIds=" + getOffersEnabledPassengerIds()
          + "}";
    }
  }

  /**
   * Takes two primitive flags and two required strings; strings go into the Bundle with putString,
   * so no Parcelable or Serializable dispatch is needed.
   */
  public static class ActionBoundFragmentToNordicSkyFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBoundFragmentToNordicSkyFragment(boolean isFlightEnroute, boolean isWiFiPurchased,
        @NonNull String seat, @NonNull String lastName) {
      // Both flags are stored before the strings are checked, so a null seat throws after two
      // puts; the partly filled object is discarded.
      this.arguments.put("isFlightEnroute", isFlightEnroute);
      this.arguments.put("isWiFiPurchased", isWiFiPurchased);
      // An empty string passes this check, since only null is rejected.
      if (seat == null) {
        throw new IllegalArgumentException("Argument \"seat\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("seat", seat);
      if (lastName == null) {
        throw new IllegalArgumentException("Argument \"lastName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lastName", lastName);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFlightEnroute")) {
        boolean isFlightEnroute = (boolean) arguments.get("isFlightEnroute");
        // Written with putBoolean, so the destination reads a primitive and gets false by default
        // if the key were ever missing.
        __result.putBoolean("isFlightEnroute", isFlightEnroute);
      }
      if (arguments.containsKey("isWiFiPurchased")) {
        boolean isWiFiPurchased = (boolean) arguments.get("isWiFiPurchased");
        __result.putBoolean("isWiFiPurchased", isWiFiPurchased);
      }
      if (arguments.containsKey("seat")) {
        String seat = (String) arguments.get("seat");
        // The string is stored as given, with no trimming or format check.
        __result.putString("seat", seat);
      }
      if (arguments.containsKey("lastName")) {
        String lastName = (String) arguments.get("lastName");
        __result.putString("lastName", lastName);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Selects the action for this four-argument route.
      return R.id.action_boundFragment_to_NordicSkyFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFlightEnroute() {
      // Unboxes the stored Boolean; the constructor always puts this key, so the cast never meets
      // null.
      return (boolean) arguments.get("isFlightEnroute");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsWiFiPurchased() {
      return (boolean) arguments.get("isWiFiPurchased");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSeat() {
      return (String) arguments.get("seat");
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
      ActionBoundFragmentToNordicSkyFragment that = (ActionBoundFragmentToNordicSkyFragment) object;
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
      // String arguments are compared with String.equals, so case and whitespace differences make
      // two objects unequal.
      if (arguments.containsKey("seat") != that.arguments.containsKey("seat")) {
        return false;
      }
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
      int result = 1;
      // Example: with isFlightEnroute true and isWiFiPurchased false the fold so far is 31 * 1 + 1
      // = 32, then 31 * 32 + 0 = 992, before the two string hashes and the action id are added.
      result = 31 * result + (getIsFlightEnroute() ? 1 : 0);
      result = 31 * result + (getIsWiFiPurchased() ? 1 : 0);
      result = 31 * result + (getSeat() != null ? getSeat().hashCode() : 0);
      result = 31 * result + (getLastName() != null ? getLastName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the flags and both strings in constructor order; the strings appear in full.
      return "ActionBoundFragmentToNordicSkyFragment(actionId=" + getActionId() + "){"
          + "isFlightEnroute=" + getIsFlightEnroute()
          + ", isWiFiPurchased=" + getIsWiFiPurchased()
          + ", seat=" + getSeat()
          + ", lastName=" + getLastName()
          + "}";
    }
  }

  /**
   * Carries one required flight key under the navArg-prefixed name for the boarding pass
   * destination.
   */
  public static class ActionBoundFragmentToBoardingPassFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBoundFragmentToBoardingPassFragment(
        @NonNull OrderFlightKey navArgOrderFlightKey) {
      // The only check in this constructor; a null key never reaches the map.
      if (navArgOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navArgOrderFlightKey")) {
        OrderFlightKey navArgOrderFlightKey = (OrderFlightKey) arguments.get("navArgOrderFlightKey");
        // Same dispatch as every other OrderFlightKey argument in this file, so its Bundle form
        // matches theirs.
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
    @IdRes
    public int getActionId() {
      // Selects the boarding pass action.
      return R.id.action_boundFragment_to_boardingPassFragment;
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
      ActionBoundFragmentToBoardingPassFragment that = (ActionBoundFragmentToBoardingPassFragment) object;
      // Both instances always hold this key, so equality reduces to the key's own equals and the
      // action id.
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
      // Example: a key with hash h gives 31 * (31 + h) + A = 961 + 31 * h + A for action id A.
      result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBoundFragmentToBoardingPassFragment(actionId=" + getActionId() + "){"
          + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
          + "}";
    }
  }

  /**
   * Carries a flight key and a menu state under short names, shared with the purchased-meal
   * direction.
   */
  public static class ActionBoundFragmentToMealsFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBoundFragmentToMealsFragment(@NonNull OrderFlightKey flight,
        @NonNull MenuState menuState) {
      // The flight is checked before the menu state, so a null flight is reported even when both
      // are null.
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
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flight")) {
        OrderFlightKey flight = (OrderFlightKey) arguments.get("flight");
        // The flight key is written first, then the menu state, each by its own declared-type
        // check.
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
        // MenuState takes the Parcelable branch if it implements Parcelable, otherwise the
        // Serializable one; a type implementing neither makes getArguments throw.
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
    @IdRes
    public int getActionId() {
      // Selects the meals action, which is the only difference from the purchased-meal direction's
      // Bundle content.
      return R.id.action_boundFragment_to_MealsFragment;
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
      ActionBoundFragmentToMealsFragment that = (ActionBoundFragmentToMealsFragment) object;
      // Compares the flight, then the menu state, then the action id, stopping at the first
      // mismatch.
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
      // Flight hash first, then menu state hash, then the action id, each step multiplying the
      // running total by 31.
      result = 31 * result + (getFlight() != null ? getFlight().hashCode() : 0);
      result = 31 * result + (getMenuState() != null ? getMenuState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBoundFragmentToMealsFragment(actionId=" + getActionId() + "){"
          + "flight=" + getFlight()
          + ", menuState=" + getMenuState()
          + "}";
    }
  }

  /**
   * Carries a flight key and an ancillary category, both required, under navArg-prefixed keys.
   */
  public static class ActionBoundFragmentToAncillaryFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBoundFragmentToAncillaryFragment(
        @NonNull OrderFlightKey navArgOrderFlightKey,
        @NonNull AncillaryCategory navArgAncillaryCategory) {
      if (navArgOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
      // The category is checked only after the flight key has been stored.
      if (navArgAncillaryCategory == null) {
        throw new IllegalArgumentException("Argument \"navArgAncillaryCategory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgAncillaryCategory", navArgAncillaryCategory);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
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
      if (arguments.containsKey("navArgAncillaryCategory")) {
        AncillaryCategory navArgAncillaryCategory = (AncillaryCategory) arguments.get("navArgAncillaryCategory");
        // AncillaryCategory goes through the same declared-type dispatch, so an enum category
        // would be written with putSerializable.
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
    @IdRes
    public int getActionId() {
      // Selects the ancillary action; the destination reads the category to know which kind of
      // extra to show.
      return R.id.action_boundFragment_to_AncillaryFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFlightKey getNavArgOrderFlightKey() {
      return (OrderFlightKey) arguments.get("navArgOrderFlightKey");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AncillaryCategory getNavArgAncillaryCategory() {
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
      ActionBoundFragmentToAncillaryFragment that = (ActionBoundFragmentToAncillaryFragment) object;
      if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
        return false;
      }
      if (getNavArgOrderFlightKey() != null ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
        return false;
      }
      // Category presence and value are compared after the flight key.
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

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
      // The category's own hashCode feeds the second step of the fold.
      result = 31 * result + (getNavArgAncillaryCategory() != null ? getNavArgAncillaryCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBoundFragmentToAncillaryFragment(actionId=" + getActionId() + "){"
          + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
          + ", navArgAncillaryCategory=" + getNavArgAncillaryCategory()
          + "}";
    }
  }

  /**
   * Same argument names and types as the meals direction, with a different action id and a
   * different class.
   */
  public static class ActionBoundFragmentToPurchasedMealFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBoundFragmentToPurchasedMealFragment(@NonNull OrderFlightKey flight,
        @NonNull MenuState menuState) {
      // A null flight fails here before the menu state is examined.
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
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("flight")) {
        OrderFlightKey flight = (OrderFlightKey) arguments.get("flight");
        // Identical Bundle logic to the meals direction, so both destinations receive the same key
        // layout.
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
    @IdRes
    public int getActionId() {
      // Selects the purchased-meal action; this id and the class are what keep the two meal routes
      // apart.
      return R.id.action_boundFragment_to_purchasedMealFragment;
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
      // Because getClass must match, this object is never equal to a meals direction holding the
      // same flight and menu state.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBoundFragmentToPurchasedMealFragment that = (ActionBoundFragmentToPurchasedMealFragment) object;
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
      // Hashes may equal those of a meals direction with the same values only if the action ids
      // coincide, since the id is the last term.
      result = 31 * result + (getFlight() != null ? getFlight().hashCode() : 0);
      result = 31 * result + (getMenuState() != null ? getMenuState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBoundFragmentToPurchasedMealFragment(actionId=" + getActionId() + "){"
          + "flight=" + getFlight()
          + ", menuState=" + getMenuState()
          + "}";
    }
  }

  /**
   * Carries only the order id; it is the one direction here that holds no flight key.
   */
  public static class ActionBoundFragmentToCancelBooking implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBoundFragmentToCancelBooking(@NonNull OrderId orderId) {
      // A null order id is rejected before anything is stored.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        OrderId orderId = (OrderId) arguments.get("orderId");
        // OrderId follows the same Parcelable-then-Serializable dispatch as the other object
        // arguments.
        if (Parcelable.class.isAssignableFrom(OrderId.class) || orderId == null) {
          __result.putParcelable("orderId", Parcelable.class.cast(orderId));
        } else if (Serializable.class.isAssignableFrom(OrderId.class)) {
          __result.putSerializable("orderId", Serializable.class.cast(orderId));
        } else {
          throw new UnsupportedOperationException(OrderId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Selects the cancel-booking action.
      return R.id.action_boundFragment_to_cancelBooking;
    }

    @SuppressWarnings("unchecked")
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
      ActionBoundFragmentToCancelBooking that = (ActionBoundFragmentToCancelBooking) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      // Equality relies on OrderId's own equals method.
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
      int result = 1;
      // Example: an order id with hash h and action id A give 961 + 31 * h + A.
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBoundFragmentToCancelBooking(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }

  /**
   * Carries a required flight key and a primitive flag that is always written, false included.
   */
  public static class ActionBoundFragmentToTravelClassUpgradeFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBoundFragmentToTravelClassUpgradeFragment(@NonNull OrderFlightKey flightKey,
        boolean showWaitListOnly) {
      // Only the flight key can be null-checked; the flag is primitive.
      if (flightKey == null) {
        throw new IllegalArgumentException("Argument \"flightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flightKey", flightKey);
      // Stored boxed, so the later cast and unboxing read back exactly the value passed.
      this.arguments.put("showWaitListOnly", showWaitListOnly);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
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
        // Written with putBoolean, so the destination reads the flag as a primitive.
        __result.putBoolean("showWaitListOnly", showWaitListOnly);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Selects the travel class upgrade action.
      return R.id.action_boundFragment_to_travelClassUpgradeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderFlightKey getFlightKey() {
      return (OrderFlightKey) arguments.get("flightKey");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowWaitListOnly() {
      // Returns the flag as passed to the factory; the key is always present.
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
      ActionBoundFragmentToTravelClassUpgradeFragment that = (ActionBoundFragmentToTravelClassUpgradeFragment) object;
      if (arguments.containsKey("flightKey") != that.arguments.containsKey("flightKey")) {
        return false;
      }
      if (getFlightKey() != null ? !getFlightKey().equals(that.getFlightKey()) : that.getFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("showWaitListOnly") != that.arguments.containsKey("showWaitListOnly")) {
        return false;
      }
      // Two objects with the same flight key but different flags are unequal.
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
      // The flag contributes 1 or 0 between the flight key hash and the action id.
      result = 31 * result + (getShowWaitListOnly() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the flight key and the flag after the action id.
      return "ActionBoundFragmentToTravelClassUpgradeFragment(actionId=" + getActionId() + "){"
          + "flightKey=" + getFlightKey()
          + ", showWaitListOnly=" + getShowWaitListOnly()
          + "}";
    }
  }
}
