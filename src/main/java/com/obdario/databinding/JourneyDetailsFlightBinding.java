/*
 * Gives typed access to the views of the journey_details_flight layout, whose root is a
 * LinearLayout. Callers either call inflate, which builds the tree and hands its root to bind, or
 * pass a root inflated elsewhere straight to bind. bind looks up every required child id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a binding
 * object exists only when all of them were present. The private constructor then stores views as
 * public final fields, which stay tied to that one view tree for the binding's lifetime.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.journey.JourneyDetailsSectionLabel;
import com.obdario.widget.Button;
import com.obdario.widget.LabeledText;

public final class JourneyDetailsFlightBinding {
  /**
   * The view handed to bind, kept as the root; bind casts it, so that view must be a LinearLayout
   * or the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bagDropTimeAndBaggageDescView;

  @NonNull
  public final TableRow baggageCarryOnBagsRow;

  @NonNull
  public final TableRow baggageCheckedBagsRow;

  @NonNull
  public final TextView baggageDesc;

  @NonNull
  public final TextView baggageSportsEquipment;

  @NonNull
  public final TableLayout baggageTable;

  @NonNull
  public final TextView baggageUnknown;

  @NonNull
  public final TextView flightInformationAddExtraBag;

  @NonNull
  public final TextView flightInformationAddToCalendar;

  /**
   * LabeledText is an app-defined widget from com.obdario.widget, so the fields of this type
   * expose its API rather than a platform TextView's.
   */
  @NonNull
  public final LabeledText flightInformationAircraft;

  @NonNull
  public final TextView flightInformationBagDropTime;

  @NonNull
  public final LabeledText flightInformationBookingRef;

  /**
   * This Button is com.obdario.widget.Button, as the import shows, not android.widget.Button; code
   * that expects the platform type must account for that.
   */
  @NonNull
  public final Button flightInformationCheckInButton;

  @NonNull
  public final TextView flightInformationCheckInOpenStatus;

  @NonNull
  public final TextView flightInformationCheckInStatus;

  @NonNull
  public final LabeledText flightInformationFlightTime;

  @NonNull
  public final LabeledText flightInformationOperatedBy;

  @NonNull
  public final LabeledText flightInformationPreferredSeat;

  @NonNull
  public final LabeledText flightInformationPreorderMeals;

  @NonNull
  public final Button flightInformationShowBoardingPassButton;

  @NonNull
  public final LabeledText flightInformationSpecialDiet;

  @NonNull
  public final LabeledText flightInformationTravelClass;

  private JourneyDetailsFlightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bagDropTimeAndBaggageDescView,
      @NonNull TableRow baggageCarryOnBagsRow, @NonNull TableRow baggageCheckedBagsRow,
      @NonNull TextView baggageDesc, @NonNull TableRow baggageExtraBagsRow,
      @NonNull TextView baggagePersonalItems, @NonNull TextView baggageSportsEquipment,
      @NonNull TableLayout baggageTable, @NonNull TextView baggageUnknown,
      @NonNull LinearLayout flightDetailWrapper, @NonNull LinearLayout flightDetailsLinearLayout,
      @NonNull TextView flightInformationAddExtraBag, @NonNull TextView flightInformationAddToCalendar,
      @NonNull LabeledText flightInformationAircraft, @NonNull TextView flightInformationBagDropTime,
      @NonNull LabeledText flightInformationBookingRef, @NonNull Button flightInformationCheckInButton,
      @NonNull TextView flightInformationCheckInOpenStatus,
      @NonNull TextView flightInformationCheckInStatus,
      @NonNull JourneyDetailsSectionLabel flightInformationCheckInStatusLabel,
      @NonNull RelativeLayout flightInformationCheckInStatusWrapper,
      @NonNull LabeledText flightInformationFlightTime,
      @NonNull LinearLayout flightInformationFlightTimeSection,
      @NonNull JourneyDetailsSectionLabel flightInformationLabel,
      @NonNull LabeledText flightInformationOperatedBy, @NonNull LinearLayout flightInformationPaxData,
      @NonNull LabeledText flightInformationPreferredSeat,
      @NonNull LabeledText flightInformationPreorderMeals,
      @NonNull Button flightInformationShowBoardingPassButton,
      @NonNull LabeledText flightInformationSpecialDiet,
      @NonNull LabeledText flightInformationTravelClass) {
    // These assignments store references, so each field and the matching view in the live layout
    // are the same object; changes through a field show on screen.
    this.rootView = rootView;
    this.bagDropTimeAndBaggageDescView = bagDropTimeAndBaggageDescView;
    this.baggageCarryOnBagsRow = baggageCarryOnBagsRow;
    this.baggageCheckedBagsRow = baggageCheckedBagsRow;
    this.baggageDesc = baggageDesc;
    this.baggageSportsEquipment = baggageSportsEquipment;
    this.baggageTable = baggageTable;
    this.baggageUnknown = baggageUnknown;
    this.flightInformationAddExtraBag = flightInformationAddExtraBag;
    this.flightInformationAddToCalendar = flightInformationAddToCalendar;
    this.flightInformationAircraft = flightInformationAircraft;
    this.flightInformationBagDropTime = flightInformationBagDropTime;
    this.flightInformationBookingRef = flightInformationBookingRef;
    this.flightInformationCheckInButton = flightInformationCheckInButton;
    this.flightInformationCheckInOpenStatus = flightInformationCheckInOpenStatus;
    this.flightInformationCheckInStatus = flightInformationCheckInStatus;
    this.flightInformationFlightTime = flightInformationFlightTime;
    this.flightInformationOperatedBy = flightInformationOperatedBy;
    this.flightInformationPreferredSeat = flightInformationPreferredSeat;
    this.flightInformationPreorderMeals = flightInformationPreorderMeals;
    this.flightInformationShowBoardingPassButton = flightInformationShowBoardingPassButton;
    this.flightInformationSpecialDiet = flightInformationSpecialDiet;
    this.flightInformationTravelClass = flightInformationTravelClass;
  }

  /**
   * Returns the LinearLayout that bind received; after inflate with attachToParent false, this is
   * the view the caller must attach itself.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. parent may be null only when
   * attachToParent is false; otherwise parent.addView is called on null and throws
   * NullPointerException.
   */
  @NonNull
  public static JourneyDetailsFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent,
    // which bind needs for its LinearLayout cast; a non-null parent is still used to build the
    // root's layout params. Attachment is then done by the explicit addView.
    View root = inflater.inflate(R.layout.journey_details_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so if a required view is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Binds a root already inflated from this layout. ViewBindings.findChildViewById searches the
   * descendants of rootView, not rootView itself, which is why the root is taken by cast instead
   * of by id. Lookups run in a fixed order, so when several ids are absent the message names the
   * one checked first: with both baggage_desc and baggage_table missing, the exception names
   * baggage_desc.
   */
  @NonNull
  public static JourneyDetailsFlightBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Labelled block: each break lands just after it with id still holding the id that failed, and
    // the block is otherwise left only through the return. Reaching the code after it therefore
    // always means a view was missing.
    missingId: {
      id = R.id.bagDropTime_and_baggage_desc_view;
      LinearLayout bagDropTimeAndBaggageDescView = ViewBindings.findChildViewById(rootView, id);
      if (bagDropTimeAndBaggageDescView == null) {
        break missingId;
      }

      id = R.id.baggage_carryOnBagsRow;
      TableRow baggageCarryOnBagsRow = ViewBindings.findChildViewById(rootView, id);
      if (baggageCarryOnBagsRow == null) {
        break missingId;
      }

      id = R.id.baggage_checkedBagsRow;
      TableRow baggageCheckedBagsRow = ViewBindings.findChildViewById(rootView, id);
      if (baggageCheckedBagsRow == null) {
        break missingId;
      }

      id = R.id.baggage_desc;
      TextView baggageDesc = ViewBindings.findChildViewById(rootView, id);
      if (baggageDesc == null) {
        break missingId;
      }

      id = R.id.baggage_extraBagsRow;
      TableRow baggageExtraBagsRow = ViewBindings.findChildViewById(rootView, id);
      if (baggageExtraBagsRow == null) {
        break missingId;
      }

      id = R.id.baggage_personalItems;
      TextView baggagePersonalItems = ViewBindings.findChildViewById(rootView, id);
      if (baggagePersonalItems == null) {
        break missingId;
      }

      id = R.id.baggage_sportsEquipment;
      TextView baggageSportsEquipment = ViewBindings.findChildViewById(rootView, id);
      if (baggageSportsEquipment == null) {
        break missingId;
      }

      id = R.id.baggage_table;
      TableLayout baggageTable = ViewBindings.findChildViewById(rootView, id);
      if (baggageTable == null) {
        break missingId;
      }

      id = R.id.baggage_unknown;
      TextView baggageUnknown = ViewBindings.findChildViewById(rootView, id);
      if (baggageUnknown == null) {
        break missingId;
      }

      id = R.id.flightDetailWrapper;
      LinearLayout flightDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flightDetailWrapper == null) {
        break missingId;
      }

      // The root itself serves as the flightDetailsLinearLayout view, so there is no lookup or
      // null check for it. If rootView is not a LinearLayout, this cast throws ClassCastException,
      // which surfaces differently from the missing-id exception.
      LinearLayout flightDetailsLinearLayout = (LinearLayout) rootView;

      id = R.id.flightInformationAddExtraBag;
      TextView flightInformationAddExtraBag = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationAddExtraBag == null) {
        break missingId;
      }

      id = R.id.flightInformation_add_to_calendar;
      TextView flightInformationAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationAddToCalendar == null) {
        break missingId;
      }

      id = R.id.flightInformation_aircraft;
      LabeledText flightInformationAircraft = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationAircraft == null) {
        break missingId;
      }

      id = R.id.flightInformationBagDropTime;
      TextView flightInformationBagDropTime = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationBagDropTime == null) {
        break missingId;
      }

      id = R.id.flightInformation_bookingRef;
      LabeledText flightInformationBookingRef = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationBookingRef == null) {
        break missingId;
      }

      id = R.id.flightInformation_checkInButton;
      Button flightInformationCheckInButton = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationCheckInButton == null) {
        break missingId;
      }

      id = R.id.flightInformation_checkInOpenStatus;
      TextView flightInformationCheckInOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationCheckInOpenStatus == null) {
        break missingId;
      }

      id = R.id.flightInformation_checkInStatus;
      TextView flightInformationCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationCheckInStatus == null) {
        break missingId;
      }

      id = R.id.flightInformation_checkInStatusLabel;
      JourneyDetailsSectionLabel flightInformationCheckInStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationCheckInStatusLabel == null) {
        break missingId;
      }

      id = R.id.flightInformation_checkInStatusWrapper;
      RelativeLayout flightInformationCheckInStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationCheckInStatusWrapper == null) {
        break missingId;
      }

      id = R.id.flightInformation_flightTime;
      LabeledText flightInformationFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationFlightTime == null) {
        break missingId;
      }

      id = R.id.flightInformation_flightTimeSection;
      LinearLayout flightInformationFlightTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationFlightTimeSection == null) {
        break missingId;
      }

      id = R.id.flightInformationLabel;
      JourneyDetailsSectionLabel flightInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationLabel == null) {
        break missingId;
      }

      id = R.id.flightInformation_operatedBy;
      LabeledText flightInformationOperatedBy = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationOperatedBy == null) {
        break missingId;
      }

      id = R.id.flightInformation_paxData;
      LinearLayout flightInformationPaxData = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationPaxData == null) {
        break missingId;
      }

      id = R.id.flightInformation_preferredSeat;
      LabeledText flightInformationPreferredSeat = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationPreferredSeat == null) {
        break missingId;
      }

      id = R.id.flightInformation_preorderMeals;
      LabeledText flightInformationPreorderMeals = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationPreorderMeals == null) {
        break missingId;
      }

      id = R.id.flightInformation_showBoardingPassButton;
      Button flightInformationShowBoardingPassButton = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationShowBoardingPassButton == null) {
        break missingId;
      }

      id = R.id.flightInformation_specialDiet;
      LabeledText flightInformationSpecialDiet = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationSpecialDiet == null) {
        break missingId;
      }

      id = R.id.flightInformation_travelClass;
      LabeledText flightInformationTravelClass = ViewBindings.findChildViewById(rootView, id);
      if (flightInformationTravelClass == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The same root is passed twice, once cast
      // here as rootView and once as flightDetailsLinearLayout.
      return new JourneyDetailsFlightBinding((LinearLayout) rootView,
          bagDropTimeAndBaggageDescView, baggageCarryOnBagsRow, baggageCheckedBagsRow, baggageDesc,
          baggageExtraBagsRow, baggagePersonalItems, baggageSportsEquipment, baggageTable,
          baggageUnknown, flightDetailWrapper, flightDetailsLinearLayout,
          flightInformationAddExtraBag, flightInformationAddToCalendar, flightInformationAircraft,
          flightInformationBagDropTime, flightInformationBookingRef, flightInformationCheckInButton,
          flightInformationCheckInOpenStatus, flightInformationCheckInStatus,
          flightInformationCheckInStatusLabel, flightInformationCheckInStatusWrapper,
          flightInformationFlightTime, flightInformationFlightTimeSection, flightInformationLabel,
          flightInformationOperatedBy, flightInformationPaxData, flightInformationPreferredSeat,
          flightInformationPreorderMeals, flightInformationShowBoardingPassButton,
          flightInformationSpecialDiet, flightInformationTravelClass);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it; a layout that
    // lacks one of these ids fails the first time bind runs on it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
