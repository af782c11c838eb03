/*
 * Binds the economy seat selection screen, including both seat map containers, the header,
 * payment, loading and summary views and an included disclaimer section. Callers either use an
 * inflate overload, which builds the tree and passes its root to bind, or call bind on an existing
 * RelativeLayout root. bind resolves seventeen IDs in a fixed order, wraps the disclaimer view in
 * its own binding, and throws on the first ID that is absent. getRoot returns the same root under
 * which all the bound views were found, and that is the view a caller places on screen.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.journey.seat.widget.bottomsheet.SelectedSeatsSummaryView;
import com.obdario.widget.AncillaryImageHeroInfo;
import com.obdario.widget.FlightStripe;
import com.obdario.widget.IconLabel;
import com.obdario.widget.LoadingOverlay;
import com.obdario.widget.ScrollViewWithHelperButton;
import com.obdario.ui.common.widgets.payment.PaymentView;

public final class EconomySeatSelectionViewBinding {
  /**
   * Kept for getRoot; every public field below refers to a descendant of this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconLabel economyComfortSeatsInfoButton;

  @NonNull
  public final AncillaryImageHeroInfo economySeatHeroInfo;

  @NonNull
  public final IconLabel economySeatsInfoButton;

  @NonNull
  public final FlightStripe flightStripe;

  @NonNull
  public final TextView frontOfPlaneSignEcoComfort;

  @NonNull
  public final TextView frontOfPlaneSignEconomy;

  @NonNull
  public final TextView headerFlightTime;

  @NonNull
  public final TextView headerUpperTitle;

  @NonNull
  public final PaymentView paymentView;

  @NonNull
  public final ScrollViewWithHelperButton scrollView;

  @NonNull
  public final LinearLayout seatDescriptionEconomyLayout;

  @NonNull
  public final LoadingOverlay seatLoadingOverlay;

  /**
   * This is a nested binding, not a view. The disclaimer is a sub-layout, and its own children are
   * reached through the fields of this object.
   */
  @NonNull
  public final SeatReservationDisclaimerBinding seatReservationDisclaimer;

  @NonNull
  public final LinearLayout seatmapContainerEcoComfort;

  @NonNull
  public final LinearLayout seatmapContainerEconomy;

  @NonNull
  public final SelectedSeatsSummaryView selectedSeatsSummary;

  private EconomySeatSelectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconLabel economyComfortSeatsInfoButton,
      @NonNull AncillaryImageHeroInfo economySeatHeroInfo,
      @NonNull IconLabel economySeatsInfoButton, @NonNull FlightStripe flightStripe,
      @NonNull TextView frontOfPlaneSignEcoComfort, @NonNull TextView frontOfPlaneSignEconomy,
      @NonNull TextView headerDescription, @NonNull TextView headerFlightTime,
      @NonNull TextView headerUpperTitle, @NonNull PaymentView paymentView,
      @NonNull ScrollViewWithHelperButton scrollView,
      @NonNull LinearLayout seatDescriptionEconomyLayout,
      @NonNull LoadingOverlay seatLoadingOverlay,
      @NonNull SeatReservationDisclaimerBinding seatReservationDisclaimer,
      @NonNull LinearLayout seatmapContainerEcoComfort,
      @NonNull LinearLayout seatmapContainerEconomy,
      @NonNull SelectedSeatsSummaryView selectedSeatsSummary) {
    this.rootView = rootView;
    this.economyComfortSeatsInfoButton = economyComfortSeatsInfoButton;
    this.economySeatHeroInfo = economySeatHeroInfo;
    this.economySeatsInfoButton = economySeatsInfoButton;
    this.flightStripe = flightStripe;
    this.frontOfPlaneSignEcoComfort = frontOfPlaneSignEcoComfort;
    this.frontOfPlaneSignEconomy = frontOfPlaneSignEconomy;
    this.headerFlightTime = headerFlightTime;
    this.headerUpperTitle = headerUpperTitle;
    this.paymentView = paymentView;
    this.scrollView = scrollView;
    this.seatDescriptionEconomyLayout = seatDescriptionEconomyLayout;
    this.seatLoadingOverlay = seatLoadingOverlay;
    this.seatReservationDisclaimer = seatReservationDisclaimer;
    this.seatmapContainerEcoComfort = seatmapContainerEcoComfort;
    this.seatmapContainerEconomy = seatmapContainerEconomy;
    this.selectedSeatsSummary = selectedSeatsSummary;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EconomySeatSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout params from a container, so
    // the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EconomySeatSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root rather than parent;
    // any attaching is done separately below.
    View root = inflater.inflate(R.layout.economy_seat_selection_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconomySeatSelectionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss, leaving id naming that view for the
    // exception thrown after the block. For example, if both paymentView and scrollView are
    // absent, the message names paymentView.
    missingId: {
      id = R.id.economyComfortSeatsInfoButton;
      IconLabel economyComfortSeatsInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (economyComfortSeatsInfoButton == null) {
        break missingId;
      }

      id = R.id.economySeatHeroInfo;
      AncillaryImageHeroInfo economySeatHeroInfo = ViewBindings.findChildViewById(rootView, id);
      if (economySeatHeroInfo == null) {
        break missingId;
      }

      id = R.id.economySeatsInfoButton;
      IconLabel economySeatsInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (economySeatsInfoButton == null) {
        break missingId;
      }

      id = R.id.flightStripe;
      FlightStripe flightStripe = ViewBindings.findChildViewById(rootView, id);
      if (flightStripe == null) {
        break missingId;
      }

      id = R.id.frontOfPlaneSignEcoComfort;
      TextView frontOfPlaneSignEcoComfort = ViewBindings.findChildViewById(rootView, id);
      if (frontOfPlaneSignEcoComfort == null) {
        break missingId;
      }

      id = R.id.frontOfPlaneSignEconomy;
      TextView frontOfPlaneSignEconomy = ViewBindings.findChildViewById(rootView, id);
      if (frontOfPlaneSignEconomy == null) {
        break missingId;
      }

      id = R.id.headerDescription;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.headerFlightTime;
      TextView headerFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (headerFlightTime == null) {
        break missingId;
      }

      id = R.id.headerUpperTitle;
      TextView headerUpperTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerUpperTitle == null) {
        break missingId;
      }

      id = R.id.paymentView;
      PaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollViewWithHelperButton scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seatDescriptionEconomyLayout;
      LinearLayout seatDescriptionEconomyLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatDescriptionEconomyLayout == null) {
        break missingId;
      }

      id = R.id.seatLoadingOverlay;
      LoadingOverlay seatLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (seatLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.seatReservationDisclaimer;
      // The disclaimer is found as a plain View because the next line hands it to its own binding
      // class, which resolves the inner views from this one.
      View seatReservationDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationDisclaimer == null) {
        break missingId;
      }
      // This runs before the last three lookups, so an error raised inside the nested bind
      // surfaces before a missing seat map container or summary view would be reported.
      SeatReservationDisclaimerBinding binding_seatReservationDisclaimer = SeatReservationDisclaimerBinding.bind(seatReservationDisclaimer);

      id = R.id.seatmapContainerEcoComfort;
      LinearLayout seatmapContainerEcoComfort = ViewBindings.findChildViewById(rootView, id);
      if (seatmapContainerEcoComfort == null) {
        break missingId;
      }

      id = R.id.seatmapContainerEconomy;
      LinearLayout seatmapContainerEconomy = ViewBindings.findChildViewById(rootView, id);
      if (seatmapContainerEconomy == null) {
        break missingId;
      }

      id = R.id.selectedSeatsSummary;
      SelectedSeatsSummaryView selectedSeatsSummary = ViewBindings.findChildViewById(rootView, id);
      if (selectedSeatsSummary == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, which matches the type that
      // getRoot returns.
      return new EconomySeatSelectionViewBinding((RelativeLayout) rootView,
          economyComfortSeatsInfoButton, economySeatHeroInfo, economySeatsInfoButton, flightStripe,
          frontOfPlaneSignEcoComfort, frontOfPlaneSignEconomy, headerDescription, headerFlightTime,
          headerUpperTitle, paymentView, scrollView, seatDescriptionEconomyLayout,
          seatLoadingOverlay, binding_seatReservationDisclaimer, seatmapContainerEcoComfort,
          seatmapContainerEconomy, selectedSeatsSummary);
    }
    // This line is reached only through a break, so id is always the ID of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
