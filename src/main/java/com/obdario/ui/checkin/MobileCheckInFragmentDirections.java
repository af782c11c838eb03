/*
 * Builds typed navigation requests for four moves out of the mobile check-in screen: editing a
 * passenger's details, opening checkout, opening the check-in operation screen and opening seat
 * selection. Each static factory passes its arguments to the private constructor of a nested
 * NavDirections class. That constructor null-checks the required values and stores them in the
 * object's own HashMap under fixed string keys. When navigation runs, getArguments copies that map
 * into a new Bundle, choosing putParcelable, putSerializable or a typed put for each value, and
 * getActionId supplies the R.id action to navigate with. The getters read the same map back, and
 * equals, hashCode and toString are built from those getters plus the action id.
 */
package com.obdario.ui.checkin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.obdario.R;
import com.obdario.analytics.CheckoutOrigin;
import com.obdario.data.order.model.OrderFlightKey;
import com.obdario.data.order.model.PassengerId;
import com.obdario.domain.order.model.OrderId;
import com.obdario.ui.checkin.model.CheckInOperation;
import com.obdario.ui.common.widgets.payment.PaymentMethod;
import com.obdario.ui.journey.checkout.CreditCardPaymentData;
import com.obdario.ui.journey.checkout.ItemsForCheckout;
import com.obdario.ui.journey.upgrade.model.ClassUpgradeUiModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only static factories and the nested direction types and keeps no state of its own, so
 * each factory call returns a fresh, independent direction object.
 */
public class MobileCheckInFragmentDirections {
  @NonNull
  public static ActionMobileCheckInFragmentToEditPassengerDetailsFragment actionMobileCheckInFragmentToEditPassengerDetailsFragment(
      @Nullable OrderFlightKey flightKey, @NonNull String passengerId) {
    // The constructor throws IllegalArgumentException if either value is null, so a null flightKey
    // fails here at the call site rather than later when the bundle is built.
    return new ActionMobileCheckInFragmentToEditPassengerDetailsFragment(flightKey, passengerId);
  }

  /**
   * All five parameters are required. selectedOneUpgrade and travelClass have no parameter here,
   * so a direction built by this factory never holds them in its map.
   */
  @NonNull
  public static OpenCheckout openCheckout(@NonNull OrderId orderId,
      @NonNull CreditCardPaymentData paymentData, @NonNull PaymentMethod paymentMethod,
      @NonNull ItemsForCheckout selectedData, @NonNull CheckoutOrigin originScreen) {
    return new OpenCheckout(orderId, paymentData, paymentMethod, selectedData, originScreen);
  }

  @NonNull
  public static OpenAmadeusCheckInFragment openAmadeusCheckInFragment(
      @Nullable OrderFlightKey navArgOrderFlightKey, @NonNull CheckInOperation navArgCheckInOperation) {
    // Both values are null-checked by the constructor, so a null in either one throws before any
    // navigation is attempted.
    return new OpenAmadeusCheckInFragment(navArgOrderFlightKey, navArgCheckInOperation);
  }

  @NonNull
  public static MobileCheckInToSeatFragment mobileCheckInToSeatFragment(
      @Nullable OrderFlightKey navArgFlightOrderFlightKey, boolean isShoppingCartMode,
      @Nullable OrderFlightKey prefetchedSeatMapId, @NonNull PassengerId[] offersEnabledPassengerIds) {
    // Only the first flight key is null-checked. isShoppingCartMode is boxed into the map,
    // prefetchedSeatMapId may be null, and offersEnabledPassengerIds is stored as the given array
    // reference.
    return new MobileCheckInToSeatFragment(navArgFlightOrderFlightKey, isShoppingCartMode, prefetchedSeatMapId, offersEnabledPassengerIds);
  }

  public static class ActionMobileCheckInFragmentToEditPassengerDetailsFragment implements NavDirections {
    /**
     * Maps each argument name to its value. getArguments reuses the same strings as Bundle keys,
     * and every getter reads by them, so renaming one occurrence alone breaks the round trip. The
     * map is raw-typed, which is why the getters cast and carry unchecked suppressions.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMobileCheckInFragmentToEditPassengerDetailsFragment(
        @Nullable OrderFlightKey flightKey, @NonNull String passengerId) {
      // The checks run in parameter order, so when both values are null the message names
      // flightKey. passengerId is checked only after flightKey has been stored.
      if (flightKey == null) {
        throw new IllegalArgumentException("Argument \"flightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("flightKey", flightKey);
      if (passengerId == null) {
        throw new IllegalArgumentException("Argument \"passengerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passengerId", passengerId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller may modify it without touching this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("flightKey")) {
        OrderFlightKey flightKey = (OrderFlightKey) arguments.get("flightKey");
        // The choice is made from the declared class, not the runtime value. If OrderFlightKey
        // implements Parcelable, every value goes through putParcelable. A null value also takes
        // this branch, because casting null succeeds and the bundle accepts a null Parcelable.
        // Otherwise a Serializable type is written with putSerializable.
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || flightKey == null) {
          __result.putParcelable("flightKey", (Parcelable) Parcelable.class.cast(flightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("flightKey", (Serializable) Serializable.class.cast(flightKey));
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable. The enum
          // case in the message falls under the Serializable branch, since every Java enum
          // implements Serializable.
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("passengerId")) {
        String passengerId = (String) arguments.get("passengerId");
        // A String needs no type test and goes straight into the bundle under the same key.
        __result.putString("passengerId", passengerId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Identifies the navigation-graph action. The value is constant for the class and also takes
      // part in equals and hashCode.
      return R.id.action_mobileCheckInFragment_to_editPassengerDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OrderFlightKey getFlightKey() {
      // Returns whatever the constructor stored. Because the constructor rejects null, this is
      // non-null for any instance made by the factory.
      return (OrderFlightKey) arguments.get("flightKey");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPassengerId() {
      return (String) arguments.get("passengerId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMobileCheckInFragmentToEditPassengerDetailsFragment that = (ActionMobileCheckInFragmentToEditPassengerDetailsFragment) object;
      // Key presence is compared before the values, so a missing key and a key stored with null
      // are told apart. For this class both keys are always present.
      if (arguments.containsKey("flightKey") != that.arguments.containsKey("flightKey")) {
        return false;
      }
      // The comparison handles null: two nulls are equal, and otherwise the check delegates to
      // OrderFlightKey.equals.
      if (getFlightKey() != null ? !getFlightKey().equals(that.getFlightKey()) : that.getFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("passengerId") != that.arguments.containsKey("passengerId")) {
        return false;
      }
      if (getPassengerId() != null ? !getPassengerId().equals(that.getPassengerId()) : that.getPassengerId() != null) {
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
      // Each field is folded into a running 31-based hash, with null counting as 0, and int
      // overflow simply wraps. For example, a flightKey hashing to 7 and passengerId "A" (hash 65)
      // give 31*1+7=38, then 31*38+65=1243, then 31*1243 plus the action id, that is 38533 plus
      // the id.
      result = 31 * result + (getFlightKey() != null ? getFlightKey().hashCode() : 0);
      result = 31 * result + (getPassengerId() != null ? getPassengerId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and then each argument through its getter, so a null value prints as
      // "null".
      return "ActionMobileCheckInFragmentToEditPassengerDetailsFragment(actionId=" + getActionId() + "){"
          + "flightKey=" + getFlightKey()
          + ", passengerId=" + getPassengerId()
          + "}";
    }
  }

  /**
   * Carries five required checkout inputs plus two optional keys, selectedOneUpgrade and
   * travelClass. No constructor fills those two, so their getters return null and the bundle
   * always holds them as null.
   */
  public static class OpenCheckout implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private OpenCheckout(@NonNull OrderId orderId, @NonNull CreditCardPaymentData paymentData,
        @NonNull PaymentMethod paymentMethod, @NonNull ItemsForCheckout selectedData,
        @NonNull CheckoutOrigin originScreen) {
      // Each required argument is checked and then stored in turn, so a null in a later parameter
      // throws after earlier ones were put. The half-filled object never reaches a caller, because
      // the exception leaves the constructor.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      if (paymentData == null) {
        throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentData", paymentData);
      if (paymentMethod == null) {
        throw new IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentMethod", paymentMethod);
      if (selectedData == null) {
        throw new IllegalArgumentException("Argument \"selectedData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedData", selectedData);
      if (originScreen == null) {
        throw new IllegalArgumentException("Argument \"originScreen\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("originScreen", originScreen);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes the keys in a fixed sequence, repeating the Parcelable-then-Serializable test for
      // each declared type.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        OrderId orderId = (OrderId) arguments.get("orderId");
        if (Parcelable.class.isAssignableFrom(OrderId.class) || orderId == null) {
          __result.putParcelable("orderId", (Parcelable) Parcelable.class.cast(orderId));
        } else if (Serializable.class.isAssignableFrom(OrderId.class)) {
          __result.putSerializable("orderId", (Serializable) Serializable.class.cast(orderId));
        } else {
          throw new UnsupportedOperationException(OrderId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("paymentData")) {
        CreditCardPaymentData paymentData = (CreditCardPaymentData) arguments.get("paymentData");
        if (Parcelable.class.isAssignableFrom(CreditCardPaymentData.class) || paymentData == null) {
          __result.putParcelable("paymentData", (Parcelable) Parcelable.class.cast(paymentData));
        } else if (Serializable.class.isAssignableFrom(CreditCardPaymentData.class)) {
          __result.putSerializable("paymentData", (Serializable) Serializable.class.cast(paymentData));
        } else {
          throw new UnsupportedOperationException(CreditCardPaymentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("paymentMethod")) {
        PaymentMethod paymentMethod = (PaymentMethod) arguments.get("paymentMethod");
        if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || paymentMethod == null) {
          __result.putParcelable("paymentMethod", (Parcelable) Parcelable.class.cast(paymentMethod));
        } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
          __result.putSerializable("paymentMethod", (Serializable) Serializable.class.cast(paymentMethod));
        } else {
          throw new UnsupportedOperationException(PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The constructor never puts selectedOneUpgrade in the map, so for factory-built objects the
      // else branch runs and the key is written with a null value.
      if (arguments.containsKey("selectedOneUpgrade")) {
        ClassUpgradeUiModel selectedOneUpgrade = (ClassUpgradeUiModel) arguments.get("selectedOneUpgrade");
        if (Parcelable.class.isAssignableFrom(ClassUpgradeUiModel.class) || selectedOneUpgrade == null) {
          __result.putParcelable("selectedOneUpgrade", (Parcelable) Parcelable.class.cast(selectedOneUpgrade));
        } else if (Serializable.class.isAssignableFrom(ClassUpgradeUiModel.class)) {
          __result.putSerializable("selectedOneUpgrade", (Serializable) Serializable.class.cast(selectedOneUpgrade));
        } else {
          throw new UnsupportedOperationException(ClassUpgradeUiModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Storing null keeps the key present in the bundle even though no upgrade was given.
        __result.putSerializable("selectedOneUpgrade", null);
      }
      if (arguments.containsKey("selectedData")) {
        ItemsForCheckout selectedData = (ItemsForCheckout) arguments.get("selectedData");
        if (Parcelable.class.isAssignableFrom(ItemsForCheckout.class) || selectedData == null) {
          __result.putParcelable("selectedData", (Parcelable) Parcelable.class.cast(selectedData));
        } else if (Serializable.class.isAssignableFrom(ItemsForCheckout.class)) {
          __result.putSerializable("selectedData", (Serializable) Serializable.class.cast(selectedData));
        } else {
          throw new UnsupportedOperationException(ItemsForCheckout.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // travelClass follows the same pattern. Both branches write the key, and with nothing stored
      // by the constructor the value written is null.
      if (arguments.containsKey("travelClass")) {
        String travelClass = (String) arguments.get("travelClass");
        __result.putString("travelClass", travelClass);
      } else {
        __result.putString("travelClass", null);
      }
      if (arguments.containsKey("originScreen")) {
        CheckoutOrigin originScreen = (CheckoutOrigin) arguments.get("originScreen");
        if (Parcelable.class.isAssignableFrom(CheckoutOrigin.class) || originScreen == null) {
          __result.putParcelable("originScreen", (Parcelable) Parcelable.class.cast(originScreen));
        } else if (Serializable.class.isAssignableFrom(CheckoutOrigin.class)) {
          __result.putSerializable("originScreen", (Serializable) Serializable.class.cast(originScreen));
        } else {
          throw new UnsupportedOperationException(CheckoutOrigin.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action id for checkout, compared in equals and mixed into hashCode like the arguments.
      return R.id.openCheckout;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderId getOrderId() {
      return (OrderId) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CreditCardPaymentData getPaymentData() {
      return (CreditCardPaymentData) arguments.get("paymentData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentMethod getPaymentMethod() {
      return (PaymentMethod) arguments.get("paymentMethod");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ClassUpgradeUiModel getSelectedOneUpgrade() {
      // Returns null for every instance made by openCheckout, since no constructor stores this
      // key.
      return (ClassUpgradeUiModel) arguments.get("selectedOneUpgrade");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemsForCheckout getSelectedData() {
      return (ItemsForCheckout) arguments.get("selectedData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTravelClass() {
      // Also null for factory-built instances, because travelClass is never put in the map.
      return (String) arguments.get("travelClass");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CheckoutOrigin getOriginScreen() {
      return (CheckoutOrigin) arguments.get("originScreen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenCheckout that = (OpenCheckout) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("paymentData") != that.arguments.containsKey("paymentData")) {
        return false;
      }
      if (getPaymentData() != null ? !getPaymentData().equals(that.getPaymentData()) : that.getPaymentData() != null) {
        return false;
      }
      if (arguments.containsKey("paymentMethod") != that.arguments.containsKey("paymentMethod")) {
        return false;
      }
      if (getPaymentMethod() != null ? !getPaymentMethod().equals(that.getPaymentMethod()) : that.getPaymentMethod() != null) {
        return false;
      }
      // Neither map holds this key, so this check and the value check after it both pass.
      // selectedOneUpgrade therefore never tells two factory-built OpenCheckout objects apart.
      if (arguments.containsKey("selectedOneUpgrade") != that.arguments.containsKey("selectedOneUpgrade")) {
        return false;
      }
      if (getSelectedOneUpgrade() != null ? !getSelectedOneUpgrade().equals(that.getSelectedOneUpgrade()) : that.getSelectedOneUpgrade() != null) {
        return false;
      }
      if (arguments.containsKey("selectedData") != that.arguments.containsKey("selectedData")) {
        return false;
      }
      if (getSelectedData() != null ? !getSelectedData().equals(that.getSelectedData()) : that.getSelectedData() != null) {
        return false;
      }
      if (arguments.containsKey("travelClass") != that.arguments.containsKey("travelClass")) {
        return false;
      }
      if (getTravelClass() != null ? !getTravelClass().equals(that.getTravelClass()) : that.getTravelClass() != null) {
        return false;
      }
      if (arguments.containsKey("originScreen") != that.arguments.containsKey("originScreen")) {
        return false;
      }
      if (getOriginScreen() != null ? !getOriginScreen().equals(that.getOriginScreen()) : that.getOriginScreen() != null) {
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
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
      result = 31 * result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
      // A null upgrade and a null travel class each add 0, so for factory-built instances these
      // two steps only multiply the running value by 31.
      result = 31 * result + (getSelectedOneUpgrade() != null ? getSelectedOneUpgrade().hashCode() : 0);
      result = 31 * result + (getSelectedData() != null ? getSelectedData().hashCode() : 0);
      result = 31 * result + (getTravelClass() != null ? getTravelClass().hashCode() : 0);
      result = 31 * result + (getOriginScreen() != null ? getOriginScreen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints every getter, including the two always-null optional keys, after the action id.
      return "OpenCheckout(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", paymentData=" + getPaymentData()
          + ", paymentMethod=" + getPaymentMethod()
          + ", selectedOneUpgrade=" + getSelectedOneUpgrade()
          + ", selectedData=" + getSelectedData()
          + ", travelClass=" + getTravelClass()
          + ", originScreen=" + getOriginScreen()
          + "}";
    }
  }

  /**
   * Carries the flight key and the requested check-in operation to the check-in operation screen.
   */
  public static class OpenAmadeusCheckInFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private OpenAmadeusCheckInFragment(@Nullable OrderFlightKey navArgOrderFlightKey,
        @NonNull CheckInOperation navArgCheckInOperation) {
      // Both arguments are required, and the first null found throws, with its own name in the
      // message.
      if (navArgOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgOrderFlightKey", navArgOrderFlightKey);
      if (navArgCheckInOperation == null) {
        throw new IllegalArgumentException("Argument \"navArgCheckInOperation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgCheckInOperation", navArgCheckInOperation);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are in the map whenever the factory built the object, so each branch below runs.
      Bundle __result = new Bundle();
      if (arguments.containsKey("navArgOrderFlightKey")) {
        OrderFlightKey navArgOrderFlightKey = (OrderFlightKey) arguments.get("navArgOrderFlightKey");
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || navArgOrderFlightKey == null) {
          __result.putParcelable("navArgOrderFlightKey", (Parcelable) Parcelable.class.cast(navArgOrderFlightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("navArgOrderFlightKey", (Serializable) Serializable.class.cast(navArgOrderFlightKey));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("navArgCheckInOperation")) {
        CheckInOperation navArgCheckInOperation = (CheckInOperation) arguments.get("navArgCheckInOperation");
        // If CheckInOperation is an enum and not Parcelable, the first test fails and the value is
        // written with putSerializable.
        if (Parcelable.class.isAssignableFrom(CheckInOperation.class) || navArgCheckInOperation == null) {
          __result.putParcelable("navArgCheckInOperation", (Parcelable) Parcelable.class.cast(navArgCheckInOperation));
        } else if (Serializable.class.isAssignableFrom(CheckInOperation.class)) {
          __result.putSerializable("navArgCheckInOperation", (Serializable) Serializable.class.cast(navArgCheckInOperation));
        } else {
          throw new UnsupportedOperationException(CheckInOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action id that equals and hashCode compare along with the two arguments.
      return R.id.openAmadeusCheckInFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OrderFlightKey getNavArgOrderFlightKey() {
      // Non-null for factory-built instances, since the constructor rejects a null key.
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
      OpenAmadeusCheckInFragment that = (OpenAmadeusCheckInFragment) object;
      // Key presence is compared first, then the value, so a missing key and a null value are told
      // apart.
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
      // Same 31-based fold as the other directions: the key's hash, then the operation's hash,
      // then the action id, with null counting as 0.
      result = 31 * result + (getNavArgOrderFlightKey() != null ? getNavArgOrderFlightKey().hashCode() : 0);
      result = 31 * result + (getNavArgCheckInOperation() != null ? getNavArgCheckInOperation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenAmadeusCheckInFragment(actionId=" + getActionId() + "){"
          + "navArgOrderFlightKey=" + getNavArgOrderFlightKey()
          + ", navArgCheckInOperation=" + getNavArgCheckInOperation()
          + "}";
    }
  }

  /**
   * Carries the flight for seat selection, a shopping-cart flag, an optional flight key under
   * prefetchedSeatMapId, and the passenger ids for which offers are enabled.
   */
  public static class MobileCheckInToSeatFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MobileCheckInToSeatFragment(@Nullable OrderFlightKey navArgFlightOrderFlightKey,
        boolean isShoppingCartMode, @Nullable OrderFlightKey prefetchedSeatMapId,
        @NonNull PassengerId[] offersEnabledPassengerIds) {
      // Only this argument is null-checked. The other three are stored unconditionally, so all
      // four keys are always present, even when their values are null.
      if (navArgFlightOrderFlightKey == null) {
        throw new IllegalArgumentException("Argument \"navArgFlightOrderFlightKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("navArgFlightOrderFlightKey", navArgFlightOrderFlightKey);
      // The boolean is autoboxed to Boolean for the raw map and unboxed again by getArguments and
      // getIsShoppingCartMode. The key is always present, so that unboxing never meets a missing
      // value.
      this.arguments.put("isShoppingCartMode", isShoppingCartMode);
      this.arguments.put("prefetchedSeatMapId", prefetchedSeatMapId);
      // The array itself is stored, not a copy, so later changes to the caller's array show up in
      // getArguments and in the getter.
      this.arguments.put("offersEnabledPassengerIds", offersEnabledPassengerIds);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("navArgFlightOrderFlightKey")) {
        OrderFlightKey navArgFlightOrderFlightKey = (OrderFlightKey) arguments.get("navArgFlightOrderFlightKey");
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || navArgFlightOrderFlightKey == null) {
          __result.putParcelable("navArgFlightOrderFlightKey", (Parcelable) Parcelable.class.cast(navArgFlightOrderFlightKey));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("navArgFlightOrderFlightKey", (Serializable) Serializable.class.cast(navArgFlightOrderFlightKey));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isShoppingCartMode")) {
        // Unboxes the Boolean stored by the constructor back to a primitive for putBoolean.
        boolean isShoppingCartMode = (boolean) arguments.get("isShoppingCartMode");
        __result.putBoolean("isShoppingCartMode", isShoppingCartMode);
      }
      if (arguments.containsKey("prefetchedSeatMapId")) {
        OrderFlightKey prefetchedSeatMapId = (OrderFlightKey) arguments.get("prefetchedSeatMapId");
        // When prefetchedSeatMapId is null, this branch stores a null Parcelable, so the key is
        // still present in the bundle.
        if (Parcelable.class.isAssignableFrom(OrderFlightKey.class) || prefetchedSeatMapId == null) {
          __result.putParcelable("prefetchedSeatMapId", (Parcelable) Parcelable.class.cast(prefetchedSeatMapId));
        } else if (Serializable.class.isAssignableFrom(OrderFlightKey.class)) {
          __result.putSerializable("prefetchedSeatMapId", (Serializable) Serializable.class.cast(prefetchedSeatMapId));
        } else {
          throw new UnsupportedOperationException(OrderFlightKey.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("offersEnabledPassengerIds")) {
        PassengerId[] offersEnabledPassengerIds = (PassengerId[]) arguments.get("offersEnabledPassengerIds");
        // PassengerId[] is accepted as a Parcelable array only because PassengerId is a Parcelable
        // type, so no per-element test is needed. A null array is written as null under the key.
        __result.putParcelableArray("offersEnabledPassengerIds", offersEnabledPassengerIds);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The seat-selection action id, compared in equals and added last in hashCode.
      return R.id.mobileCheckInToSeatFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public OrderFlightKey getNavArgFlightOrderFlightKey() {
      return (OrderFlightKey) arguments.get("navArgFlightOrderFlightKey");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShoppingCartMode() {
      // Unboxes the stored Boolean. It cannot meet a null, because the constructor always stores
      // the primitive argument.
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
      // Returns the same array instance that was passed to the factory, with no copy.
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
      MobileCheckInToSeatFragment that = (MobileCheckInToSeatFragment) object;
      if (arguments.containsKey("navArgFlightOrderFlightKey") != that.arguments.containsKey("navArgFlightOrderFlightKey")) {
        return false;
      }
      if (getNavArgFlightOrderFlightKey() != null ? !getNavArgFlightOrderFlightKey().equals(that.getNavArgFlightOrderFlightKey()) : that.getNavArgFlightOrderFlightKey() != null) {
        return false;
      }
      if (arguments.containsKey("isShoppingCartMode") != that.arguments.containsKey("isShoppingCartMode")) {
        return false;
      }
      // The two primitive booleans compare directly by value.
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
      // true adds 1 and false adds 0 to the running hash.
      result = 31 * result + (getIsShoppingCartMode() ? 1 : 0);
      result = 31 * result + (getPrefetchedSeatMapId() != null ? getPrefetchedSeatMapId().hashCode() : 0);
      // Arrays.hashCode hashes by element content and returns 0 for a null array. For example, an
      // empty array contributes 1.
      result = 31 * result + Arrays.hashCode(getOffersEnabledPassengerIds());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the four arguments through their getters, in constructor order.
      return "MobileCheckInToSeatFragment(actionId=" + getActionId() + "){"
          + "navArgFlightOrderFlightKey=" + getNavArgFlightOrderFlightKey()
          + ", isShoppingCartMode=" + getIsShoppingCartMode()
          + ", prefetchedSeatMapId=" + getPrefetchedSeatMapId()
          + ", offersEnabledPassengerIds=" + getOffersEnabledPassengerIds()
          + "}";
    }
  }
}
