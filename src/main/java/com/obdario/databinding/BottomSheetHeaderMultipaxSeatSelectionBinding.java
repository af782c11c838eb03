/*
 * Binds the bottom_sheet_header_multipax_seat_selection layout, inflated directly into a
 * caller-supplied parent, which then acts as the binding root. bind requires six children: an
 * overlay view, a price FrameLayout and four TextViews for seat id, description, currency price
 * and points price. A missing child makes bind throw with the name of the first one absent.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class BottomSheetHeaderMultipaxSeatSelectionBinding implements ViewBinding {
  /**
   * Held as a plain View because the root is whatever parent was passed in, not a view created
   * from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so only View members are available on the overlay without a cast.
   */
  @NonNull
  public final View hideOverlay;

  @NonNull
  public final FrameLayout priceContainer;

  @NonNull
  public final TextView seatDescriptionTv;

  @NonNull
  public final TextView seatIdTv;

  @NonNull
  public final TextView seatPriceCurrencyTv;

  @NonNull
  public final TextView seatPricePointsTv;

  private BottomSheetHeaderMultipaxSeatSelectionBinding(@NonNull View rootView,
      @NonNull View hideOverlay, @NonNull FrameLayout priceContainer,
      @NonNull TextView seatDescriptionTv, @NonNull TextView seatIdTv,
      @NonNull TextView seatPriceCurrencyTv, @NonNull TextView seatPricePointsTv) {
    this.rootView = rootView;
    this.hideOverlay = hideOverlay;
    this.priceContainer = priceContainer;
    this.seatDescriptionTv = seatDescriptionTv;
    this.seatIdTv = seatIdTv;
    this.seatPriceCurrencyTv = seatPriceCurrencyTv;
    this.seatPricePointsTv = seatPricePointsTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the inflated views go straight into it and it becomes the root.
   */
  @NonNull
  public static BottomSheetHeaderMultipaxSeatSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Annotations do not stop a null at run time, so this check fails fast with the message parent
    // before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the layout's views to parent.
    inflater.inflate(R.layout.bottom_sheet_header_multipax_seat_selection, parent);
    // Binding against parent means the six children are searched among parent's descendants,
    // including any views parent already held.
    return bind(parent);
  }

  @NonNull
  public static BottomSheetHeaderMultipaxSeatSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run hideOverlay, priceContainer, seatDescriptionTv, seatIdTv, seatPriceCurrencyTv,
    // seatPricePointsTv; the first null ends the block.
    missingId: {
      id = R.id.hideOverlay;
      View hideOverlay = ViewBindings.findChildViewById(rootView, id);
      if (hideOverlay == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      FrameLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.seatDescriptionTv;
      TextView seatDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (seatDescriptionTv == null) {
        break missingId;
      }

      id = R.id.seatIdTv;
      TextView seatIdTv = ViewBindings.findChildViewById(rootView, id);
      if (seatIdTv == null) {
        break missingId;
      }

      id = R.id.seatPriceCurrencyTv;
      TextView seatPriceCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (seatPriceCurrencyTv == null) {
        break missingId;
      }

      id = R.id.seatPricePointsTv;
      TextView seatPricePointsTv = ViewBindings.findChildViewById(rootView, id);
      if (seatPricePointsTv == null) {
        break missingId;
      }

      // No cast is done on rootView, so any View that contains the six children is accepted as
      // root.
      return new BottomSheetHeaderMultipaxSeatSelectionBinding(rootView, hideOverlay,
          priceContainer, seatDescriptionTv, seatIdTv, seatPriceCurrencyTv, seatPricePointsTv);
    }
    // Reached only after a break; the message then names the failed id, for example
    // com.obdario:id/seatIdTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
