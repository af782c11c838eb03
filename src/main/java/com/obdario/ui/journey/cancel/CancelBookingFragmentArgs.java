/*
 * Pulls a single required OrderId out of a navigation Bundle, rejecting a missing key or a null
 * value, and exposes it through getOrderId. Equality, hashing and the text form all derive from
 * that one value.
 */
package com.obdario.ui.journey.cancel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.obdario.domain.order.model.OrderId;

import java.io.Serializable;
import java.util.HashMap;

public class CancelBookingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * This constructor is private and the nested Builder is empty, so fromBundle is the only way to
   * get an instance, and each instance holds a non-null orderId.
   */
  private CancelBookingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CancelBookingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CancelBookingFragmentArgs __result = new CancelBookingFragmentArgs();
    bundle.setClassLoader(CancelBookingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      // Checked at run time: if OrderId implemented neither Parcelable nor Serializable, a present
      // key would still end in UnsupportedOperationException rather than a read.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public OrderId getOrderId() {
    return (OrderId) arguments.get("orderId");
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
    CancelBookingFragmentArgs that = (CancelBookingFragmentArgs) object;
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    // Delegates to OrderId.equals, so equality of two holders is only as strict as that type's own
    // equals.
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Worked example: an orderId with hashCode 7 gives 31 * 1 + 7 = 38.
    __result = 31 * __result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "CancelBookingFragmentArgs{"
        + "orderId=" + getOrderId()
        + "}";
  }

  public static final class Builder {
  }
}
