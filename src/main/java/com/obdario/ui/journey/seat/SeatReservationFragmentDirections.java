/*
 * Builds navigation requests out of the seat reservation screen, each pairing an action resource
 * id with a Bundle of arguments for an androidx NavController. The two static factories on the
 * outer class check the required values and return one of two NavDirections holders. Each holder
 * keeps its values in a private map keyed by argument name. Getters read that map, getArguments
 * copies it into a fresh Bundle when navigation runs, and equals, hashCode and toString compare or
 * print the same entries together with the action id. Optional checkout values are added through
 * chained setters before the directions are handed to navigation.
 */
package com.obdario.ui.journey.seat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.obdario.R;
import com.obdario.analytics.CheckoutOrigin;
import com.obdario.domain.order.model.OrderId;
import com.obdario.model.SeatPassenger;
import com.obdario.model.seatmap.SeatMap;
import com.obdario.ui.common.widgets.payment.PaymentMethod;
import com.obdario.ui.journey.checkout.CreditCardPaymentData;
import com.obdario.ui.journey.checkout.ItemsForCheckout;
import com.obdario.ui.journey.upgrade.model.ClassUpgradeUiModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds no state and only exposes static factories; the nested direction types have private
 * constructors, so outside callers must obtain them through these methods.
 */
public class SeatReservationFragmentDirections {
  /**
   * Passes the three values straight to the private constructor, which throws
   * IllegalArgumentException for a null seat map or passenger. travelClassName is an int, so it
   * needs no check, and zero is stored like any other value.
   */
  public static ActionSeatFragmentToSeatDescriptionFragment actionSeatFragmentToSeatDescriptionFragment(
      @NonNull SeatMap seatMap, @NonNull SeatPassenger seatPassenger, int travelClassName) {
    return new ActionSeatFragmentToSeatDescriptionFragment(seatMap, seatPassenger, travelClassName);
  }

  /**
   * All five arguments are required and null-checked by the constructor. The optional upgrade and
   * travel class are left unset here and can be added through the setters on the returned object.
   */
  public static OpenCheckout openCheckout(@NonNull OrderId orderId,
      @NonNull CreditCardPaymentData paymentData, @NonNull PaymentMethod paymentMethod,
      @NonNull ItemsForCheckout selectedData, @NonNull CheckoutOrigin originScreen) {
    return new OpenCheckout(orderId, paymentData, paymentMethod, selectedData, originScreen);
  }

  /**
   * Instances do not change after construction, because there are no setters and the map is
   * written only in the constructor.
   */
  public static class ActionSeatFragmentToSeatDescriptionFragment implements NavDirections {
    /**
     * Raw map from argument name to value, shared by the getters, getArguments, equals and
     * hashCode. The string keys must match across all of them, since a misspelled key would
     * silently read back as null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSeatFragmentToSeatDescriptionFragment(@NonNull SeatMap seatMap,
        @NonNull SeatPassenger seatPassenger, int travelClassName) {
      // Each check runs before its put, so a failing call throws and the half-filled object is
      // discarded. Checks follow parameter order, so a call with both values null reports seatMap.
      if (seatMap == null) {
        throw new IllegalArgumentException("Argument \"seatMap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("seatMap", seatMap);
      if (seatPassenger == null) {
        throw new IllegalArgumentException("Argument \"seatPassenger\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("seatPassenger", seatPassenger);
      // The int is autoboxed to Integer on the way into the raw map and unboxed again by the
      // getters.
      this.arguments.put("travelClassName", travelClassName);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // containsKey is true for all three keys here, because the constructor stores every one of
      // them.
      if (arguments.containsKey("seatMap")) {
        SeatMap seatMap = (SeatMap) arguments.get("seatMap");
        // The branch is chosen from the declared class, not the runtime object, so it is the same
        // on every call. A Parcelable type is stored with putParcelable, otherwise a Serializable
        // type with putSerializable. A null value also takes the Parcelable branch, and casting
        // null succeeds, so the key is stored with a null value.
        if (Parcelable.class.isAssignableFrom(SeatMap.class) || seatMap == null) {
          __outBundle.putParcelable("seatMap", Parcelable.class.cast(seatMap));
        } else if (Serializable.class.isAssignableFrom(SeatMap.class)) {
          __outBundle.putSerializable("seatMap", Serializable.class.cast(seatMap));
        } else {
          // Reached only if SeatMap implements neither interface, so the failure surfaces when the
          // Bundle is built rather than when the directions are created.
          throw new UnsupportedOperationException(SeatMap.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("seatPassenger")) {
        SeatPassenger seatPassenger = (SeatPassenger) arguments.get("seatPassenger");
        if (Parcelable.class.isAssignableFrom(SeatPassenger.class) || seatPassenger == null) {
          __outBundle.putParcelable("seatPassenger", Parcelable.class.cast(seatPassenger));
        } else if (Serializable.class.isAssignableFrom(SeatPassenger.class)) {
          __outBundle.putSerializable("seatPassenger", Serializable.class.cast(seatPassenger));
        } else {
          throw new UnsupportedOperationException(SeatPassenger.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("travelClassName")) {
        // Unboxing cannot meet null because the constructor always stores an Integer under this
        // key.
        int travelClassName = (int) arguments.get("travelClassName");
        __outBundle.putInt("travelClassName", travelClassName);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The id resolves against the navigation graph the host uses; changing it here changes which
      // destination navigation opens.
      return R.id.action_seatFragment_to_seatDescriptionFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SeatMap getSeatMap() {
      return (SeatMap) arguments.get("seatMap");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SeatPassenger getSeatPassenger() {
      return (SeatPassenger) arguments.get("seatPassenger");
    }

    /**
     * The value is an int, returned exactly as passed to the factory; the unboxing cast is safe
     * from null because the key is always set.
     */
    @SuppressWarnings("unchecked")
    public int getTravelClassName() {
      return (int) arguments.get("travelClassName");
    }

    /**
     * Two directions are equal when they hold the same keys, equal values under each key and the
     * same action id. Values are compared with their own equals, so the result depends on how
     * SeatMap and SeatPassenger define it.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSeatFragmentToSeatDescriptionFragment that = (ActionSeatFragmentToSeatDescriptionFragment) object;
      // Key presence is compared apart from the values because a key stored with null and a
      // missing key both read back as null from the getters.
      if (arguments.containsKey("seatMap") != that.arguments.containsKey("seatMap")) {
        return false;
      }
      if (getSeatMap() != null ? !getSeatMap().equals(that.getSeatMap()) : that.getSeatMap() != null) {
        return false;
      }
      if (arguments.containsKey("seatPassenger") != that.arguments.containsKey("seatPassenger")) {
        return false;
      }
      if (getSeatPassenger() != null ? !getSeatPassenger().equals(that.getSeatPassenger()) : that.getSeatPassenger() != null) {
        return false;
      }
      if (arguments.containsKey("travelClassName") != that.arguments.containsKey("travelClassName")) {
        return false;
      }
      // Compared as primitive ints, so no null handling is needed.
      if (getTravelClassName() != that.getTravelClassName()) {
        return false;
      }
      // Same class means the same constant id, so this check passes here, but it keeps equals in
      // step with hashCode, which also mixes in the id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each value into the result with the multiply-by-31 scheme, letting int overflow wrap.
     * With seatMap hash 5, passenger hash 7 and travelClassName 2: 31*1+5=36, 36*31+7=1123,
     * 1123*31+2=34815, then 34815*31 plus the action id. Equal objects hash alike because the same
     * values feed both methods.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSeatMap() != null ? getSeatMap().hashCode() : 0);
      result = 31 * result + (getSeatPassenger() != null ? getSeatPassenger().hashCode() : 0);
      result = 31 * result + getTravelClassName();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the action id and each argument through its getter, so the text depends on the
     * argument types' own toString.
     */
    @Override
    public String toString() {
      return "ActionSeatFragmentToSeatDescriptionFragment(actionId=" + getActionId() + "){"
          + "seatMap=" + getSeatMap()
          + ", seatPassenger=" + getSeatPassenger()
          + ", travelClassName=" + getTravelClassName()
          + "}";
    }
  }

  /**
   * Unlike the seat description directions this one is mutable: two setters add optional entries
   * after construction and return this for chaining.
   */
  public static class OpenCheckout implements NavDirections {
    /**
     * Starts with the five required keys; selectedOneUpgrade and travelClass appear only after
     * their setters run, and a setter called with null still adds its key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores arguments in parameter order; the first null throws IllegalArgumentException naming
     * that argument, before later ones are checked.
     */
    @SuppressWarnings("unchecked")
    private OpenCheckout(@NonNull OrderId orderId, @NonNull CreditCardPaymentData paymentData,
        @NonNull PaymentMethod paymentMethod, @NonNull ItemsForCheckout selectedData,
        @NonNull CheckoutOrigin originScreen) {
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

    /**
     * Stores the value even when null, which makes the key present; a later call replaces the
     * earlier value. Returning the same instance lets the directions be built in one chained
     * expression.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public OpenCheckout setSelectedOneUpgrade(@Nullable ClassUpgradeUiModel selectedOneUpgrade) {
      this.arguments.put("selectedOneUpgrade", selectedOneUpgrade);
      return this;
    }

    /**
     * Same contract as setSelectedOneUpgrade: null is stored as a present key, and repeated calls
     * keep only the last value.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public OpenCheckout setTravelClass(@Nullable String travelClass) {
      this.arguments.put("travelClass", travelClass);
      return this;
    }

    /**
     * Builds a new Bundle on each call, so values changed through the setters show up the next
     * time it is called. The two optional keys are written even when unset, with a null value.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("orderId")) {
        OrderId orderId = (OrderId) arguments.get("orderId");
        if (Parcelable.class.isAssignableFrom(OrderId.class) || orderId == null) {
          __outBundle.putParcelable("orderId", Parcelable.class.cast(orderId));
        } else if (Serializable.class.isAssignableFrom(OrderId.class)) {
          __outBundle.putSerializable("orderId", Serializable.class.cast(orderId));
        } else {
          throw new UnsupportedOperationException(OrderId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("paymentData")) {
        CreditCardPaymentData paymentData = (CreditCardPaymentData) arguments.get("paymentData");
        if (Parcelable.class.isAssignableFrom(CreditCardPaymentData.class) || paymentData == null) {
          __outBundle.putParcelable("paymentData", Parcelable.class.cast(paymentData));
        } else if (Serializable.class.isAssignableFrom(CreditCardPaymentData.class)) {
          __outBundle.putSerializable("paymentData", Serializable.class.cast(paymentData));
        } else {
          throw new UnsupportedOperationException(CreditCardPaymentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("paymentMethod")) {
        PaymentMethod paymentMethod = (PaymentMethod) arguments.get("paymentMethod");
        if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || paymentMethod == null) {
          __outBundle.putParcelable("paymentMethod", Parcelable.class.cast(paymentMethod));
        } else if (Serializable.class.isAssignableFrom(PaymentMethod.class)) {
          __outBundle.putSerializable("paymentMethod", Serializable.class.cast(paymentMethod));
        } else {
          throw new UnsupportedOperationException(PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("selectedOneUpgrade")) {
        ClassUpgradeUiModel selectedOneUpgrade = (ClassUpgradeUiModel) arguments.get("selectedOneUpgrade");
        if (Parcelable.class.isAssignableFrom(ClassUpgradeUiModel.class) || selectedOneUpgrade == null) {
          __outBundle.putParcelable("selectedOneUpgrade", Parcelable.class.cast(selectedOneUpgrade));
        } else if (Serializable.class.isAssignableFrom(ClassUpgradeUiModel.class)) {
          __outBundle.putSerializable("selectedOneUpgrade", Serializable.class.cast(selectedOneUpgrade));
        } else {
          throw new UnsupportedOperationException(ClassUpgradeUiModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no upgrade set, the key is still written with a null value, so a reader of the
        // Bundle finds the key present either way.
        __outBundle.putSerializable("selectedOneUpgrade", null);
      }
      if (arguments.containsKey("selectedData")) {
        ItemsForCheckout selectedData = (ItemsForCheckout) arguments.get("selectedData");
        if (Parcelable.class.isAssignableFrom(ItemsForCheckout.class) || selectedData == null) {
          __outBundle.putParcelable("selectedData", Parcelable.class.cast(selectedData));
        } else if (Serializable.class.isAssignableFrom(ItemsForCheckout.class)) {
          __outBundle.putSerializable("selectedData", Serializable.class.cast(selectedData));
        } else {
          throw new UnsupportedOperationException(ItemsForCheckout.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("travelClass")) {
        String travelClass = (String) arguments.get("travelClass");
        __outBundle.putString("travelClass", travelClass);
      } else {
        // Same default as the upgrade: the travel class key is always in the Bundle, null when the
        // setter was never called.
        __outBundle.putString("travelClass", null);
      }
      if (arguments.containsKey("originScreen")) {
        CheckoutOrigin originScreen = (CheckoutOrigin) arguments.get("originScreen");
        if (Parcelable.class.isAssignableFrom(CheckoutOrigin.class) || originScreen == null) {
          __outBundle.putParcelable("originScreen", Parcelable.class.cast(originScreen));
        } else if (Serializable.class.isAssignableFrom(CheckoutOrigin.class)) {
          __outBundle.putSerializable("originScreen", Serializable.class.cast(originScreen));
        } else {
          throw new UnsupportedOperationException(CheckoutOrigin.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.openCheckout;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public OrderId getOrderId() {
      return (OrderId) arguments.get("orderId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CreditCardPaymentData getPaymentData() {
      return (CreditCardPaymentData) arguments.get("paymentData");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PaymentMethod getPaymentMethod() {
      return (PaymentMethod) arguments.get("paymentMethod");
    }

    /**
     * Returns null both when the setter was never called and when it was called with null; equals
     * tells these apart through key presence, this getter does not.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public ClassUpgradeUiModel getSelectedOneUpgrade() {
      return (ClassUpgradeUiModel) arguments.get("selectedOneUpgrade");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ItemsForCheckout getSelectedData() {
      return (ItemsForCheckout) arguments.get("selectedData");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getTravelClass() {
      return (String) arguments.get("travelClass");
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
      // Here the presence check matters: an object whose setter was called with null and one that
      // never called it read the same through the getter but are not equal.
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
      // Strings compare by content, so two distinct String objects with the same characters count
      // as equal.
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

    /**
     * An unset optional and one set to null both contribute 0, so such a pair hashes alike even
     * though equals separates them by key presence; equal hashes for unequal objects are allowed.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
      result = 31 * result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
      result = 31 * result + (getSelectedOneUpgrade() != null ? getSelectedOneUpgrade().hashCode() : 0);
      result = 31 * result + (getSelectedData() != null ? getSelectedData().hashCode() : 0);
      result = 31 * result + (getTravelClass() != null ? getTravelClass().hashCode() : 0);
      result = 31 * result + (getOriginScreen() != null ? getOriginScreen().hashCode() : 0);
      // Adding the constant id shifts every hash of this type by the same amount, so it does not
      // change which instances collide with each other.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists every argument including unset optionals, which print as null, so the text does not
     * show whether a setter was called.
     */
    @Override
    public String toString() {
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
}
