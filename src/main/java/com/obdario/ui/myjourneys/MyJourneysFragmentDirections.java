/*
 * Builds the navigation requests that start from the journeys list screen. Each static factory
 * passes its inputs to a private constructor, which rejects nulls for required arguments and
 * stores every value in a per-instance HashMap keyed by the argument's name. A navigation
 * controller reads getActionId to choose the action and getArguments to get a fresh Bundle whose
 * keys are exactly those map keys, so the receiving screen must read the same strings. Reference
 * arguments go into the Bundle as Parcelable or Serializable, chosen by their declared class, and
 * booleans go in as plain booleans. equals, hashCode and toString work from the stored arguments
 * plus the action id, so two requests built from equal inputs compare equal.
 */
package com.obdario.ui.myjourneys;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.obdario.MyJourneysGraphDirections;
import com.obdario.R;
import com.obdario.data.order.model.OrderFlightKey;
import com.obdario.data.order.model.PassengerId;
import com.obdario.data.order.model.shared.AncillaryCategory;
import com.obdario.ui.checkin.model.CheckInDetails;
import com.obdario.ui.checkin.model.CheckInOperation;
import com.obdario.ui.journey.meals.selection.model.MenuState;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds no instance state. Each factory returns a new request object on every call, so a caller
 * can build one, navigate with it and discard it without affecting later calls.
 */
public class MyJourneysFragmentDirections {

    /**
     * Returns the journey screen request. A null flightKey makes the constructor throw
     * IllegalArgumentException, so no object is ever returned. scrollToFlightOnInit is stored
     * exactly as given and always ends up in the Bundle.
     */
    public static ActionToJourneyFragment actionToJourneyFragment(
        OrderFlightKey flightKey, boolean scrollToFlightOnInit) {
        return new ActionToJourneyFragment(flightKey, scrollToFlightOnInit);
    }

    /**
     * Single-argument route keyed by flightKey. A null key fails here with
     * IllegalArgumentException instead of producing a request the receiving screen could not read.
     */
    public static ActionToBoundFragment actionToBoundFragment(OrderFlightKey flightKey) {
        return new ActionToBoundFragment(flightKey);
    }

    /**
     * The boarding pass route stores its flight under the key navArgOrderFlightKey rather than
     * flightKey, so code reading arguments on arrival must use that spelling.
     */
    public static ActionMyJourneysFragmentToBoardingPassFragment actionMyJourneysFragmentToBoardingPassFragment(
        OrderFlightKey navArgOrderFlightKey) {
        return new ActionMyJourneysFragmentToBoardingPassFragment(navArgOrderFlightKey);
    }

    /**
     * Both the flight key and the check-in operation are required. The constructor checks the key
     * first, so if both are null the exception message names only navArgOrderFlightKey.
     */
    public static ActionMyJourneysFragmentToAmadeusCheckInFragment actionMyJourneysFragmentToAmadeusCheckInFragment(
        OrderFlightKey navArgOrderFlightKey, CheckInOperation navArgCheckInOperation) {
        return new ActionMyJourneysFragmentToAmadeusCheckInFragment(navArgOrderFlightKey, navArgCheckInOperation);
    }

    /**
     * Takes the same two inputs as the previous check-in route but stores them under the plain
     * keys orderFlightKey and checkInOperation. A receiver written for one of the two routes
     * cannot read the other's Bundle.
     */
    public static ActionMyJourneysFragmentToNonSchengenFragment actionMyJourneysFragmentToNonSchengenFragment(
        OrderFlightKey orderFlightKey, CheckInOperation checkInOperation) {
        return new ActionMyJourneysFragmentToNonSchengenFragment(orderFlightKey, checkInOperation);
    }

    /**
     * Meals route. The flight goes under the key flight and the menu state under menuState, and
     * both are null-checked in that order.
     */
    public static ActionMyJourneysFragmentToMealsFragment actionMyJourneysFragmentToMealsFragment(
        OrderFlightKey flight, MenuState menuState) {
        return new ActionMyJourneysFragmentToMealsFragment(flight, menuState);
    }

    /**
     * Builds no request of its own. It forwards all three values unchanged to
     * MyJourneysGraphDirections and returns that class's request type, so any checking of these
     * values and the Bundle keys for this route are decided there, not in this file.
     */
    public static MyJourneysGraphDirections.ActionToAddJourneyFragment actionToAddJourneyFragment(
        boolean openWithCuratedTab, String curatedDestinationId, String curatedDestinationCountryId) {
        return MyJourneysGraphDirections.actionToAddJourneyFragment(openWithCuratedTab, curatedDestinationId, curatedDestinationCountryId);
    }

    /**
     * showWaitListOnly is a primitive with no null case, so flightKey is the only argument that
     * can make this factory throw.
     */
    public static ActionMyJourneysFragmentToBusinessUpgradeFragment actionMyJourneysFragmentToBusinessUpgradeFragment(
        OrderFlightKey flightKey, boolean showWaitListOnly) {
        return new ActionMyJourneysFragmentToBusinessUpgradeFragment(flightKey, showWaitListOnly);
    }

    /**
     * Only the first key is required. prefetchedSeatMapId and offersEnabledPassengerIds may be
     * null and are stored anyway, so their keys are always present and a null reaches the Bundle
     * as an explicit null entry.
     */
    public static ActionMyJourneysFragmentToSeatFragment actionMyJourneysFragmentToSeatFragment(
        OrderFlightKey navArgFlightOrderFlightKey, boolean isShoppingCartMode, OrderFlightKey prefetchedSeatMapId, PassengerId[] offersEnabledPassengerIds) {
        return new ActionMyJourneysFragmentToSeatFragment(
            navArgFlightOrderFlightKey, isShoppingCartMode, prefetchedSeatMapId, offersEnabledPassengerIds);
    }

    /**
     * Opens an ancillary screen for one flight and one category. Both values are required and are
     * checked in parameter order.
     */
    public static OpenAncillaryFragment openAncillaryFragment(OrderFlightKey navArgOrderFlightKey,
                                                              AncillaryCategory navArgAncillaryCategory) {
        return new OpenAncillaryFragment(navArgOrderFlightKey, navArgAncillaryCategory);
    }

    /**
     * The only route in this file that carries no flight key. Everything the mobile check-in
     * screen receives travels in the single CheckInDetails value, which must be non-null.
     */
    public static ActionMyJourneysFragmentToMobileCheckInFragment actionMyJourneysFragmentToMobileCheckInFragment(
        CheckInDetails checkInDetails) {
        return new ActionMyJourneysFragmentToMobileCheckInFragment(checkInDetails);
    }

    /**
     * Request for the journey screen. It is built only through actionToJourneyFragment and has no
     * setters, so the two arguments fixed at construction are what every later getArguments call
     * writes out.
     */
    public static class ActionToJourneyFragment implements NavDirections {
        /**
         * Raw map from Bundle key to argument value, and the single source for the getters,
         * getArguments, equals, hashCode and toString. A key stored under one string must be read
         * under that same string everywhere.
         */
        private final HashMap arguments = new HashMap();

        /**
         * javac flags puts on a raw HashMap as unchecked calls, and this annotation silences that
         * warning for the constructor.
         */
        @SuppressWarnings("unchecked")
        private ActionToJourneyFragment(OrderFlightKey flightKey, boolean scrollToFlightOnInit) {
            // The check runs before the put, so a rejected value never enters the map and the
            // partly built object is never handed back.
            if (flightKey == null) {
                throw new IllegalArgumentException(
                    "Argument \"flightKey\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("flightKey", flightKey);
            // The boolean is autoboxed into the raw map. Because it is stored unconditionally,
            // getScrollToFlightOnInit can always unbox it later without meeting a missing entry.
            this.arguments.put("scrollToFlightOnInit", scrollToFlightOnInit);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so adding or removing entries in a returned
            // Bundle never touches this object's map.
            Bundle __result = new Bundle();
            // The containsKey guard means a key that was never stored is left out of the Bundle
            // rather than written as null. Here the constructor always stores flightKey, so this
            // branch is always taken.
            if (arguments.containsKey("flightKey")) {
                OrderFlightKey flightKey = (OrderFlightKey) arguments.get("flightKey");
                // The choice between putParcelable and putSerializable comes from the declared
                // class OrderFlightKey, not from the runtime object, so it is the same on every
                // call. A null value takes this branch because casting null succeeds for either
                // interface.
                if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || flightKey == null) {
                    __result.putParcelable("flightKey", Parcelable.class.cast(flightKey));
                } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
                    __result.putSerializable("flightKey", Serializable.class.cast(flightKey));
                } else {
                    // Thrown when getArguments runs, not at construction, so a key type that is
                    // neither Parcelable nor Serializable fails only when the request is turned
                    // into a Bundle.
                    throw new UnsupportedOperationException(
                        OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("scrollToFlightOnInit")) {
                // The cast to boolean unboxes the stored Boolean. It would throw
                // NullPointerException if the entry held null, but the constructor takes a
                // primitive, so that cannot happen.
                boolean scrollToFlightOnInit = (boolean) arguments.get("scrollToFlightOnInit");
                __result.putBoolean("scrollToFlightOnInit", scrollToFlightOnInit);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Constant resource id naming this action. It is the same for every instance of the
            // class, so in equals it could only differ between different classes, and the getClass
            // check already rejects those.
            return R.id.actionToJourneyFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OrderFlightKey getFlightKey() {
            // Non-null for any instance from the factory, because the constructor rejects null
            // before storing the key.
            return (OrderFlightKey) arguments.get("flightKey");
        }

        public boolean getScrollToFlightOnInit() {
            return (boolean) arguments.get("scrollToFlightOnInit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Uses getClass rather than instanceof, so only an object of exactly this class can
            // match.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToJourneyFragment that = (ActionToJourneyFragment) object;
            // Key presence is compared before values so that a stored null and a missing key are
            // told apart. Both give a null getter result, so the value test alone would treat them
            // as equal.
            if (arguments.containsKey("flightKey") != that.arguments.containsKey("flightKey")) {
                return false;
            }
            // Null-safe comparison: when this key is null only a null key on the other side
            // matches; otherwise OrderFlightKey.equals decides.
            if (getFlightKey() != null
                ? !getFlightKey().equals(that.getFlightKey()) : that.getFlightKey() != null) {
                return false;
            }
            if (arguments.containsKey("scrollToFlightOnInit") != that.arguments.containsKey("scrollToFlightOnInit")) {
                return false;
            }
            // Both flags are unboxed and compared directly; there is no null case to handle.
            if (getScrollToFlightOnInit() != that.getScrollToFlightOnInit()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier fold starting at 1. For key hash h, flag b (1 or 0) and
            // action id a the result is 961*(31 + h) + 31*b + a; with h = 10, b = 1, a = 100 that
            // gives 39401 + 31 + 100 = 39532. int arithmetic wraps silently on overflow.
            int result = 1;
            // A null key contributes 0, which matches equals treating two null keys as equal.
            result = 31 * result + (getFlightKey() != null ? getFlightKey().hashCode() : 0);
            result = 31 * result + (getScrollToFlightOnInit() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and then each argument by name. The flight text comes from
            // OrderFlightKey's own toString.
            return "ActionToJourneyFragment(actionId=" + getActionId() + "){"
                + "flightKey=" + getFlightKey()
                + ", scrollToFlightOnInit=" + getScrollToFlightOnInit()
                + "}";
        }
    }

    /**
     * Request for the bound screen. It has the same shape as the journey request but without the
     * scroll flag.
     */
    public static class ActionToBoundFragment implements NavDirections {
        /**
         * Holds a single entry, flightKey, once the constructor returns.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionToBoundFragment(OrderFlightKey flightKey) {
            // The message quotes the argument under the same name used as its Bundle key, so a
            // failing call can be matched to the key the receiving screen expects.
            if (flightKey == null) {
                throw new IllegalArgumentException(
                    "Argument \"flightKey\" is marked as non-null but was passed a null value.");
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
                // With one argument, the resulting Bundle holds exactly one entry, flightKey,
                // written by whichever interface OrderFlightKey implements.
                if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || flightKey == null) {
                    __result.putParcelable("flightKey", Parcelable.class.cast(flightKey));
                } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
                    __result.putSerializable("flightKey", Serializable.class.cast(flightKey));
                } else {
                    throw new UnsupportedOperationException(
                        OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // A different action id from the journey request, so the two start different actions
            // even though both carry only flightKey under the same Bundle key.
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
            ActionToBoundFragment that = (ActionToBoundFragment) object;
            // The constructor always stores flightKey, so for two instances built by the factory
            // this presence check never fails; equality then comes down to the key values.
            if (arguments.containsKey("flightKey") != that.arguments.containsKey("flightKey")) {
                return false;
            }
            if (getFlightKey() != null
                ? !getFlightKey().equals(that.getFlightKey()) : that.getFlightKey() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Two-step fold: for key hash h and action id a the result is 31*(31 + h) + a. For
            // example, h = 7 and a = 5 give 31*38 + 5 = 1183.
            int result = 1;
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
     * Request for the boarding pass screen, holding one required flight key under the key
     * navArgOrderFlightKey.
     */
    public static class ActionMyJourneysFragmentToBoardingPassFragment implements NavDirections {
        /**
         * Single-entry map keyed by navArgOrderFlightKey.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMyJourneysFragmentToBoardingPassFragment(
            OrderFlightKey navArgOrderFlightKey) {
            if (navArgOrderFlightKey == null) {
                throw new IllegalArgumentException(
                    "Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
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
                // The same string is used as the map key and the Bundle key, so
                // getNavArgOrderFlightKey and the receiving screen agree on one name.
                if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || navArgOrderFlightKey == null) {
                    __result.putParcelable("navArgOrderFlightKey", Parcelable.class.cast(navArgOrderFlightKey));
                } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
                    __result.putSerializable("navArgOrderFlightKey", Serializable.class.cast(navArgOrderFlightKey));
                } else {
                    throw new UnsupportedOperationException(
                        OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_myJourneysFragment_to_boardingPassFragment;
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
            ActionMyJourneysFragmentToBoardingPassFragment that = (ActionMyJourneysFragmentToBoardingPassFragment) object;
            if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
                return false;
            }
            // With only one argument and a fixed action id, two boarding pass requests are equal
            // exactly when OrderFlightKey.equals says their keys are equal.
            if (getNavArgOrderFlightKey() != null
                ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Same formula as the bound request: 31*(31 + h) + action id, where h is the key's
            // hash.
            result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMyJourneysFragmentToBoardingPassFragment(actionId=" + getActionId() + "){"
                + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
                + "}";
        }
    }

    /**
     * Request for a check-in screen that needs both a flight key and a CheckInOperation, stored
     * under navArg-prefixed keys.
     */
    public static class ActionMyJourneysFragmentToAmadeusCheckInFragment implements NavDirections {
        /**
         * Holds two entries, both non-null once construction succeeds.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMyJourneysFragmentToAmadeusCheckInFragment(
            OrderFlightKey navArgOrderFlightKey, CheckInOperation navArgCheckInOperation) {
            if (navArgOrderFlightKey == null) {
                throw new IllegalArgumentException(
                    "Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
            }
            // The key is stored before the operation is checked. If the operation check then
            // throws, the partly filled object is discarded along with the exception and never
            // escapes.
            this.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
            if (navArgCheckInOperation == null) {
                throw new IllegalArgumentException(
                    "Argument \"navArgCheckInOperation\" is marked as non-null but was passed a null value.");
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
                    throw new UnsupportedOperationException(
                        OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Handled separately from the flight key: CheckInOperation gets its own
            // Parcelable-or-Serializable decision from its own declared class, so the two entries
            // may be written by different Bundle methods.
            if (arguments.containsKey("navArgCheckInOperation")) {
                CheckInOperation navArgCheckInOperation = (CheckInOperation) arguments.get("navArgCheckInOperation");
                if (Parcelable.class.isAssignableFrom(CheckInOperation.class) || navArgCheckInOperation == null) {
                    __result.putParcelable("navArgCheckInOperation", Parcelable.class.cast(navArgCheckInOperation));
                } else if (Serializable.class.isAssignableFrom(CheckInOperation.class)) {
                    __result.putSerializable("navArgCheckInOperation", Serializable.class.cast(navArgCheckInOperation));
                } else {
                    throw new UnsupportedOperationException(
                        CheckInOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_myJourneysFragment_to_amadeusCheckInFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OrderFlightKey getNavArgOrderFlightKey() {
            return (OrderFlightKey) arguments.get("navArgOrderFlightKey");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CheckInOperation getNavArgCheckInOperation() {
            // Non-null for any instance from the factory, like the flight key getter above.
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
            ActionMyJourneysFragmentToAmadeusCheckInFragment that = (ActionMyJourneysFragmentToAmadeusCheckInFragment) object;
            if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
                return false;
            }
            if (getNavArgOrderFlightKey() != null
                ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
                return false;
            }
            // Entries are compared in the order they were stored, and the first mismatch returns
            // false without checking the rest.
            if (arguments.containsKey("navArgCheckInOperation") != that.arguments.containsKey("navArgCheckInOperation")) {
                return false;
            }
            if (getNavArgCheckInOperation() != null
                ? !getNavArgCheckInOperation().equals(that.getNavArgCheckInOperation()) : that.getNavArgCheckInOperation() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Three-term fold: for key hash h, operation hash o and action id a the result is
            // 961*(31 + h) + 31*o + a. With h = 2, o = 3, a = 4 that is 31713 + 93 + 4 = 31810.
            int result = 1;
            result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
            result = 31 * result + (getNavArgCheckInOperation() != null ? getNavArgCheckInOperation().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMyJourneysFragmentToAmadeusCheckInFragment(actionId=" + getActionId() + "){"
                + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
                + ", navArgCheckInOperation=" + getNavArgCheckInOperation()
                + "}";
        }
    }

    /**
     * Takes the same two inputs as the navArg check-in request but stores them under the keys
     * orderFlightKey and checkInOperation, with its own action id.
     */
    public static class ActionMyJourneysFragmentToNonSchengenFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMyJourneysFragmentToNonSchengenFragment(OrderFlightKey orderFlightKey,
                                                              CheckInOperation checkInOperation) {
            if (orderFlightKey == null) {
                throw new IllegalArgumentException(
                    "Argument \"orderFlightKey\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("orderFlightKey", orderFlightKey);
            if (checkInOperation == null) {
                throw new IllegalArgumentException(
                    "Argument \"checkInOperation\" is marked as non-null but was passed a null value.");
            }
            // Stored only after its own null check, so a successfully built object always holds
            // both entries.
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
                    throw new UnsupportedOperationException(
                        OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("checkInOperation")) {
                CheckInOperation checkInOperation = (CheckInOperation) arguments.get("checkInOperation");
                // A null operation would make this branch call putParcelable with null, but the
                // constructor has already ruled that case out.
                if (Parcelable.class.isAssignableFrom(CheckInOperation.class) || checkInOperation == null) {
                    __result.putParcelable("checkInOperation", Parcelable.class.cast(checkInOperation));
                } else if (Serializable.class.isAssignableFrom(CheckInOperation.class)) {
                    __result.putSerializable("checkInOperation", Serializable.class.cast(checkInOperation));
                } else {
                    throw new UnsupportedOperationException(
                        CheckInOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_myJourneysFragment_to_nonSchengenFragment;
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
            ActionMyJourneysFragmentToNonSchengenFragment that = (ActionMyJourneysFragmentToNonSchengenFragment) object;
            // Instances from the factory always hold both keys, so in practice only the value
            // comparisons can make this method return false.
            if (arguments.containsKey("orderFlightKey") != that.arguments.containsKey("orderFlightKey")) {
                return false;
            }
            if (getOrderFlightKey() != null
                ? !getOrderFlightKey().equals(that.getOrderFlightKey()) : that.getOrderFlightKey() != null) {
                return false;
            }
            if (arguments.containsKey("checkInOperation") != that.arguments.containsKey("checkInOperation")) {
                return false;
            }
            if (getCheckInOperation() != null
                ? !getCheckInOperation().equals(that.getCheckInOperation()) : that.getCheckInOperation() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The order of terms matters: swapping the key and operation terms would change every
            // instance's hash, though equality would be unaffected.
            result = 31 * result + (getOrderFlightKey() != null ? getOrderFlightKey().hashCode() : 0);
            result = 31 * result + (getCheckInOperation() != null ? getCheckInOperation().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMyJourneysFragmentToNonSchengenFragment(actionId=" + getActionId() + "){"
                + "orderFlightKey=" + getOrderFlightKey()
                + ", checkInOperation=" + getCheckInOperation()
                + "}";
        }
    }

    /**
     * Request for the meals screen, holding a required flight key under flight and a required
     * MenuState under menuState.
     */
    public static class ActionMyJourneysFragmentToMealsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMyJourneysFragmentToMealsFragment(OrderFlightKey flight, MenuState menuState) {
            if (flight == null) {
                throw new IllegalArgumentException(
                    "Argument \"flight\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("flight", flight);
            if (menuState == null) {
                throw new IllegalArgumentException(
                    "Argument \"menuState\" is marked as non-null but was passed a null value.");
            }
            // Stored only after the flight has already been stored and both checks have passed.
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
                    throw new UnsupportedOperationException(
                        OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("menuState")) {
                MenuState menuState = (MenuState) arguments.get("menuState");
                // MenuState's branch is chosen from its declared class alone. If MenuState is an
                // enum it is written with putSerializable, because enums are Serializable.
                if (Parcelable.class.isAssignableFrom(MenuState.class) || menuState == null) {
                    __result.putParcelable("menuState", Parcelable.class.cast(menuState));
                } else if (Serializable.class.isAssignableFrom(MenuState.class)) {
                    __result.putSerializable("menuState", Serializable.class.cast(menuState));
                } else {
                    throw new UnsupportedOperationException(
                        MenuState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_myJourneysFragment_to_mealsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OrderFlightKey getFlight() {
            // Reads the key flight, the same string literal the constructor and getArguments use.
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
            ActionMyJourneysFragmentToMealsFragment that = (ActionMyJourneysFragmentToMealsFragment) object;
            if (arguments.containsKey("flight") != that.arguments.containsKey("flight")) {
                return false;
            }
            if (getFlight() != null
                ? !getFlight().equals(that.getFlight()) : that.getFlight() != null) {
                return false;
            }
            if (arguments.containsKey("menuState") != that.arguments.containsKey("menuState")) {
                return false;
            }
            // MenuState.equals decides this comparison, so whichever fields MenuState compares
            // there determine whether two meals requests match.
            if (getMenuState() != null
                ? !getMenuState().equals(that.getMenuState()) : that.getMenuState() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFlight() != null ? getFlight().hashCode() : 0);
            // The menu state term is multiplied by 31 once before the action id is added, just
            // like the second argument in the other two-argument requests.
            result = 31 * result + (getMenuState() != null ? getMenuState().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMyJourneysFragmentToMealsFragment(actionId=" + getActionId() + "){"
                + "flight=" + getFlight()
                + ", menuState=" + getMenuState()
                + "}";
        }
    }

    /**
     * Request for the business upgrade screen: a required flight key plus a flag for showing only
     * the wait list.
     */
    public static class ActionMyJourneysFragmentToBusinessUpgradeFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMyJourneysFragmentToBusinessUpgradeFragment(OrderFlightKey flightKey,
                                                                  boolean showWaitListOnly) {
            if (flightKey == null) {
                throw new IllegalArgumentException(
                    "Argument \"flightKey\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("flightKey", flightKey);
            // Autoboxed like the journey request's flag. Both requests keep a boolean next to
            // flightKey in the same map shape, but their action ids differ.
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
                    throw new UnsupportedOperationException(
                        OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("showWaitListOnly")) {
                // The entry always holds a Boolean because the constructor takes a primitive, so
                // this unboxing cannot meet null.
                boolean showWaitListOnly = (boolean) arguments.get("showWaitListOnly");
                __result.putBoolean("showWaitListOnly", showWaitListOnly);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_myJourneysFragment_to_businessUpgradeFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OrderFlightKey getFlightKey() {
            return (OrderFlightKey) arguments.get("flightKey");
        }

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
            ActionMyJourneysFragmentToBusinessUpgradeFragment that = (ActionMyJourneysFragmentToBusinessUpgradeFragment) object;
            if (arguments.containsKey("flightKey") != that.arguments.containsKey("flightKey")) {
                return false;
            }
            if (getFlightKey() != null
                ? !getFlightKey().equals(that.getFlightKey()) : that.getFlightKey() != null) {
                return false;
            }
            if (arguments.containsKey("showWaitListOnly") != that.arguments.containsKey("showWaitListOnly")) {
                return false;
            }
            if (getShowWaitListOnly() != that.getShowWaitListOnly()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFlightKey() != null ? getFlightKey().hashCode() : 0);
            // The flag adds 1 or 0 before the final multiply, so flipping it changes the hash by
            // exactly 31 for the same key and action id.
            result = 31 * result + (getShowWaitListOnly() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMyJourneysFragmentToBusinessUpgradeFragment(actionId=" + getActionId() + "){"
                + "flightKey=" + getFlightKey()
                + ", showWaitListOnly=" + getShowWaitListOnly()
                + "}";
        }
    }

    /**
     * Request for the seat screen. It holds one required flight key, a cart-mode flag, and two
     * optional values: a second OrderFlightKey and an array of passenger ids.
     */
    public static class ActionMyJourneysFragmentToSeatFragment implements NavDirections {
        /**
         * Always holds four entries, two of which may map to null.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMyJourneysFragmentToSeatFragment(
            OrderFlightKey navArgFlightOrderFlightKey, boolean isShoppingCartMode, OrderFlightKey prefetchedSeatMapId, PassengerId[] offersEnabledPassengerIds) {
            if (navArgFlightOrderFlightKey == null) {
                throw new IllegalArgumentException(
                    "Argument \"navArgFlightOrderFlightKey\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navArgFlightOrderFlightKey", navArgFlightOrderFlightKey);
            // Autoboxed flag, present in every instance.
            this.arguments.put("isShoppingCartMode", isShoppingCartMode);
            // No null check here: a null is stored as a real entry, so containsKey stays true and
            // getArguments writes an explicit null.
            this.arguments.put("prefetchedSeatMapId", prefetchedSeatMapId);
            // The caller's array reference is stored as is. Later changes the caller makes to its
            // elements show up in this request and in its hash, which is recomputed on every call.
            this.arguments.put("offersEnabledPassengerIds", offersEnabledPassengerIds);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("navArgFlightOrderFlightKey")) {
                OrderFlightKey navArgFlightOrderFlightKey = (OrderFlightKey) arguments.get("navArgFlightOrderFlightKey");
                if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || navArgFlightOrderFlightKey == null) {
                    __result.putParcelable("navArgFlightOrderFlightKey", Parcelable.class.cast(navArgFlightOrderFlightKey));
                } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
                    __result.putSerializable("navArgFlightOrderFlightKey", Serializable.class.cast(navArgFlightOrderFlightKey));
                } else {
                    throw new UnsupportedOperationException(
                        OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("isShoppingCartMode")) {
                boolean isShoppingCartMode = (boolean) arguments.get("isShoppingCartMode");
                __result.putBoolean("isShoppingCartMode", isShoppingCartMode);
            }
            if (arguments.containsKey("prefetchedSeatMapId")) {
                OrderFlightKey prefetchedSeatMapId = (OrderFlightKey) arguments.get("prefetchedSeatMapId");
                // prefetchedSeatMapId reuses OrderFlightKey's serialization path. A null value
                // takes the putParcelable branch and is written as null.
                if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || prefetchedSeatMapId == null) {
                    __result.putParcelable("prefetchedSeatMapId", Parcelable.class.cast(prefetchedSeatMapId));
                } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
                    __result.putSerializable("prefetchedSeatMapId", Serializable.class.cast(prefetchedSeatMapId));
                } else {
                    throw new UnsupportedOperationException(
                        OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("offersEnabledPassengerIds")) {
                PassengerId[] offersEnabledPassengerIds = (PassengerId[]) arguments.get("offersEnabledPassengerIds");
                // Written with putParcelableArray and no Serializable fallback. This compiles only
                // because PassengerId[] is assignable to Parcelable[], which requires PassengerId
                // to be a Parcelable type.
                __result.putParcelableArray("offersEnabledPassengerIds", offersEnabledPassengerIds);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_myJourneysFragment_to_seatFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OrderFlightKey getNavArgFlightOrderFlightKey() {
            return (OrderFlightKey) arguments.get("navArgFlightOrderFlightKey");
        }

        public boolean getIsShoppingCartMode() {
            return (boolean) arguments.get("isShoppingCartMode");
        }

        /**
         * Has no NonNull annotation because the constructor accepts null for this value.
         */
        @SuppressWarnings("unchecked")
        public OrderFlightKey getPrefetchedSeatMapId() {
            return (OrderFlightKey) arguments.get("prefetchedSeatMapId");
        }

        /**
         * Returns the same array instance that was passed to the factory, so whoever reads it can
         * also change the stored elements.
         */
        @SuppressWarnings("unchecked")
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
            ActionMyJourneysFragmentToSeatFragment that = (ActionMyJourneysFragmentToSeatFragment) object;
            if (arguments.containsKey("navArgFlightOrderFlightKey") != that.arguments.containsKey("navArgFlightOrderFlightKey")) {
                return false;
            }
            if (getNavArgFlightOrderFlightKey() != null
                ? !getNavArgFlightOrderFlightKey().equals(that.getNavArgFlightOrderFlightKey()) : that.getNavArgFlightOrderFlightKey() != null) {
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
            if (getPrefetchedSeatMapId() != null
                ? !getPrefetchedSeatMapId().equals(that.getPrefetchedSeatMapId()) : that.getPrefetchedSeatMapId() != null) {
                return false;
            }
            // The constructor stores all four keys even when their values are null, so every
            // presence check in this method passes for factory-built instances.
            if (arguments.containsKey("offersEnabledPassengerIds") != that.arguments.containsKey("offersEnabledPassengerIds")) {
                return false;
            }
            if (getOffersEnabledPassengerIds() != null
                ? !getOffersEnabledPassengerIds().equals(that.getOffersEnabledPassengerIds()) : that.getOffersEnabledPassengerIds() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Five-term fold. The result is 31^5 = 28629151 plus 923521*h + 29791*b + 961*p + 31*q
            // + a, where h, p and q are the hashes of the key, the prefetched id and the array, b
            // is the flag and a is the action id, all wrapping in int.
            int result = 1;
            result = 31 * result + (getNavArgFlightOrderFlightKey() != null ? getNavArgFlightOrderFlightKey().hashCode() : 0);
            result = 31 * result + (getIsShoppingCartMode() ? 1 : 0);
            result = 31 * result + (getPrefetchedSeatMapId() != null ? getPrefetchedSeatMapId().hashCode() : 0);
            // Arrays.hashCode hashes element by element and returns 0 for a null array, so two
            // different arrays with equal elements give the same term.
            result = 31 * result + Arrays.hashCode(getOffersEnabledPassengerIds());
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMyJourneysFragmentToSeatFragment(actionId=" + getActionId() + "){"
                + "navArgFlightOrderFlightKey=" + getNavArgFlightOrderFlightKey()
                + ", isShoppingCartMode=" + getIsShoppingCartMode()
                + ", prefetchedSeatMapId=" + getPrefetchedSeatMapId()
                + ", offersEnabledPassengerIds=" + getOffersEnabledPassengerIds()
                + "}";
        }
    }

    /**
     * Request that opens the ancillary screen for a flight and an AncillaryCategory, both
     * required.
     */
    public static class OpenAncillaryFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private OpenAncillaryFragment(OrderFlightKey navArgOrderFlightKey,
                                      AncillaryCategory navArgAncillaryCategory) {
            if (navArgOrderFlightKey == null) {
                throw new IllegalArgumentException(
                    "Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
            if (navArgAncillaryCategory == null) {
                throw new IllegalArgumentException(
                    "Argument \"navArgAncillaryCategory\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("navArgAncillaryCategory", navArgAncillaryCategory);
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
                    throw new UnsupportedOperationException(
                        OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("navArgAncillaryCategory")) {
                AncillaryCategory navArgAncillaryCategory = (AncillaryCategory) arguments.get("navArgAncillaryCategory");
                // The branch taken is the same for every instance because it depends only on
                // AncillaryCategory.class. A null category cannot reach this point.
                if (Parcelable.class.isAssignableFrom(AncillaryCategory.class) || navArgAncillaryCategory == null) {
                    __result.putParcelable("navArgAncillaryCategory", Parcelable.class.cast(navArgAncillaryCategory));
                } else if (Serializable.class.isAssignableFrom(AncillaryCategory.class)) {
                    __result.putSerializable("navArgAncillaryCategory", Serializable.class.cast(navArgAncillaryCategory));
                } else {
                    throw new UnsupportedOperationException(
                        AncillaryCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This action id does not follow the action_myJourneysFragment_to_ pattern, but equals
            // and hashCode use it the same way as every other request here.
            return R.id.openAncillaryFragment;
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
            OpenAncillaryFragment that = (OpenAncillaryFragment) object;
            if (arguments.containsKey("navArgOrderFlightKey") != that.arguments.containsKey("navArgOrderFlightKey")) {
                return false;
            }
            if (getNavArgOrderFlightKey() != null
                ? !getNavArgOrderFlightKey().equals(that.getNavArgOrderFlightKey()) : that.getNavArgOrderFlightKey() != null) {
                return false;
            }
            if (arguments.containsKey("navArgAncillaryCategory") != that.arguments.containsKey("navArgAncillaryCategory")) {
                return false;
            }
            if (getNavArgAncillaryCategory() != null
                ? !getNavArgAncillaryCategory().equals(that.getNavArgAncillaryCategory()) : that.getNavArgAncillaryCategory() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Same three-term layout as the check-in requests: 961*(31 + key hash) + 31*category
            // hash + action id.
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
     * Request for the mobile check-in screen. Its single argument is a CheckInDetails value rather
     * than a flight key.
     */
    public static class ActionMyJourneysFragmentToMobileCheckInFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMyJourneysFragmentToMobileCheckInFragment(CheckInDetails checkInDetails) {
            if (checkInDetails == null) {
                throw new IllegalArgumentException(
                    "Argument \"checkInDetails\" is marked as non-null but was passed a null value.");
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
                // CheckInDetails is handled like every other reference argument here. If it were
                // neither Parcelable nor Serializable, the exception below would fire on each
                // getArguments call, not just once.
                if (Parcelable.class.isAssignableFrom(CheckInDetails.class) || checkInDetails == null) {
                    __result.putParcelable("checkInDetails", Parcelable.class.cast(checkInDetails));
                } else if (Serializable.class.isAssignableFrom(CheckInDetails.class)) {
                    __result.putSerializable("checkInDetails", Serializable.class.cast(checkInDetails));
                } else {
                    throw new UnsupportedOperationException(
                        CheckInDetails.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_myJourneysFragment_to_mobileCheckInFragment;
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
            ActionMyJourneysFragmentToMobileCheckInFragment that = (ActionMyJourneysFragmentToMobileCheckInFragment) object;
            if (arguments.containsKey("checkInDetails") != that.arguments.containsKey("checkInDetails")) {
                return false;
            }
            // Equality rests entirely on CheckInDetails.equals, since the key is always present
            // and the action id is fixed for this class.
            if (getCheckInDetails() != null
                ? !getCheckInDetails().equals(that.getCheckInDetails()) : that.getCheckInDetails() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Two-term fold: 31*(31 + d) + a for details hash d and action id a. For example, d =
            // 0 and a = 1 give 962.
            result = 31 * result + (getCheckInDetails() != null ? getCheckInDetails().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMyJourneysFragmentToMobileCheckInFragment(actionId=" + getActionId() + "){"
                + "checkInDetails=" + getCheckInDetails()
                + "}";
        }
    }
}
