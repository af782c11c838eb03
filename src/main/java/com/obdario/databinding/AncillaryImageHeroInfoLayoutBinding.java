/*
 * Holds typed references to the views of the ancillary_image_hero_info_layout layout: an image,
 * price and points text, and a separator. Unlike the other holders, inflate always adds the layout
 * to a given parent and binds against that parent. bind checks eight views by id and throws at the
 * first one it cannot find. The root is kept as a plain View, so no particular root type is
 * required.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.HeightAdjustingImageView;

import java.util.Objects;

public final class AncillaryImageHeroInfoLayoutBinding {
  @NonNull
  public final HeightAdjustingImageView ancillaryImage;

  @NonNull
  public final View currencyPointsSeparator;

  @NonNull
  public final ConstraintLayout pricesLayout;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvObdarioPointsPriceText;

  @NonNull
  public final TextView tvPointsPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStartingText;

  /**
   * Private, so an instance exists only after bind has found all eight views, which keeps every
   * field non-null.
   */
  private AncillaryImageHeroInfoLayoutBinding(@NonNull View rootView,
      @NonNull HeightAdjustingImageView ancillaryImage, @NonNull View currencyPointsSeparator,
      @NonNull ConstraintLayout pricesLayout, @NonNull TextView tvCurrency,
      @NonNull TextView tvObdarioPointsPriceText, @NonNull TextView tvPointsPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvStartingText) {
    this.ancillaryImage = ancillaryImage;
    this.currencyPointsSeparator = currencyPointsSeparator;
    this.pricesLayout = pricesLayout;
    this.tvCurrency = tvCurrency;
    this.tvObdarioPointsPriceText = tvObdarioPointsPriceText;
    this.tvPointsPrice = tvPointsPrice;
    this.tvPrice = tvPrice;
    this.tvStartingText = tvStartingText;
  }

  @NonNull
  public static AncillaryImageHeroInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent right away with a NullPointerException whose message is "parent",
    // before anything is inflated; this method has no detached mode.
    Objects.requireNonNull(parent, "parent");
    // The layout's views are attached straight to parent, so parent is the bound root.
    inflater.inflate(R.layout.ancillary_image_hero_info_layout, parent);
    // Because the views now sit under parent, bind searches from parent. Any views that parent
    // already held stay where they are.
    return bind(parent);
  }

  @NonNull
  public static AncillaryImageHeroInfoLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, a missing
      // tvPointsPrice lets the first five lookups succeed, leaves id at R.id.tvPointsPrice, and
      // jumps to the throw.
      id = R.id.ancillaryImage;
      HeightAdjustingImageView ancillaryImage = ViewBindings.findChildViewById(rootView, id);
      if (ancillaryImage == null) {
        break missingId;
      }

      id = R.id.currencyPointsSeparator;
      View currencyPointsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (currencyPointsSeparator == null) {
        break missingId;
      }

      id = R.id.pricesLayout;
      ConstraintLayout pricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesLayout == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvObdarioPointsPriceText;
      TextView tvObdarioPointsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvObdarioPointsPriceText == null) {
        break missingId;
      }

      id = R.id.tvPointsPrice;
      TextView tvPointsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStartingText;
      TextView tvStartingText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingText == null) {
        break missingId;
      }

      // rootView is passed as is, without a cast, which is why bind accepts any View that contains
      // the eight ids.
      return new AncillaryImageHeroInfoLayoutBinding(rootView, ancillaryImage, currencyPointsSeparator,
          pricesLayout, tvCurrency, tvObdarioPointsPriceText, tvPointsPrice, tvPrice, tvStartingText
      );
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
