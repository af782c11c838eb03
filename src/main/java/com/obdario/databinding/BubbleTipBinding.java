/*
 * Binds a seat tooltip layout whose views are inflated straight into a caller-supplied parent,
 * which then serves as the binding's root. inflate requires that parent, adds the layout's views
 * to it and binds against the parent. bind resolves the bubble container, a press indicator and
 * three seat text views, and stores them with the root unchanged.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class BubbleTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout bubbleTip;

  @NonNull
  public final View pressIndicator;

  @NonNull
  public final TextView seatNumber;

  @NonNull
  public final TextView seatPrice;

  @NonNull
  public final TextView seatType;

  private BubbleTipBinding(@NonNull View rootView, @NonNull RelativeLayout bubbleTip,
      @NonNull View pressIndicator, @NonNull TextView seatNumber, @NonNull TextView seatPrice,
      @NonNull TextView seatType) {
    this.rootView = rootView;
    this.bubbleTip = bubbleTip;
    this.pressIndicator = pressIndicator;
    this.seatNumber = seatNumber;
    this.seatPrice = seatPrice;
    this.seatType = seatType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are added to it directly and it becomes
    // the root. A null parent is rejected here, before inflation, with an exception naming
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the return value is not kept; the views are
    // found again by binding the parent.
    inflater.inflate(R.layout.bubble_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static BubbleTipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.bubbleTip;
      RelativeLayout bubbleTip = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTip == null) {
        break missingId;
      }

      id = R.id.pressIndicator;
      View pressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pressIndicator == null) {
        break missingId;
      }

      id = R.id.seatNumber;
      TextView seatNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatNumber == null) {
        break missingId;
      }

      id = R.id.seatPrice;
      TextView seatPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatPrice == null) {
        break missingId;
      }

      id = R.id.seatType;
      TextView seatType = ViewBindings.findChildViewById(rootView, id);
      if (seatType == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so bind accepts any view type that holds
      // these five IDs.
      return new BubbleTipBinding(rootView, bubbleTip, pressIndicator, seatNumber, seatPrice,
          seatType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
