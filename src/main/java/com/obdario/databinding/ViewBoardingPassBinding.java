/*
 * Holds references to the boarding-pass views: airport codes and names, terminals, labeled fields,
 * the aztec code image and its holder, wallet controls and an error view, with a ScrollView as
 * root. Unlike the merge-style bindings beside it, inflate creates a new root, optionally adds it
 * to the parent, and binds that new root rather than the parent. bind checks every required child
 * in field-name order, stops at the first one not found and throws with its resource name. Only
 * after all children are found is the root cast to ScrollView and the binding built.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.text.LabeledText;
import com.obdario.ui.journey.widgets.FlightErrorView;

public final class ViewBoardingPassBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView addToGoogleWallet;

  @NonNull
  public final LinearLayout additionalItems;

  @NonNull
  public final ImageView airportArrow;

  @NonNull
  public final LinearLayout airportNamesLinearLayout;

  @NonNull
  public final TextView arrivalAirportCode;

  @NonNull
  public final TextView arrivalAirportName;

  @NonNull
  public final TextView arrivalTerminal;

  @NonNull
  public final ImageView aztecCode;

  @NonNull
  public final LinearLayout aztecCodeHolder;

  @NonNull
  public final LabeledText boarding;

  @NonNull
  public final LabeledText bookingRef;

  @NonNull
  public final LabeledText departure;

  @NonNull
  public final TextView departureAirportCode;

  @NonNull
  public final TextView departureAirportName;

  @NonNull
  public final TextView departureTerminal;

  @NonNull
  public final LabeledText fareClass;

  @NonNull
  public final LabeledText flight;

  @NonNull
  public final FlightErrorView flightErrorView;

  @NonNull
  public final LabeledText gate;

  @NonNull
  public final TextView googleWalletDisclaimer;

  @NonNull
  public final LabeledText operatedBy;

  @NonNull
  public final TextView passenger;

  @NonNull
  public final TextView priority;

  @NonNull
  public final LabeledText seat;

  @NonNull
  public final LabeledText sequenceNumber;

  @NonNull
  public final TextView ssss;

  @NonNull
  public final LabeledText ticketNumber;

  @NonNull
  public final ImageView tsaPrecheck;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ViewBoardingPassBinding(@NonNull ScrollView rootView, @NonNull ImageView addToGoogleWallet,
      @NonNull LinearLayout additionalItems, @NonNull ImageView airportArrow,
      @NonNull LinearLayout airportNamesLinearLayout, @NonNull TextView arrivalAirportCode,
      @NonNull TextView arrivalAirportName, @NonNull TextView arrivalTerminal,
      @NonNull ImageView aztecCode, @NonNull LinearLayout aztecCodeHolder,
      @NonNull LabeledText boarding, @NonNull LabeledText bookingRef,
      @NonNull LabeledText departure, @NonNull TextView departureAirportCode,
      @NonNull TextView departureAirportName, @NonNull TextView departureTerminal,
      @NonNull LabeledText fareClass, @NonNull LabeledText flight,
      @NonNull FlightErrorView flightErrorView, @NonNull LabeledText gate,
      @NonNull TextView googleWalletDisclaimer, @NonNull LabeledText operatedBy,
      @NonNull TextView passenger, @NonNull TextView priority, @NonNull LabeledText seat,
      @NonNull LabeledText sequenceNumber, @NonNull TextView ssss,
      @NonNull LabeledText ticketNumber, @NonNull ImageView tsaPrecheck) {
    this.rootView = rootView;
    this.addToGoogleWallet = addToGoogleWallet;
    this.additionalItems = additionalItems;
    this.airportArrow = airportArrow;
    this.airportNamesLinearLayout = airportNamesLinearLayout;
    this.arrivalAirportCode = arrivalAirportCode;
    this.arrivalAirportName = arrivalAirportName;
    this.arrivalTerminal = arrivalTerminal;
    this.aztecCode = aztecCode;
    this.aztecCodeHolder = aztecCodeHolder;
    this.boarding = boarding;
    this.bookingRef = bookingRef;
    this.departure = departure;
    this.departureAirportCode = departureAirportCode;
    this.departureAirportName = departureAirportName;
    this.departureTerminal = departureTerminal;
    this.fareClass = fareClass;
    this.flight = flight;
    this.flightErrorView = flightErrorView;
    this.gate = gate;
    this.googleWalletDisclaimer = googleWalletDisclaimer;
    this.operatedBy = operatedBy;
    this.passenger = passenger;
    this.priority = priority;
    this.seat = seat;
    this.sequenceNumber = sequenceNumber;
    this.ssss = ssss;
    this.ticketNumber = ticketNumber;
    this.tsaPrecheck = tsaPrecheck;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, which Java allows for overriding
   * methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * attachToParent decides whether the new root joins parent; when it is true parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ViewBoardingPassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to parent
    // without adding the view yet; attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.view_boarding_pass, parent, false);
    // Adding after inflation gives the same result as attaching during inflate, while the binding
    // is still made from the returned root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the newly inflated root, not parent, so getRoot returns the ScrollView from this
    // layout even when it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewBoardingPassBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, so a break leaves id naming the first missing
    // view in this order; if both gate and seat are absent, gate is reported because it is checked
    // first.
    missingId: {
      id = R.id.addToGoogleWallet;
      ImageView addToGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (addToGoogleWallet == null) {
        break missingId;
      }

      id = R.id.additionalItems;
      LinearLayout additionalItems = ViewBindings.findChildViewById(rootView, id);
      if (additionalItems == null) {
        break missingId;
      }

      // The id and the field are spelled differently, so a search for the field name will not find
      // this resource id.
      id = R.id.airport_arrow;
      ImageView airportArrow = ViewBindings.findChildViewById(rootView, id);
      if (airportArrow == null) {
        break missingId;
      }

      id = R.id.airportNamesLinearLayout;
      LinearLayout airportNamesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (airportNamesLinearLayout == null) {
        break missingId;
      }

      id = R.id.arrivalAirportCode;
      TextView arrivalAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportCode == null) {
        break missingId;
      }

      id = R.id.arrivalAirportName;
      TextView arrivalAirportName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalAirportName == null) {
        break missingId;
      }

      id = R.id.arrivalTerminal;
      TextView arrivalTerminal = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTerminal == null) {
        break missingId;
      }

      id = R.id.aztecCode;
      ImageView aztecCode = ViewBindings.findChildViewById(rootView, id);
      if (aztecCode == null) {
        break missingId;
      }

      id = R.id.aztecCodeHolder;
      LinearLayout aztecCodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (aztecCodeHolder == null) {
        break missingId;
      }

      id = R.id.boarding;
      // The generic lookup casts to LabeledText on assignment, so a view with this id of another
      // class fails with ClassCastException rather than the missing-id message.
      LabeledText boarding = ViewBindings.findChildViewById(rootView, id);
      if (boarding == null) {
        break missingId;
      }

      id = R.id.bookingRef;
      LabeledText bookingRef = ViewBindings.findChildViewById(rootView, id);
      if (bookingRef == null) {
        break missingId;
      }

      id = R.id.departure;
      LabeledText departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.departureAirportCode;
      TextView departureAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportCode == null) {
        break missingId;
      }

      id = R.id.departureAirportName;
      TextView departureAirportName = ViewBindings.findChildViewById(rootView, id);
      if (departureAirportName == null) {
        break missingId;
      }

      id = R.id.departureTerminal;
      TextView departureTerminal = ViewBindings.findChildViewById(rootView, id);
      if (departureTerminal == null) {
        break missingId;
      }

      id = R.id.fareClass;
      LabeledText fareClass = ViewBindings.findChildViewById(rootView, id);
      if (fareClass == null) {
        break missingId;
      }

      id = R.id.flight;
      LabeledText flight = ViewBindings.findChildViewById(rootView, id);
      if (flight == null) {
        break missingId;
      }

      id = R.id.flightErrorView;
      FlightErrorView flightErrorView = ViewBindings.findChildViewById(rootView, id);
      if (flightErrorView == null) {
        break missingId;
      }

      id = R.id.gate;
      LabeledText gate = ViewBindings.findChildViewById(rootView, id);
      if (gate == null) {
        break missingId;
      }

      // Like airport_arrow, this id keeps its underscored resource name while the field uses a
      // different spelling.
      id = R.id.google_wallet_disclaimer;
      TextView googleWalletDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (googleWalletDisclaimer == null) {
        break missingId;
      }

      id = R.id.operatedBy;
      LabeledText operatedBy = ViewBindings.findChildViewById(rootView, id);
      if (operatedBy == null) {
        break missingId;
      }

      id = R.id.passenger;
      TextView passenger = ViewBindings.findChildViewById(rootView, id);
      if (passenger == null) {
        break missingId;
      }

      id = R.id.priority;
      TextView priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.seat;
      LabeledText seat = ViewBindings.findChildViewById(rootView, id);
      if (seat == null) {
        break missingId;
      }

      id = R.id.sequenceNumber;
      LabeledText sequenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (sequenceNumber == null) {
        break missingId;
      }

      id = R.id.ssss;
      TextView ssss = ViewBindings.findChildViewById(rootView, id);
      if (ssss == null) {
        break missingId;
      }

      id = R.id.ticketNumber;
      LabeledText ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.tsaPrecheck;
      ImageView tsaPrecheck = ViewBindings.findChildViewById(rootView, id);
      if (tsaPrecheck == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ScrollView is only detected after every
      // child has been found, and it then fails with ClassCastException.
      return new ViewBoardingPassBinding((ScrollView) rootView, addToGoogleWallet, additionalItems,
          airportArrow, airportNamesLinearLayout, arrivalAirportCode, arrivalAirportName,
          arrivalTerminal, aztecCode, aztecCodeHolder, boarding, bookingRef, departure,
          departureAirportCode, departureAirportName, departureTerminal, fareClass, flight,
          flightErrorView, gate, googleWalletDisclaimer, operatedBy, passenger, priority, seat,
          sequenceNumber, ssss, ticketNumber, tsaPrecheck);
    }
    // Reached only through a break; it turns the recorded id into its resource name so the
    // exception names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
