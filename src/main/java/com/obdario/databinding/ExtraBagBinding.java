/*
 * Binds the extra bag screen, whose RelativeLayout root holds baggage allowance texts and labels,
 * a hero banner, a per-flight list container, a flight stripe, a payment view and a loading
 * overlay. Either inflate overload builds the tree and passes its root to bind. bind resolves
 * sixteen IDs in a fixed order and throws a NullPointerException that names the first missing one.
 * The returned binding keeps the root for getRoot and exposes nine of the views as fields.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.AncillaryImageHeroInfo;
import com.obdario.widget.FlightStripe;
import com.obdario.widget.IconLabel;
import com.obdario.widget.LoadingOverlay;
import com.obdario.ui.common.widgets.payment.PaymentView;

public final class ExtraBagBinding {
  /**
   * Kept only so that getRoot can return it; every public field below is found beneath this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carryOnBags;

  @NonNull
  public final TextView checkedBags;

  @NonNull
  public final AncillaryImageHeroInfo extraBagBannerInfo;

  @NonNull
  public final LinearLayout extraBagFlightList;

  @NonNull
  public final LoadingOverlay extraBagLoadingOverlay;

  @NonNull
  public final FlightStripe flightStripe;

  @NonNull
  public final IconLabel maxWeightLabel;

  @NonNull
  public final PaymentView paymentView;

  @NonNull
  public final TextView sportsEquipment;

  private ExtraBagBinding(@NonNull RelativeLayout rootView,
      @NonNull IconLabel baggageSustainabilityInfo, @NonNull TextView carryOnBags,
      @NonNull TextView checkedBags, @NonNull AncillaryImageHeroInfo extraBagBannerInfo,
      @NonNull LinearLayout extraBagFlightList, @NonNull LoadingOverlay extraBagLoadingOverlay,
      @NonNull ScrollView extraBagScrollView, @NonNull TextView extraBagTitle,
      @NonNull FlightStripe flightStripe, @NonNull IconLabel maxWeightLabel,
      @NonNull IconLabel measurementsLabel, @NonNull PaymentView paymentView,
      @NonNull IconLabel specialBaggageLabel, @NonNull TextView sportsEquipment,
      @NonNull TextView tvMoreInfo) {
    this.rootView = rootView;
    this.carryOnBags = carryOnBags;
    this.checkedBags = checkedBags;
    this.extraBagBannerInfo = extraBagBannerInfo;
    this.extraBagFlightList = extraBagFlightList;
    this.extraBagLoadingOverlay = extraBagLoadingOverlay;
    this.flightStripe = flightStripe;
    this.maxWeightLabel = maxWeightLabel;
    this.paymentView = paymentView;
    this.sportsEquipment = sportsEquipment;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no parent layout params
    // until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params to the root, while
    // inflate still returns that root, which is what bind needs.
    View root = inflater.inflate(R.layout.extra_bag, parent, false);
    // A true flag with a null parent fails inside addView with a NullPointerException, so callers
    // that pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraBagBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Each miss jumps past the constructor to the throw. For example, if every view is present
    // except measurementsLabel, ten lookups succeed and the message names measurementsLabel.
    missingId: {
      id = R.id.baggageSustainabilityInfo;
      IconLabel baggageSustainabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (baggageSustainabilityInfo == null) {
        break missingId;
      }

      id = R.id.carryOnBags;
      TextView carryOnBags = ViewBindings.findChildViewById(rootView, id);
      if (carryOnBags == null) {
        break missingId;
      }

      id = R.id.checkedBags;
      TextView checkedBags = ViewBindings.findChildViewById(rootView, id);
      if (checkedBags == null) {
        break missingId;
      }

      id = R.id.extraBagBannerInfo;
      AncillaryImageHeroInfo extraBagBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraBagBannerInfo == null) {
        break missingId;
      }

      id = R.id.extraBagFlightList;
      LinearLayout extraBagFlightList = ViewBindings.findChildViewById(rootView, id);
      if (extraBagFlightList == null) {
        break missingId;
      }

      id = R.id.extraBagLoadingOverlay;
      LoadingOverlay extraBagLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (extraBagLoadingOverlay == null) {
        break missingId;
      }

      // The resource ID here is extra_bag_scroll_view while the local is extraBagScrollView. A
      // rename in the layout must therefore match this snake_case ID, not the camelCase name.
      id = R.id.extra_bag_scroll_view;
      ScrollView extraBagScrollView = ViewBindings.findChildViewById(rootView, id);
      if (extraBagScrollView == null) {
        break missingId;
      }

      id = R.id.extraBagTitle;
      TextView extraBagTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraBagTitle == null) {
        break missingId;
      }

      id = R.id.flightStripe;
      FlightStripe flightStripe = ViewBindings.findChildViewById(rootView, id);
      if (flightStripe == null) {
        break missingId;
      }

      id = R.id.maxWeightLabel;
      IconLabel maxWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxWeightLabel == null) {
        break missingId;
      }

      id = R.id.measurementsLabel;
      IconLabel measurementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (measurementsLabel == null) {
        break missingId;
      }

      id = R.id.paymentView;
      PaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.specialBaggageLabel;
      IconLabel specialBaggageLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialBaggageLabel == null) {
        break missingId;
      }

      id = R.id.sportsEquipment;
      TextView sportsEquipment = ViewBindings.findChildViewById(rootView, id);
      if (sportsEquipment == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, both for this cast and for the return type of getRoot.
      return new ExtraBagBinding((RelativeLayout) rootView, baggageSustainabilityInfo, carryOnBags,
          checkedBags, extraBagBannerInfo, extraBagFlightList, extraBagLoadingOverlay,
          extraBagScrollView, extraBagTitle, flightStripe, maxWeightLabel, measurementsLabel,
          paymentView, specialBaggageLabel, sportsEquipment, tvMoreInfo);
    }
    // The message uses the resource name of id, so it identifies the missing view by its layout ID
    // rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
