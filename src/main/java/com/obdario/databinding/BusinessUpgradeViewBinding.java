/*
 * Inflates or binds the business upgrade screen, whose root must be a RelativeLayout, and exposes
 * its banner, header texts, flight stripe, loading overlay and three nested bindings. inflate
 * creates the view tree and hands it to bind. bind looks up each child by ID in a fixed order, and
 * for the three included sections it calls their own bind methods right away. A missing view at
 * this level stops the call with a NullPointerException built from that view's resource name, and
 * the nested binds run within the same pass.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.AncillaryImageHeroInfo;
import com.obdario.widget.FlightStripe;
import com.obdario.widget.LoadingOverlay;

public final class BusinessUpgradeViewBinding {
  @NonNull
  public final AncillaryImageHeroInfo businessUpgradeBannerInfo;

  /**
   * Built by passing the view found under businessUpgradeBenefits to
   * BusinessUpgradeBenefitsBinding.bind during this class's bind.
   */
  @NonNull
  public final BusinessUpgradeBenefitsBinding businessUpgradeBenefits;

  @NonNull
  public final BusinessUpgradeDisclaimerBinding businessUpgradeDisclaimer;

  /**
   * Built by BusinessUpgradePurchaseViewBinding.bind, which requires the found view to be a
   * LinearLayout holding the passenger list, its header label and the payment view.
   */
  @NonNull
  public final BusinessUpgradePurchaseViewBinding businessUpgradePurchaseView;

  @NonNull
  public final FlightStripe flightStripe;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final LoadingOverlay upgradeLoadingOverlay;

  @NonNull
  public final TextView upgradeTo;

  private BusinessUpgradeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AncillaryImageHeroInfo businessUpgradeBannerInfo,
      @NonNull BusinessUpgradeBenefitsBinding businessUpgradeBenefits,
      @NonNull BusinessUpgradeDisclaimerBinding businessUpgradeDisclaimer,
      @NonNull BusinessUpgradePurchaseViewBinding businessUpgradePurchaseView,
      @NonNull LinearLayout contentWrapper, @NonNull FlightStripe flightStripe,
      @NonNull TextView headerDescription, @NonNull LoadingOverlay upgradeLoadingOverlay,
      @NonNull TextView upgradeTo) {
    this.businessUpgradeBannerInfo = businessUpgradeBannerInfo;
    this.businessUpgradeBenefits = businessUpgradeBenefits;
    this.businessUpgradeDisclaimer = businessUpgradeDisclaimer;
    this.businessUpgradePurchaseView = businessUpgradePurchaseView;
    this.flightStripe = flightStripe;
    this.headerDescription = headerDescription;
    this.upgradeLoadingOverlay = upgradeLoadingOverlay;
    this.upgradeTo = upgradeTo;
  }

  /**
   * Passing parent with attachToParent false lets the inflater build the root's layout params from
   * parent without adding the root to it. The root is added only on request, and this happens
   * before bind, so with attachToParent true a missing view throws after the root is already in
   * parent.
   */
  @NonNull
  public static BusinessUpgradeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_upgrade_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessUpgradeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AncillaryImageHeroInfo businessUpgradeBannerInfo = ViewBindings.findChildViewById(rootView, R.id.businessUpgradeBannerInfo);
      if (businessUpgradeBannerInfo == null) {
        id = R.id.businessUpgradeBannerInfo;
        break missingId;
      }
      // Each included section is found as a plain View and passed to its binding right after its
      // null check, so an error inside the benefits layout comes from that nested bind before the
      // disclaimer or any later ID is looked up.
      View businessUpgradeBenefits = ViewBindings.findChildViewById(rootView, R.id.businessUpgradeBenefits);
      if (businessUpgradeBenefits == null) {
        id = R.id.businessUpgradeBenefits;
        break missingId;
      }
      BusinessUpgradeBenefitsBinding businessUpgradeBenefitsBinding = BusinessUpgradeBenefitsBinding.bind(businessUpgradeBenefits);
      View businessUpgradeDisclaimer = ViewBindings.findChildViewById(rootView, R.id.businessUpgradeDisclaimer);
      if (businessUpgradeDisclaimer == null) {
        id = R.id.businessUpgradeDisclaimer;
        break missingId;
      }
      BusinessUpgradeDisclaimerBinding businessUpgradeDisclaimerBinding = BusinessUpgradeDisclaimerBinding.bind(businessUpgradeDisclaimer);
      View businessUpgradePurchaseView = ViewBindings.findChildViewById(rootView, R.id.businessUpgradePurchaseView);
      if (businessUpgradePurchaseView == null) {
        id = R.id.businessUpgradePurchaseView;
        break missingId;
      }
      BusinessUpgradePurchaseViewBinding businessUpgradePurchaseViewBinding = BusinessUpgradePurchaseViewBinding.bind(businessUpgradePurchaseView);
      // contentWrapper must be found for bind to succeed, though no public field exposes it.
      LinearLayout contentWrapper = ViewBindings.findChildViewById(rootView, R.id.contentWrapper);
      if (contentWrapper == null) {
        id = R.id.contentWrapper;
        break missingId;
      }
      FlightStripe flightStripe = ViewBindings.findChildViewById(rootView, R.id.flightStripe);
      if (flightStripe == null) {
        id = R.id.flightStripe;
        break missingId;
      }
      TextView headerDescription = ViewBindings.findChildViewById(rootView, R.id.headerDescription);
      if (headerDescription == null) {
        id = R.id.headerDescription;
        break missingId;
      }
      LoadingOverlay upgradeLoadingOverlay = ViewBindings.findChildViewById(rootView, R.id.upgradeLoadingOverlay);
      if (upgradeLoadingOverlay == null) {
        id = R.id.upgradeLoadingOverlay;
        break missingId;
      }
      TextView upgradeTo = ViewBindings.findChildViewById(rootView, R.id.upgradeTo);
      if (upgradeTo == null) {
        id = R.id.upgradeTo;
        break missingId;
      }
      // The RelativeLayout cast comes last, so a root of another type fails with
      // ClassCastException only after every ID has been found.
      return new BusinessUpgradeViewBinding((RelativeLayout) rootView, businessUpgradeBannerInfo,
          businessUpgradeBenefitsBinding, businessUpgradeDisclaimerBinding,
          businessUpgradePurchaseViewBinding, contentWrapper, flightStripe, headerDescription,
          upgradeLoadingOverlay, upgradeTo);
    }
    // Reached only through a break, so id holds the first missing ID in lookup order; e.g. if both
    // flightStripe and upgradeTo are absent, the message names flightStripe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
