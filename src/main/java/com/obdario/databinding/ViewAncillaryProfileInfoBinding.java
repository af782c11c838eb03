/*
 * Keeps direct references to the image, headers, prices and separator of the profile-info layout.
 * inflate puts the layout's views into the caller's parent and then binds that parent. bind looks
 * up every required child by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws with the resource name of the first id that failed. The constructor is
 * private, so bind is the only way instances are made.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.imageview.HeightAdjustingImageView;

public final class ViewAncillaryProfileInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View currencyPointsSeparator;

  @NonNull
  public final HeightAdjustingImageView image;

  @NonNull
  public final TextView moneyStartingHeader;

  @NonNull
  public final TextView pointsHeader;

  @NonNull
  public final TextView pointsPrice;

  @NonNull
  public final TextView priceCurrency;

  @NonNull
  public final TextView priceMoney;

  @NonNull
  public final ConstraintLayout pricesLayout;

  private ViewAncillaryProfileInfoBinding(@NonNull View rootView,
      @NonNull View currencyPointsSeparator, @NonNull HeightAdjustingImageView image,
      @NonNull TextView moneyStartingHeader, @NonNull TextView pointsHeader,
      @NonNull TextView pointsPrice, @NonNull TextView priceCurrency,
      @NonNull TextView priceMoney, @NonNull ConstraintLayout pricesLayout) {
    this.rootView = rootView;
    this.currencyPointsSeparator = currencyPointsSeparator;
    this.image = image;
    this.moneyStartingHeader = moneyStartingHeader;
    this.pointsHeader = pointsHeader;
    this.pointsPrice = pointsPrice;
    this.priceCurrency = priceCurrency;
    this.priceMoney = priceMoney;
    this.pricesLayout = pricesLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAncillaryProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at runtime, so this check gives a clear
    // "parent" exception before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this overload attaches the inflated views to it; parent is then
    // used as the root for bind.
    inflater.inflate(R.layout.view_ancillary_profile_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAncillaryProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the id that was not found; for
    // example, if only priceMoney is absent, every earlier lookup succeeds and id ends as
    // R.id.priceMoney.
    missingId: {
      id = R.id.currencyPointsSeparator;
      View currencyPointsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (currencyPointsSeparator == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id of another class would raise ClassCastException here instead of the
      // missing-id exception.
      HeightAdjustingImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.moneyStartingHeader;
      TextView moneyStartingHeader = ViewBindings.findChildViewById(rootView, id);
      if (moneyStartingHeader == null) {
        break missingId;
      }

      id = R.id.pointsHeader;
      TextView pointsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointsHeader == null) {
        break missingId;
      }

      id = R.id.pointsPrice;
      TextView pointsPrice = ViewBindings.findChildViewById(rootView, id);
      if (pointsPrice == null) {
        break missingId;
      }

      id = R.id.priceCurrency;
      TextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrency == null) {
        break missingId;
      }

      id = R.id.priceMoney;
      TextView priceMoney = ViewBindings.findChildViewById(rootView, id);
      if (priceMoney == null) {
        break missingId;
      }

      id = R.id.pricesLayout;
      ConstraintLayout pricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesLayout == null) {
        break missingId;
      }

      return new ViewAncillaryProfileInfoBinding(rootView, currencyPointsSeparator, image,
          moneyStartingHeader, pointsHeader, pointsPrice, priceCurrency, priceMoney, pricesLayout);
    }
    // The resource name makes the message point at the layout entry by name, e.g. the pricesLayout
    // id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
