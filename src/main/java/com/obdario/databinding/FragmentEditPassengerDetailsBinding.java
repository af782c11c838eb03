/*
 * Gives typed access to the twenty-one required children of the fragment_edit_passenger_details
 * layout, among them two Spinners, three FocusableFieldEditText inputs and a LoadingOverlay.
 * inflate builds the tree and hands the root to bind, which looks each child up by id in a fixed
 * order and throws a NullPointerException naming the first one not found. Only after all lookups
 * succeed does bind call the private constructor, so a built instance has every field set. The
 * final fields are assigned once, so the holder always points into the tree it was bound to.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.LoadingOverlay;
import com.obdario.ui.common.widgets.input.FocusableFieldEditText;
import com.google.android.material.button.MaterialButton;

public final class FragmentEditPassengerDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner airlineCode;

  @NonNull
  public final TextView airlineLabel;

  @NonNull
  public final MaterialButton buttonSaveDetails;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final Spinner countryCode;

  @NonNull
  public final FocusableFieldEditText email;

  @NonNull
  public final TextView emailHint;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView fPlusTitle;

  @NonNull
  public final FocusableFieldEditText fplusField;

  @NonNull
  public final TextView fplusHint;

  @NonNull
  public final TextView fplusLabel;

  @NonNull
  public final ScrollView joinScrollView;

  @NonNull
  public final TextView mandatoryLabel;

  @NonNull
  public final TextView passengerName;

  @NonNull
  public final FocusableFieldEditText phoneNumber;

  @NonNull
  public final TextView phoneNumberHint;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView phonePrefixNumberLabel;

  @NonNull
  public final LoadingOverlay progressBar;

  /**
   * Private so that bind is the only way in; it runs only after every lookup returned non-null,
   * which backs the NonNull marks on the public fields.
   */
  private FragmentEditPassengerDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Spinner airlineCode, @NonNull TextView airlineLabel,
      @NonNull MaterialButton buttonSaveDetails, @NonNull TextView contactTitle,
      @NonNull Spinner countryCode, @NonNull FocusableFieldEditText email,
      @NonNull TextView emailHint, @NonNull TextView emailLabel, @NonNull TextView errorMessage,
      @NonNull TextView fPlusTitle, @NonNull FocusableFieldEditText fplusField,
      @NonNull TextView fplusHint, @NonNull TextView fplusLabel, @NonNull ScrollView joinScrollView,
      @NonNull TextView mandatoryLabel, @NonNull TextView passengerName,
      @NonNull FocusableFieldEditText phoneNumber, @NonNull TextView phoneNumberHint,
      @NonNull TextView phoneNumberLabel, @NonNull TextView phonePrefixNumberLabel,
      @NonNull LoadingOverlay progressBar) {
    this.rootView = rootView;
    this.airlineCode = airlineCode;
    this.airlineLabel = airlineLabel;
    this.buttonSaveDetails = buttonSaveDetails;
    this.contactTitle = contactTitle;
    this.countryCode = countryCode;
    this.email = email;
    this.emailHint = emailHint;
    this.emailLabel = emailLabel;
    this.errorMessage = errorMessage;
    this.fPlusTitle = fPlusTitle;
    this.fplusField = fplusField;
    this.fplusHint = fplusHint;
    this.fplusLabel = fplusLabel;
    this.joinScrollView = joinScrollView;
    this.mandatoryLabel = mandatoryLabel;
    this.passengerName = passengerName;
    this.phoneNumber = phoneNumber;
    this.phoneNumberHint = phoneNumberHint;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phonePrefixNumberLabel = phonePrefixNumberLabel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout given to bind, so the child fields all point into the tree
    // returned here.
    return rootView;
  }

  @NonNull
  public static FragmentEditPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; when attachToParent is true the root is
    // added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_passenger_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPassengerDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    // id is set before each lookup, so a break leaves it on the view not found; if both email and
    // phoneNumber were absent, the message would name email because its check runs first.
    missingId: {
      id = R.id.airlineCode;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class throws a ClassCastException instead of the
      // missing-view error.
      Spinner airlineCode = ViewBindings.findChildViewById(rootView, id);
      if (airlineCode == null) {
        break missingId;
      }

      id = R.id.airlineLabel;
      TextView airlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (airlineLabel == null) {
        break missingId;
      }

      id = R.id.buttonSaveDetails;
      MaterialButton buttonSaveDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveDetails == null) {
        break missingId;
      }

      id = R.id.contactTitle;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.countryCode;
      Spinner countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.email;
      FocusableFieldEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailHint;
      TextView emailHint = ViewBindings.findChildViewById(rootView, id);
      if (emailHint == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // R.id.fPlusTitle and R.id.fplusField below differ in letter case and are separate ids, so
      // each must be present on its own.
      id = R.id.fPlusTitle;
      TextView fPlusTitle = ViewBindings.findChildViewById(rootView, id);
      if (fPlusTitle == null) {
        break missingId;
      }

      id = R.id.fplusField;
      FocusableFieldEditText fplusField = ViewBindings.findChildViewById(rootView, id);
      if (fplusField == null) {
        break missingId;
      }

      id = R.id.fplusHint;
      TextView fplusHint = ViewBindings.findChildViewById(rootView, id);
      if (fplusHint == null) {
        break missingId;
      }

      id = R.id.fplusLabel;
      TextView fplusLabel = ViewBindings.findChildViewById(rootView, id);
      if (fplusLabel == null) {
        break missingId;
      }

      id = R.id.joinScrollView;
      ScrollView joinScrollView = ViewBindings.findChildViewById(rootView, id);
      if (joinScrollView == null) {
        break missingId;
      }

      id = R.id.mandatoryLabel;
      TextView mandatoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryLabel == null) {
        break missingId;
      }

      id = R.id.passengerName;
      TextView passengerName = ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      FocusableFieldEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberHint;
      TextView phoneNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHint == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabel;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phonePrefixNumberLabel;
      TextView phonePrefixNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefixNumberLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Last of twenty-one checks, expecting a LoadingOverlay despite the name; reaching the
      // return below means every child was found.
      LoadingOverlay progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with any other root type throws a
      // ClassCastException here.
      return new FragmentEditPassengerDetailsBinding((FrameLayout) rootView, airlineCode,
          airlineLabel, buttonSaveDetails, contactTitle, countryCode, email, emailHint, emailLabel,
          errorMessage, fPlusTitle, fplusField, fplusHint, fplusLabel, joinScrollView,
          mandatoryLabel, passengerName, phoneNumber, phoneNumberHint, phoneNumberLabel,
          phonePrefixNumberLabel, progressBar);
    }
    // Maps the int id back to its resource name so the message names the missing view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
