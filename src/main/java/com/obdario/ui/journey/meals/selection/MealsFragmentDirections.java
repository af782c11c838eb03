/*
 * Builds the two navigation requests leaving the meal selection screen: one to a single meal's
 * details and one to checkout. Each static factory hands its values to an action object that
 * checks them for null, keeps them in a map, reports its graph action id and turns the map into a
 * Bundle when the navigator calls getArguments. The checkout action also takes an optional travel
 * class through a chained setter, which has to run before navigation for the value to reach the
 * Bundle. Both actions compare and hash by their arguments plus action id, so equal requests made
 * twice are equal objects.
 */
package com.obdario.ui.journey.meals.selection;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.obdario.R;
import com.obdario.analytics.CheckoutOrigin;
import com.obdario.domain.journey.preordermeal.model.Meal;
import com.obdario.domain.order.model.OrderId;
import com.obdario.ui.common.widgets.payment.PaymentMethod;
import com.obdario.ui.journey.checkout.CreditCardPaymentData;
import com.obdario.ui.journey.checkout.ItemsForCheckout;
import com.obdario.ui.journey.upgrade.model.ClassUpgradeUiModel;
import java.io.Serializable;
import java.util.HashMap;

public class MealsFragmentDirections {
  private MealsFragmentDirections() {
  }

  @NonNull
  public static OpenMealDetails openMealDetails(@NonNull Meal meal) {
    // Only path to OpenMealDetails, whose constructor is private.
    return new OpenMealDetails(meal);
  }

  public static class OpenMealDetails implements NavDirections {
    /**
     * Filled with "meal" by the constructor and never changed, so getMeal always has a value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private OpenMealDetails(@NonNull Meal meal) {
      // @NonNull is only an annotation in Java; this check is what actually stops a null meal.
      if (meal == null) {
        throw new IllegalArgumentException("Argument \"meal\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("meal", meal);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("meal")) {
        Meal meal = (Meal) arguments.get("meal");
        // Class-level check: Parcelable wins over Serializable, and the else branch throws only
        // when Meal implements neither.
        if (Parcelable.class.isAssignableFrom(Meal.class) || meal == null) {
          __result.putParcelable("meal", Parcelable.class.cast(meal));
        } else if (Serializable.class.isAssignableFrom(Meal.class)) {
          __result.putSerializable("meal", Serializable.class.cast(meal));
        } else {
          throw new UnsupportedOperationException(Meal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The graph action this request follows; included in equals and hashCode.
      return R.id.openMealDetails;
    }

    @NonNull
    public Meal getMeal() {
      return (Meal) arguments.get("meal");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      OpenMealDetails that = (OpenMealDetails) object;
      // Presence of the key is compared first, then the values with null-aware equals.
      if (arguments.containsKey("meal") != that.arguments.containsKey("meal")) {
        return false;
      }
      if (getMeal() != null ? !getMeal().equals(that.getMeal()) : that.getMeal() != null) {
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
      result = 31 * result + (getMeal() != null ? getMeal().hashCode() : 0);
      // Meal hash 4 gives 31*(31*1+4) + action id = 1085 + action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and then the meal through Meal.toString.
      return "OpenMealDetails(actionId=" + getActionId() + "){"
          + "meal=" + getMeal()
          + "}";
    }
  }

  /**
   * All five values are required; the optional travelClass is added afterwards with setTravelClass
   * on the returned object.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static OpenCheckout openCheckout(@NonNull OrderId orderId,
      @NonNull CreditCardPaymentData paymentData, @NonNull PaymentMethod paymentMethod,
      @NonNull ItemsForCheckout selectedData, @NonNull CheckoutOrigin originScreen) {
    return new OpenCheckout(orderId, paymentData, paymentMethod, selectedData, originScreen);
  }
  public static class OpenCheckout implements NavDirections {
    /**
     * Holds the five required entries from the constructor plus travelClass once setTravelClass
     * has been called.
     */
    private final HashMap arguments = new HashMap();

    private OpenCheckout(@NonNull OrderId orderId, @NonNull CreditCardPaymentData paymentData,
        @NonNull PaymentMethod paymentMethod, @NonNull ItemsForCheckout selectedData,
        @NonNull CheckoutOrigin originScreen) {
      // Values are checked and stored in parameter order, so the first null in that order is the
      // one named in the exception, and no instance escapes with a missing required value.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public OpenCheckout setTravelClass(@Nullable String travelClass) {
      // Stores even a null value, which makes the key present; this matters for equals below but
      // not for the Bundle, where an unset travel class is written as null too.
      this.arguments.put("travelClass", travelClass);
      // Returns this so the call can be chained onto openCheckout(...).
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so a later setTravelClass is reflected the next time
      // the navigator asks.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        OrderId orderId = (OrderId) arguments.get("orderId");
        // Each typed value follows the same rule: Parcelable if its class implements it, else
        // Serializable, else an UnsupportedOperationException naming the class.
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
      // selectedOneUpgrade is read from the map like the other values, but when the key is absent
      // an explicit null entry is written instead of leaving the key out.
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
        // A null put still creates the key, so the receiving side finds selectedOneUpgrade present
        // with a null value.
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
      // travelClass is a plain String and needs no interface check.
      if (arguments.containsKey("travelClass")) {
        String travelClass = (String) arguments.get("travelClass");
        __result.putString("travelClass", travelClass);
      } else {
        // Without setTravelClass the Bundle still gets the key, with a null string.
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
    public int getActionId() {
      // The graph action taking this request to checkout; equals and hashCode use it.
      return R.id.openCheckout;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderId getOrderId() {
      // Non-null for any instance, since the constructor refuses null for this key; the same holds
      // for the other @NonNull getters.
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
      return (ClassUpgradeUiModel) arguments.get("selectedOneUpgrade");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemsForCheckout getSelectedData() {
      return (ItemsForCheckout) arguments.get("selectedData");
    }

    /**
     * Null both when setTravelClass was never called and when it was called with null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getTravelClass() {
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
      // For every argument, presence is compared before value with null-aware equals.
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
      // Because presence counts, an action after setTravelClass(null) does not equal one where the
      // setter was never called, although both give the same Bundle and the same hash.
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
      // Checked last; for two OpenCheckout objects it is always the same id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Seven values then the action id are folded in a fixed order with multiplier 31, absent or
      // null values counting as 0; changing the order changes every hash but keeps equal objects
      // hashing alike.
      int result = 1;
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
      result = 31 * result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
      result = 31 * result + (getSelectedOneUpgrade() != null ? getSelectedOneUpgrade().hashCode() : 0);
      result = 31 * result + (getSelectedData() != null ? getSelectedData().hashCode() : 0);
      result = 31 * result + (getTravelClass() != null ? getTravelClass().hashCode() : 0);
      result = 31 * result + (getOriginScreen() != null ? getOriginScreen().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists every stored argument and the action id, each through its own toString, with absent
      // values shown as null.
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
