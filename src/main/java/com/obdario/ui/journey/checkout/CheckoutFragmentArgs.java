/*
 * Unpacks seven navigation arguments from a Bundle: orderId, paymentData, paymentMethod, an
 * optional selectedOneUpgrade, selectedData, an optional travelClass string and originScreen.
 * fromBundle reads them in that order and throws on the first required one that is missing or
 * null. The two optional ones are stored as null when their key is absent. Every value lands in
 * one shared map under its bundle key, and each getter, equals, hashCode and toString read it back
 * from there.
 */
package com.obdario.ui.journey.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.analytics.CheckoutOrigin;
import com.obdario.domain.order.model.OrderId;
import com.obdario.ui.common.widgets.payment.PaymentMethod;
import com.obdario.ui.journey.upgrade.model.ClassUpgradeUiModel;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutFragmentArgs implements NavArgs {
  /**
   * After a successful fromBundle the map has all seven keys. Only selectedOneUpgrade and
   * travelClass may map to null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * This constructor is private and Builder is empty, so fromBundle is the only source of
   * instances.
   */
  private CheckoutFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CheckoutFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckoutFragmentArgs __result = new CheckoutFragmentArgs();
    // Set before any read so the app-defined Parcelable or Serializable classes among these
    // arguments can be rebuilt.
    bundle.setClassLoader(CheckoutFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      if (Parcelable.class.isAssignableFrom(OrderId.class) || Serializable.class.isAssignableFrom(OrderId.class)) {
        OrderId orderId = (OrderId) bundle.get("orderId");
        if (orderId == null) {
          throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("orderId", orderId);
      } else {
        throw new UnsupportedOperationException(OrderId.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    // Checked only after orderId succeeded, so a bundle missing both orderId and paymentData
    // reports orderId.
    if (bundle.containsKey("paymentData")) {
      if (Parcelable.class.isAssignableFrom(CreditCardPaymentData.class) || Serializable.class.isAssignableFrom(CreditCardPaymentData.class)) {
        // A value of another type under paymentData ends in ClassCastException from this cast,
        // before the null check runs.
        CreditCardPaymentData paymentData = (CreditCardPaymentData) bundle.get("paymentData");
        if (paymentData == null) {
          throw new IllegalArgumentException("Argument \"paymentData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("paymentData", paymentData);
      } else {
        throw new UnsupportedOperationException(CreditCardPaymentData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"paymentData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentMethod")) {
      if (Parcelable.class.isAssignableFrom(PaymentMethod.class) || Serializable.class.isAssignableFrom(PaymentMethod.class)) {
        PaymentMethod paymentMethod = (PaymentMethod) bundle.get("paymentMethod");
        if (paymentMethod == null) {
          throw new IllegalArgumentException("Argument \"paymentMethod\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("paymentMethod", paymentMethod);
      } else {
        throw new UnsupportedOperationException(PaymentMethod.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"paymentMethod\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedOneUpgrade")) {
      // Unlike the required arguments, there is no null check here: a present key holding null is
      // accepted and stored as null.
      if (Parcelable.class.isAssignableFrom(ClassUpgradeUiModel.class) || Serializable.class.isAssignableFrom(ClassUpgradeUiModel.class)) {
        ClassUpgradeUiModel selectedOneUpgrade = (ClassUpgradeUiModel) bundle.get("selectedOneUpgrade");
        __result.arguments.put("selectedOneUpgrade", selectedOneUpgrade);
      } else {
        throw new UnsupportedOperationException(ClassUpgradeUiModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key still inserts an entry, so containsKey is true for this name on every
      // instance and getSelectedOneUpgrade returns null.
      __result.arguments.put("selectedOneUpgrade", null);
    }
    if (bundle.containsKey("selectedData")) {
      if (Parcelable.class.isAssignableFrom(ItemsForCheckout.class) || Serializable.class.isAssignableFrom(ItemsForCheckout.class)) {
        // selectedData is required like orderId: a missing key or a null value both throw
        // IllegalArgumentException.
        ItemsForCheckout selectedData = (ItemsForCheckout) bundle.get("selectedData");
        if (selectedData == null) {
          throw new IllegalArgumentException("Argument \"selectedData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectedData", selectedData);
      } else {
        throw new UnsupportedOperationException(ItemsForCheckout.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("travelClass")) {
      String travelClass;
      // Bundle.getString returns null when the stored value is not a String, so a wrongly typed
      // value becomes null instead of an error.
      travelClass = bundle.getString("travelClass");
      __result.arguments.put("travelClass", travelClass);
    } else {
      // As with selectedOneUpgrade, an absent travelClass is stored as an explicit null entry.
      __result.arguments.put("travelClass", null);
    }
    // This is the last check, and every earlier required argument has already passed, so any
    // failure here comes from originScreen alone.
    if (bundle.containsKey("originScreen")) {
      if (Parcelable.class.isAssignableFrom(CheckoutOrigin.class) || Serializable.class.isAssignableFrom(CheckoutOrigin.class)) {
        CheckoutOrigin originScreen = (CheckoutOrigin) bundle.get("originScreen");
        if (originScreen == null) {
          throw new IllegalArgumentException("Argument \"originScreen\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("originScreen", originScreen);
      } else {
        throw new UnsupportedOperationException(CheckoutOrigin.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"originScreen\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public OrderId getOrderId() {
    return (OrderId) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  public CreditCardPaymentData getPaymentData() {
    return (CreditCardPaymentData) arguments.get("paymentData");
  }

  @SuppressWarnings("unchecked")
  public PaymentMethod getPaymentMethod() {
    return (PaymentMethod) arguments.get("paymentMethod");
  }

  @SuppressWarnings("unchecked")
  public ClassUpgradeUiModel getSelectedOneUpgrade() {
    return (ClassUpgradeUiModel) arguments.get("selectedOneUpgrade");
  }

  @SuppressWarnings("unchecked")
  public ItemsForCheckout getSelectedData() {
    return (ItemsForCheckout) arguments.get("selectedData");
  }

  @SuppressWarnings("unchecked")
  public String getTravelClass() {
    return (String) arguments.get("travelClass");
  }

  @SuppressWarnings("unchecked")
  public CheckoutOrigin getOriginScreen() {
    // Never null on an instance from fromBundle, since originScreen is required and null-checked.
    return (CheckoutOrigin) arguments.get("originScreen");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CheckoutFragmentArgs that = (CheckoutFragmentArgs) object;
    // Because fromBundle fills all seven keys, these presence checks always agree between
    // instances it built. Only the value comparisons can fail.
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("paymentData") != that.arguments.containsKey("paymentData")) {
      return false;
    }
    // Compares with CreditCardPaymentData's own equals, so holder equality is only as strict as
    // that method.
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
    if (arguments.containsKey("travelClass") != that.arguments.containsKey("travelClass")) {
      return false;
    }
    // Uses String.equals, so the travel class comparison is case-sensitive, and two null values
    // count as equal.
    if (getTravelClass() != null ? !getTravelClass().equals(that.getTravelClass()) : that.getTravelClass() != null) {
      return false;
    }
    if (arguments.containsKey("originScreen") != that.arguments.containsKey("originScreen")) {
      return false;
    }
    if (getOriginScreen() != null ? !getOriginScreen().equals(that.getOriginScreen()) : that.getOriginScreen() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // There are seven steps of 31 * result + hash in the fixed field order. With every hash taken
    // as 0, the result walks 1, 31, 961, 29791, 923521, 28629151, 887503681 and then overflows to
    // 1742810335.
    __result = 31 * __result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    __result = 31 * __result + (getPaymentData() != null ? getPaymentData().hashCode() : 0);
    __result = 31 * __result + (getPaymentMethod() != null ? getPaymentMethod().hashCode() : 0);
    // A null upgrade contributes 0 at this step, so an absent upgrade and a null upgrade hash the
    // same, just as they compare equal.
    __result = 31 * __result + (getSelectedOneUpgrade() != null ? getSelectedOneUpgrade().hashCode() : 0);
    __result = 31 * __result + (getSelectedData() != null ? getSelectedData().hashCode() : 0);
    __result = 31 * __result + (getTravelClass() != null ? getTravelClass().hashCode() : 0);
    __result = 31 * __result + (getOriginScreen() != null ? getOriginScreen().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    // Every value is rendered through string concatenation, so nulls print as null and the rest
    // use their own toString.
    return "CheckoutFragmentArgs{"
        + "orderId=" + getOrderId()
        + ", paymentData=" + getPaymentData()
        + ", paymentMethod=" + getPaymentMethod()
        + ", selectedOneUpgrade=" + getSelectedOneUpgrade()
        + ", selectedData=" + getSelectedData()
        + ", travelClass=" + getTravelClass()
        + ", originScreen=" + getOriginScreen()
        + "}";
  }

  /**
   * Empty, so it gives callers no alternative to fromBundle.
   */
  public static final class Builder {
  }
}
