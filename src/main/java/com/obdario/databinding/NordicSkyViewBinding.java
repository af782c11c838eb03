/*
 * Binds the views of the nordic_sky_view layout to typed fields, so callers can reach them without
 * searching the hierarchy again. inflate creates the layout and hands it to bind; bind can also be
 * called directly on a view that is already inflated. bind casts the root to RelativeLayout and
 * looks up twelve child views in a fixed order. It builds the binding only if every one is found,
 * and otherwise throws naming the first missing id. An instance keeps the root and six of the
 * found views in final fields set once by the constructor.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.AncillaryImageHeroInfo;
import com.obdario.widget.Button;
import com.obdario.widget.IconLabel;
import com.obdario.widget.Label;
import com.obdario.widget.LoadingOverlay;

public final class NordicSkyViewBinding {
  /**
   * The inflated layout root, returned by getRoot; the public fields all point at views below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconLabel nordicSkyBenefitDiscount;

  @NonNull
  public final IconLabel nordicSkyBenefitFlightMap;

  @NonNull
  public final LoadingOverlay nordicSkyLoadingOverlay;

  @NonNull
  public final IconLabel nordicSkyWifiBenefit;

  @NonNull
  public final Button openPortalButton;

  @NonNull
  public final Button openSettingsButton;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private NordicSkyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout freshMealRootContainer,
      @NonNull AncillaryImageHeroInfo nordicSkyBannerInfo,
      @NonNull IconLabel nordicSkyBenefitDiscount, @NonNull IconLabel nordicSkyBenefitFlightMap,
      @NonNull IconLabel nordicSkyBenefitNewspaper,
      @NonNull Label nordicSkyBenefitsDescription, @NonNull Label nordicSkyHeader,
      @NonNull LoadingOverlay nordicSkyLoadingOverlay, @NonNull Label nordicSkyOnBoardWifi,
      @NonNull ScrollView nordicSkyScrollView, @NonNull IconLabel nordicSkyWifiBenefit,
      @NonNull Button openPortalButton, @NonNull Button openSettingsButton) {
    this.rootView = rootView;
    this.nordicSkyBenefitDiscount = nordicSkyBenefitDiscount;
    this.nordicSkyBenefitFlightMap = nordicSkyBenefitFlightMap;
    this.nordicSkyLoadingOverlay = nordicSkyLoadingOverlay;
    this.nordicSkyWifiBenefit = nordicSkyWifiBenefit;
    this.openPortalButton = openPortalButton;
    this.openSettingsButton = openSettingsButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NordicSkyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, and the returned view is the layout
    // root rather than parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.nordic_sky_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws even though the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static NordicSkyViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break out of the labeled block the error path
    // reports exactly the view that failed.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.nordicSkyBannerInfo;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view carries the id.
      AncillaryImageHeroInfo nordicSkyBannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (nordicSkyBannerInfo == null) {
        break missingId;
      }

      id = R.id.nordicSkyBenefitDiscount;
      IconLabel nordicSkyBenefitDiscount = ViewBindings.findChildViewById(rootView, id);
      if (nordicSkyBenefitDiscount == null) {
        break missingId;
      }

      id = R.id.nordicSkyBenefitFlightMap;
      IconLabel nordicSkyBenefitFlightMap = ViewBindings.findChildViewById(rootView, id);
      if (nordicSkyBenefitFlightMap == null) {
        break missingId;
      }

      id = R.id.nordicSkyBenefitNewspaper;
      IconLabel nordicSkyBenefitNewspaper = ViewBindings.findChildViewById(rootView, id);
      if (nordicSkyBenefitNewspaper == null) {
        break missingId;
      }

      id = R.id.nordicSkyBenefitsDescription;
      Label nordicSkyBenefitsDescription = ViewBindings.findChildViewById(rootView, id);
      if (nordicSkyBenefitsDescription == null) {
        break missingId;
      }

      id = R.id.nordicSkyHeader;
      Label nordicSkyHeader = ViewBindings.findChildViewById(rootView, id);
      if (nordicSkyHeader == null) {
        break missingId;
      }

      id = R.id.nordicSkyLoadingOverlay;
      LoadingOverlay nordicSkyLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (nordicSkyLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.nordicSkyOnBoardWifi;
      Label nordicSkyOnBoardWifi = ViewBindings.findChildViewById(rootView, id);
      if (nordicSkyOnBoardWifi == null) {
        break missingId;
      }

      id = R.id.nordic_sky_scroll_view;
      ScrollView nordicSkyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nordicSkyScrollView == null) {
        break missingId;
      }

      id = R.id.nordicSkyWifiBenefit;
      IconLabel nordicSkyWifiBenefit = ViewBindings.findChildViewById(rootView, id);
      if (nordicSkyWifiBenefit == null) {
        break missingId;
      }

      id = R.id.openPortalButton;
      Button openPortalButton = ViewBindings.findChildViewById(rootView, id);
      if (openPortalButton == null) {
        break missingId;
      }

      id = R.id.openSettingsButton;
      Button openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      // rootView1 fills both the root parameter and the container parameter.
      return new NordicSkyViewBinding(rootView1, rootView1, nordicSkyBannerInfo,
          nordicSkyBenefitDiscount, nordicSkyBenefitFlightMap, nordicSkyBenefitNewspaper,
          nordicSkyBenefitsDescription, nordicSkyHeader, nordicSkyLoadingOverlay,
          nordicSkyOnBoardWifi, nordicSkyScrollView, nordicSkyWifiBenefit, openPortalButton,
          openSettingsButton);
    }
    // Reached only through a break; getResourceName gives a package:type/name string, so a missing
    // header produces a message ending in id/nordicSkyHeader.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the checks run in lookup order, only the first absent id is reported even when
    // several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
