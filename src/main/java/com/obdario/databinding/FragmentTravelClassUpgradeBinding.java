/*
 * Holds typed references to the views of the travel class upgrade screen, so callers do not need
 * to look up each view by id. Callers either use inflate, which inflates
 * R.layout.fragment_travel_class_upgrade and hands its root to bind, or call bind directly on a
 * root that is already inflated. bind looks up thirteen child ids in a fixed order. It wraps the
 * disclaimer view in its own binding and passes everything to the private constructor. The first
 * id that is not found ends the lookup with a NullPointerException naming that id.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.AncillaryPricesHeaderView;
import com.obdario.ui.common.widgets.LoadingOverlay;
import com.obdario.ui.common.widgets.flight_info.FlightInfoView;
import com.obdario.ui.common.widgets.payment.PaymentView;
import com.obdario.ui.common.widgets.text.TitleTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and non-null once bind returns.
 */
public final class FragmentTravelClassUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout benefits;

  @NonNull
  public final LinearLayout benefitsContainer;

  @NonNull
  public final FlightInfoView flightStripe;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final LoadingOverlay loadingView;

  @NonNull
  public final TitleTextView passengerListHeader;

  @NonNull
  public final LinearLayout passengersList;

  @NonNull
  public final PaymentView paymentView;

  @NonNull
  public final AncillaryPricesHeaderView pricesHeaderView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TabLayout travelClassTabs;

  /**
   * Holds the binding that ViewTravelClassUpgradeDisclaimerBinding.bind built from the view with
   * id travelUpgradeDisclaimer, not that view itself.
   */
  @NonNull
  public final ViewTravelClassUpgradeDisclaimerBinding travelUpgradeDisclaimer;

  private FragmentTravelClassUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout benefits, @NonNull LinearLayout benefitsContainer,
      @NonNull FlightInfoView flightStripe, @NonNull TextView headerDescription,
      @NonNull LoadingOverlay loadingView, @NonNull TitleTextView passengerListHeader,
      @NonNull LinearLayout passengersList, @NonNull PaymentView paymentView,
      @NonNull AncillaryPricesHeaderView pricesHeaderView, @NonNull ScrollView scrollView,
      @NonNull TextView title, @NonNull TabLayout travelClassTabs,
      @NonNull ViewTravelClassUpgradeDisclaimerBinding travelUpgradeDisclaimer) {
    this.rootView = rootView;
    this.benefits = benefits;
    this.benefitsContainer = benefitsContainer;
    this.flightStripe = flightStripe;
    this.headerDescription = headerDescription;
    this.loadingView = loadingView;
    this.passengerListHeader = passengerListHeader;
    this.passengersList = passengersList;
    this.paymentView = paymentView;
    this.pricesHeaderView = pricesHeaderView;
    this.scrollView = scrollView;
    this.title = title;
    this.travelClassTabs = travelClassTabs;
    this.travelUpgradeDisclaimer = travelUpgradeDisclaimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the root is then added with parent.addView.
   */
  @NonNull
  public static FragmentTravelClassUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. It also returns the inflated root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_travel_class_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an inflated root by finding each required child below it by id. It never
   * returns null and throws if any child is absent.
   */
  @NonNull
  public static FragmentTravelClassUpgradeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id. If several views are missing, only the first in
      // this order is named in the error, for example benefits before title.
      id = R.id.benefits;
      LinearLayout benefits = ViewBindings.findChildViewById(rootView, id);
      if (benefits == null) {
        break missingId;
      }

      id = R.id.benefitsContainer;
      LinearLayout benefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitsContainer == null) {
        break missingId;
      }

      id = R.id.flightStripe;
      FlightInfoView flightStripe = ViewBindings.findChildViewById(rootView, id);
      if (flightStripe == null) {
        break missingId;
      }

      id = R.id.headerDescription;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingOverlay loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.passengerListHeader;
      TitleTextView passengerListHeader = ViewBindings.findChildViewById(rootView, id);
      if (passengerListHeader == null) {
        break missingId;
      }

      id = R.id.passengersList;
      LinearLayout passengersList = ViewBindings.findChildViewById(rootView, id);
      if (passengersList == null) {
        break missingId;
      }

      id = R.id.paymentView;
      PaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.pricesHeaderView;
      AncillaryPricesHeaderView pricesHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (pricesHeaderView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.travelClassTabs;
      TabLayout travelClassTabs = ViewBindings.findChildViewById(rootView, id);
      if (travelClassTabs == null) {
        break missingId;
      }

      id = R.id.travelUpgradeDisclaimer;
      // Fetched as a plain View because it is passed on to the disclaimer binding's own bind
      // rather than stored directly.
      View travelUpgradeDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (travelUpgradeDisclaimer == null) {
        break missingId;
      }
      ViewTravelClassUpgradeDisclaimerBinding binding_travelUpgradeDisclaimer = ViewTravelClassUpgradeDisclaimerBinding.bind(travelUpgradeDisclaimer);

      // Reached only when all thirteen lookups succeeded.
      return new FragmentTravelClassUpgradeBinding((FrameLayout) rootView, benefits,
          benefitsContainer, flightStripe, headerDescription, loadingView, passengerListHeader,
          passengersList, paymentView, pricesHeaderView, scrollView, title, travelClassTabs,
          binding_travelUpgradeDisclaimer);
    }
    // id still holds the last id tried, which is the missing one. getResourceName gives it in
    // package:type/entry form, for example com.obdario:id/title when the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
