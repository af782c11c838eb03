/*
 * Builds a typed holder of view references for a journey's flight details layout, so callers use
 * buttons, labeled texts and containers as fields instead of searching the view tree themselves.
 * inflate creates the layout from R.layout.view_journey_flight_details and passes its root to
 * bind. bind can also be called directly on a view that already holds that layout. bind resolves
 * each required child by ID in a fixed order and either returns a fully filled binding or throws,
 * naming the first ID it could not find. The root and every field are final and set once in the
 * private constructor, so a binding never changes which views it points to.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.highlight.HighlightView;
import com.obdario.ui.common.widgets.text.LabeledText;
import com.obdario.ui.common.widgets.text.TitleTextView;
import com.google.android.material.button.MaterialButton;

public final class ViewJourneyFlightDetailsBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind casts the view it is given to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddToCalendar;

  @NonNull
  public final MaterialButton btnCancelBooking;

  @NonNull
  public final MaterialButton btnChangeFlights;

  @NonNull
  public final MaterialButton btnModifyCheckInPurchaseSeat;

  @NonNull
  public final MaterialButton btnShowBookingIncludes;

  @NonNull
  public final HighlightView cancelBookingInfo;

  @NonNull
  public final HighlightView changeBookingInfo;

  @NonNull
  public final LinearLayout extraSectionItemList;

  @NonNull
  public final LinearLayout flightAllowanceWrapper;

  /**
   * Holds the same object as the root rather than a looked-up child, because bind assigns the cast
   * root view to it instead of searching by ID.
   */
  @NonNull
  public final LinearLayout flightDetailsLinearLayout;

  @NonNull
  public final LabeledText flightInformationAircraft;

  @NonNull
  public final LabeledText flightInformationBookingRef;

  @NonNull
  public final MaterialButton flightInformationCheckInButton;

  @NonNull
  public final MaterialButton flightInformationCheckInCancelButton;

  @NonNull
  public final TextView flightInformationCheckInOpenStatus;

  @NonNull
  public final TextView flightInformationCheckInStatus;

  @NonNull
  public final TitleTextView flightInformationCheckInStatusLabel;

  @NonNull
  public final LinearLayout flightInformationCheckInStatusWrapper;

  @NonNull
  public final LabeledText flightInformationDepartureDate;

  @NonNull
  public final LabeledText flightInformationFlightTime;

  @NonNull
  public final LinearLayout flightInformationFlightTimeSection;

  @NonNull
  public final TitleTextView flightInformationLabel;

  @NonNull
  public final MaterialButton flightInformationModifyCheckInButton;

  @NonNull
  public final LabeledText flightInformationOperatedBy;

  @NonNull
  public final LinearLayout flightInformationPaxData;

  @NonNull
  public final LabeledText flightInformationPreferredSeat;

  @NonNull
  public final LabeledText flightInformationPreorderMeals;

  @NonNull
  public final MaterialButton flightInformationShowBoardingPassButton;

  @NonNull
  public final LabeledText flightInformationSpecialDiet;

  @NonNull
  public final LabeledText flightInformationTravelClass;

  /**
   * Only bind calls this, and it passes each argument only after its null check, so every public
   * field holds a view from the same tree. The rootView and flightDetailsLinearLayout parameters
   * receive the same object from bind.
   */
  private ViewJourneyFlightDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddToCalendar, @NonNull MaterialButton btnCancelBooking,
      @NonNull MaterialButton btnChangeFlights, @NonNull MaterialButton btnModifyCheckInPurchaseSeat,
      @NonNull MaterialButton btnShowBookingIncludes, @NonNull HighlightView cancelBookingInfo,
      @NonNull HighlightView changeBookingInfo, @NonNull LinearLayout extraSectionItemList,
      @NonNull LinearLayout flightAllowanceWrapper, @NonNull LinearLayout flightDetailsLinearLayout,
      @NonNull LabeledText flightInformationAircraft, @NonNull LabeledText flightInformationBookingRef,
      @NonNull MaterialButton flightInformationCheckInButton,
      @NonNull MaterialButton flightInformationCheckInCancelButton,
      @NonNull TextView flightInformationCheckInOpenStatus,
      @NonNull TextView flightInformationCheckInStatus,
      @NonNull TitleTextView flightInformationCheckInStatusLabel,
      @NonNull LinearLayout flightInformationCheckInStatusWrapper,
      @NonNull LabeledText flightInformationDepartureDate,
      @NonNull LabeledText flightInformationFlightTime,
      @NonNull LinearLayout flightInformationFlightTimeSection,
      @NonNull TitleTextView flightInformationLabel,
      @NonNull MaterialButton flightInformationModifyCheckInButton,
      @NonNull LabeledText flightInformationOperatedBy,
      @NonNull LinearLayout flightInformationPaxData,
      @NonNull LabeledText flightInformationPreferredSeat,
      @NonNull LabeledText flightInformationPreorderMeals,
      @NonNull MaterialButton flightInformationShowBoardingPassButton,
      @NonNull LabeledText flightInformationSpecialDiet,
      @NonNull LabeledText flightInformationTravelClass) {
    // Stores references only; no view is moved or changed here.
    this.rootView = rootView;
    this.btnAddToCalendar = btnAddToCalendar;
    this.btnCancelBooking = btnCancelBooking;
    this.btnChangeFlights = btnChangeFlights;
    this.btnModifyCheckInPurchaseSeat = btnModifyCheckInPurchaseSeat;
    this.btnShowBookingIncludes = btnShowBookingIncludes;
    this.cancelBookingInfo = cancelBookingInfo;
    this.changeBookingInfo = changeBookingInfo;
    this.extraSectionItemList = extraSectionItemList;
    this.flightAllowanceWrapper = flightAllowanceWrapper;
    this.flightDetailsLinearLayout = flightDetailsLinearLayout;
    this.flightInformationAircraft = flightInformationAircraft;
    this.flightInformationBookingRef = flightInformationBookingRef;
    this.flightInformationCheckInButton = flightInformationCheckInButton;
    this.flightInformationCheckInCancelButton = flightInformationCheckInCancelButton;
    this.flightInformationCheckInOpenStatus = flightInformationCheckInOpenStatus;
    this.flightInformationCheckInStatus = flightInformationCheckInStatus;
    this.flightInformationCheckInStatusLabel = flightInformationCheckInStatusLabel;
    this.flightInformationCheckInStatusWrapper = flightInformationCheckInStatusWrapper;
    this.flightInformationDepartureDate = flightInformationDepartureDate;
    this.flightInformationFlightTime = flightInformationFlightTime;
    this.flightInformationFlightTimeSection = flightInformationFlightTimeSection;
    this.flightInformationLabel = flightInformationLabel;
    this.flightInformationModifyCheckInButton = flightInformationModifyCheckInButton;
    this.flightInformationOperatedBy = flightInformationOperatedBy;
    this.flightInformationPaxData = flightInformationPaxData;
    this.flightInformationPreferredSeat = flightInformationPreferredSeat;
    this.flightInformationPreorderMeals = flightInformationPreorderMeals;
    this.flightInformationShowBoardingPassButton = flightInformationShowBoardingPassButton;
    this.flightInformationSpecialDiet = flightInformationSpecialDiet;
    this.flightInformationTravelClass = flightInformationTravelClass;
  }

  /**
   * Returns the stored root typed as LinearLayout, narrowing the View return type of the
   * ViewBinding interface so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true, a null parent
   * makes parent.addView throw a NullPointerException before bind runs.
   */
  @NonNull
  public static ViewJourneyFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent for the new root without adding it, so root is the layout's own top view, not parent.
    View root = inflater.inflate(R.layout.view_journey_flight_details, parent, false);
    // Adding here rather than inside inflate keeps root as the view that is bound either way, so
    // the binding's fields are the same whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any of the required IDs.
    return bind(root);
  }

  /**
   * Takes a view that already contains this layout and requires it to be a LinearLayout, since the
   * root is cast to that type. Each lookup returns null when no matching view exists under the
   * root. The IDs are checked one after another, so the exception names only the first gap in that
   * sequence. For example, if btnAddToCalendar is found but btnCancelBooking is not, id still
   * holds R.id.btnCancelBooking at the break, and no later ID is looked up.
   */
  @NonNull
  public static ViewJourneyFlightDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // The block's last statement returns, so the code after it runs only when a break was taken,
    // that is, when a lookup came back null.
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the right
      // resource; a lookup placed above its id assignment would make the message name the previous
      // ID.
      id = R.id.btnAddToCalendar;
      // The lookup's generic result is cast to the declared local type, so a view with the right
      // ID but a different class fails with a ClassCastException rather than a null break.
      MaterialButton btnAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCalendar == null) {
        break missingId;
      }

      id = R.id.btnCancelBooking;
      MaterialButton btnCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBooking == null) {
        break missingId;
      }

      id = R.id.btnChangeFlights;
      MaterialButton btnChangeFlights = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeFlights == null) {
        break missingId;
      }

      id = R.id.btnModifyCheckInPurchaseSeat;
      MaterialButton btnModifyCheckInPurchaseSeat = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyCheckInPurchaseSeat == null) {
        break missingId;
      }

      id = R.id.btnShowBookingIncludes;
      MaterialButton btnShowBookingIncludes = ViewBindings.findChildViewById(rootView, id);
      if (btnShowBookingIncludes == null) {
        break missingId;
      }

      id = R.id.cancelBookingInfo;
      HighlightView cancelBookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (cancelBookingInfo == null) {
        break missingId;
      }

      id = R.id.changeBookingInfo;
      HighlightView changeBookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (changeBookingInfo == null) {
        break missingId;
      }

      id = R.id.extraSectionItemList;
      LinearLayout extraSectionItemList = ViewBindings.findChildViewById(rootView, id);
      if (extraSectionItemList == null) {
        break missingId;
      }

      id = R.id.flightAllowanceWrapper;
      LinearLayout flightAllowanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flightAllowanceWrapper == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself stands for this entry; the
      // cast throws a ClassCastException if rootView is not a LinearLayout, before any later ID is
      // checked.
      LinearLayout flightDetailsLinearLayout = (LinearLayout) rootView;

      id = R.id.flightInformationAircraft;
      LabeledText flightInformationAircraft = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationAircraft == null) {
        break missingId;
      }

      id = R.id.flightInformationBookingRef;
      LabeledText flightInformationBookingRef = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationBookingRef == null) {
        break missingId;
      }

      id = R.id.flightInformationCheckInButton;
      MaterialButton flightInformationCheckInButton = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationCheckInButton == null) {
        break missingId;
      }

      id = R.id.flightInformationCheckInCancelButton;
      MaterialButton flightInformationCheckInCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationCheckInCancelButton == null) {
        break missingId;
      }

      id = R.id.flightInformationCheckInOpenStatus;
      TextView flightInformationCheckInOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationCheckInOpenStatus == null) {
        break missingId;
      }

      id = R.id.flightInformationCheckInStatus;
      TextView flightInformationCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationCheckInStatus == null) {
        break missingId;
      }

      id = R.id.flightInformationCheckInStatusLabel;
      TitleTextView flightInformationCheckInStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationCheckInStatusLabel == null) {
        break missingId;
      }

      id = R.id.flightInformationCheckInStatusWrapper;
      LinearLayout flightInformationCheckInStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationCheckInStatusWrapper == null) {
        break missingId;
      }

      id = R.id.flightInformationDepartureDate;
      LabeledText flightInformationDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationDepartureDate == null) {
        break missingId;
      }

      id = R.id.flightInformationFlightTime;
      LabeledText flightInformationFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationFlightTime == null) {
        break missingId;
      }

      id = R.id.flightInformationFlightTimeSection;
      LinearLayout flightInformationFlightTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationFlightTimeSection == null) {
        break missingId;
      }

      id = R.id.flightInformationLabel;
      TitleTextView flightInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationLabel == null) {
        break missingId;
      }

      id = R.id.flightInformationModifyCheckInButton;
      MaterialButton flightInformationModifyCheckInButton = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationModifyCheckInButton == null) {
        break missingId;
      }

      id = R.id.flightInformationOperatedBy;
      LabeledText flightInformationOperatedBy = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationOperatedBy == null) {
        break missingId;
      }

      id = R.id.flightInformationPaxData;
      LinearLayout flightInformationPaxData = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationPaxData == null) {
        break missingId;
      }

      id = R.id.flightInformationPreferredSeat;
      LabeledText flightInformationPreferredSeat = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationPreferredSeat == null) {
        break missingId;
      }

      id = R.id.flightInformationPreorderMeals;
      LabeledText flightInformationPreorderMeals = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationPreorderMeals == null) {
        break missingId;
      }

      id = R.id.flightInformationShowBoardingPassButton;
      MaterialButton flightInformationShowBoardingPassButton = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationShowBoardingPassButton == null) {
        break missingId;
      }

      id = R.id.flightInformationSpecialDiet;
      LabeledText flightInformationSpecialDiet = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationSpecialDiet == null) {
        break missingId;
      }

      id = R.id.flightInformationTravelClass;
      LabeledText flightInformationTravelClass = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationTravelClass == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again and passed both as the
      // root and as flightDetailsLinearLayout, in the constructor's parameter order.
      return new ViewJourneyFlightDetailsBinding((LinearLayout) rootView, btnAddToCalendar,
          btnCancelBooking, btnChangeFlights, btnModifyCheckInPurchaseSeat, btnShowBookingIncludes,
          cancelBookingInfo, changeBookingInfo, extraSectionItemList, flightAllowanceWrapper,
          flightDetailsLinearLayout, flightInformationAircraft, flightInformationBookingRef,
          flightInformationCheckInButton, flightInformationCheckInCancelButton,
          flightInformationCheckInOpenStatus, flightInformationCheckInStatus,
          flightInformationCheckInStatusLabel, flightInformationCheckInStatusWrapper,
          flightInformationDepartureDate, flightInformationFlightTime,
          flightInformationFlightTimeSection, flightInformationLabel,
          flightInformationModifyCheckInButton, flightInformationOperatedBy,
          flightInformationPaxData, flightInformationPreferredSeat, flightInformationPreorderMeals,
          flightInformationShowBoardingPassButton, flightInformationSpecialDiet,
          flightInformationTravelClass);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding with an absent view is ever returned; the caller gets the failure at bind time,
    // with the missing ID named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
