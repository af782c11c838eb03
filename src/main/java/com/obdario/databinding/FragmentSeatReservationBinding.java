/*
 * Wraps the view tree of the seat reservation screen layout in one object whose fields hold typed
 * references to its child views, so callers need no id lookups of their own. A caller uses inflate
 * to build the layout or bind to wrap a view that already exists, and both end in the same checked
 * construction. bind looks up every required child, fails on the first one that is absent, and
 * only then calls the private constructor. The included disclaimer layout is wrapped in its own
 * binding object instead of being held as a plain view.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.obdario.ui.common.widgets.scrollview.ScrollViewWithHelperButton;
import com.obdario.ui.journey.seat.widget.bottomsheet.SelectedSeatsSummaryView;

public final class FragmentSeatReservationBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot; bind casts it to FrameLayout, so any other root
   * type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AncillaryPricesHeaderView economySeatHeroInfo;

  @NonNull
  public final FlightInfoView flightStripe;

  @NonNull
  public final TextView frontOfPlaneSignEcoComfort;

  @NonNull
  public final TextView frontOfPlaneSignEconomy;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final TextView headerFlightTime;

  @NonNull
  public final TextView headerTravelClass;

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
   * Nested binding for an included layout, so its children are reached through this object rather
   * than as a single view.
   */
  @NonNull
  public final SeatReservationDisclaimerBinding seatReservationDisclaimer;

  @NonNull
  public final LinearLayout seatmapContainerEcoComfort;

  @NonNull
  public final LinearLayout seatmapContainerEconomy;

  @NonNull
  public final SelectedSeatsSummaryView selectedSeatsSummary;

  /**
   * Private, so instances come only from bind, after every child has been found and is non-null.
   */
  private FragmentSeatReservationBinding(@NonNull FrameLayout rootView,
      @NonNull AncillaryPricesHeaderView economySeatHeroInfo, @NonNull FlightInfoView flightStripe,
      @NonNull TextView frontOfPlaneSignEcoComfort, @NonNull TextView frontOfPlaneSignEconomy,
      @NonNull TextView headerDescription, @NonNull TextView headerFlightTime,
      @NonNull TextView headerTravelClass, @NonNull TextView headerUpperTitle,
      @NonNull PaymentView paymentView, @NonNull ScrollViewWithHelperButton scrollView,
      @NonNull LinearLayout seatDescriptionEconomyLayout,
      @NonNull LoadingOverlay seatLoadingOverlay,
      @NonNull SeatReservationDisclaimerBinding seatReservationDisclaimer,
      @NonNull LinearLayout seatmapContainerEcoComfort,
      @NonNull LinearLayout seatmapContainerEconomy,
      @NonNull SelectedSeatsSummaryView selectedSeatsSummary) {
    this.rootView = rootView;
    this.economySeatHeroInfo = economySeatHeroInfo;
    this.flightStripe = flightStripe;
    this.frontOfPlaneSignEcoComfort = frontOfPlaneSignEcoComfort;
    this.frontOfPlaneSignEconomy = frontOfPlaneSignEconomy;
    this.headerDescription = headerDescription;
    this.headerFlightTime = headerFlightTime;
    this.headerTravelClass = headerTravelClass;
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

  /**
   * Returns the same FrameLayout given to bind, so fragment code can hand it back as the content
   * view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent set to false and adds the view afterwards, so bind always gets
   * the layout's own root back; the parent is still passed to inflate so the new root can get
   * layout parameters suited to that container.
   */
  @NonNull
  public static FragmentSeatReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seat_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share one lookup and validation routine.
    return bind(root);
  }

  @NonNull
  public static FragmentSeatReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup leave with break, and id still holds the failing
    // lookup; a successful run returns from inside the block and never reaches the throw below.
    missingId: {
      id = R.id.economySeatHeroInfo;
      AncillaryPricesHeaderView economySeatHeroInfo = ViewBindings.findChildViewById(rootView, id);
      if (economySeatHeroInfo == null) {
        break missingId;
      }

      id = R.id.flightStripe;
      FlightInfoView flightStripe = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.headerTravelClass;
      TextView headerTravelClass = ViewBindings.findChildViewById(rootView, id);
      if (headerTravelClass == null) {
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

      // Found as a plain View because the included layout has its own binding class, and that
      // class resolves its own children.
      id = R.id.seatReservationDisclaimer;
      View seatReservationDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (seatReservationDisclaimer == null) {
        break missingId;
      }
      // Any check on the included layout's children happens in that nested bind call, not in this
      // labeled block, so its failures are not reported through the id above.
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

      // Reached only when all sixteen lookups have returned non-null views; the FrameLayout cast
      // is unchecked and throws ClassCastException if the layout root is some other type.
      return new FragmentSeatReservationBinding((FrameLayout) rootView, economySeatHeroInfo,
          flightStripe, frontOfPlaneSignEcoComfort, frontOfPlaneSignEconomy, headerDescription,
          headerFlightTime, headerTravelClass, headerUpperTitle, paymentView, scrollView,
          seatDescriptionEconomyLayout, seatLoadingOverlay, binding_seatReservationDisclaimer,
          seatmapContainerEcoComfort, seatmapContainerEconomy, selectedSeatsSummary);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so a
    // missing headerFlightTime is reported with that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers see the same failure type as a null view, with the
    // failing id named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
