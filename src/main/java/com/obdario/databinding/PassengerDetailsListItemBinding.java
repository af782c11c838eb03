/*
 * Inflates and binds a card layout for one passenger. It holds ConstraintLayout sections, three
 * MaterialButtons, a LinearLayout, an ImageView, a plain View and several TextViews. inflate
 * builds the tree and hands it to bind, which resolves all nineteen child views one by one in a
 * fixed order. bind then either builds the binding with every view present or throws a
 * NullPointerException naming the first absent id. Every field is final and set once in the
 * constructor, so the binding keeps the views found at bind time. Views swapped into the layout
 * later are not picked up.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the CardView root plus nineteen child views. Instances come only from bind, because the
 * constructor is private.
 */
public final class PassengerDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView birthDateLabel;

  @NonNull
  public final ConstraintLayout birthDateSection;

  @NonNull
  public final TextView birthDateValue;

  @NonNull
  public final MaterialButton buttonAddContactDetails;

  @NonNull
  public final MaterialButton buttonCopyDetails;

  @NonNull
  public final MaterialButton buttonEditContactDetails;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final TextView flyerLabel;

  @NonNull
  public final TextView flyerValue;

  @NonNull
  public final ConstraintLayout headerSection;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout infoSection;

  @NonNull
  public final LinearLayout missingInfoButtonSection;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView passengerIcon;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneValue;

  /**
   * Declared as a plain View, so bind accepts any view type stored under R.id.separator.
   */
  @NonNull
  public final View separator;

  /**
   * Takes the root and all nineteen children in the same order as the lookups in bind. The
   * argument order at the call site must match this parameter list: many parameters share the
   * TextView type, so a swap would still compile but bind the wrong views.
   */
  private PassengerDetailsListItemBinding(@NonNull CardView rootView,
      @NonNull TextView birthDateLabel, @NonNull ConstraintLayout birthDateSection,
      @NonNull TextView birthDateValue, @NonNull MaterialButton buttonAddContactDetails,
      @NonNull MaterialButton buttonCopyDetails, @NonNull MaterialButton buttonEditContactDetails,
      @NonNull TextView emailLabel, @NonNull TextView emailValue, @NonNull TextView flyerLabel,
      @NonNull TextView flyerValue, @NonNull ConstraintLayout headerSection, @NonNull TextView info,
      @NonNull ConstraintLayout infoSection, @NonNull LinearLayout missingInfoButtonSection,
      @NonNull TextView name, @NonNull ImageView passengerIcon, @NonNull TextView phoneLabel,
      @NonNull TextView phoneValue, @NonNull View separator) {
    this.rootView = rootView;
    this.birthDateLabel = birthDateLabel;
    this.birthDateSection = birthDateSection;
    this.birthDateValue = birthDateValue;
    this.buttonAddContactDetails = buttonAddContactDetails;
    this.buttonCopyDetails = buttonCopyDetails;
    this.buttonEditContactDetails = buttonEditContactDetails;
    this.emailLabel = emailLabel;
    this.emailValue = emailValue;
    this.flyerLabel = flyerLabel;
    this.flyerValue = flyerValue;
    this.headerSection = headerSection;
    this.info = info;
    this.infoSection = infoSection;
    this.missingInfoButtonSection = missingInfoButtonSection;
    this.name = name;
    this.passengerIcon = passengerIcon;
    this.phoneLabel = phoneLabel;
    this.phoneValue = phoneValue;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to the inflater only so that it can supply layout params, and the row is
   * added to parent by hand when attachToParent is true. That path needs a non-null parent, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static PassengerDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.passenger_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order. For example, if emailValue is absent, the first seven lookups
   * succeed and id holds R.id.emailValue at the break. flyerLabel and every later view are never
   * searched, and the message ends with the resource name of emailValue.
   */
  @NonNull
  public static PassengerDetailsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.birthDateLabel;
      TextView birthDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthDateLabel == null) {
        break missingId;
      }

      id = R.id.birthDateSection;
      ConstraintLayout birthDateSection = ViewBindings.findChildViewById(rootView, id);
      if (birthDateSection == null) {
        break missingId;
      }

      id = R.id.birthDateValue;
      TextView birthDateValue = ViewBindings.findChildViewById(rootView, id);
      if (birthDateValue == null) {
        break missingId;
      }

      id = R.id.buttonAddContactDetails;
      MaterialButton buttonAddContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddContactDetails == null) {
        break missingId;
      }

      id = R.id.buttonCopyDetails;
      MaterialButton buttonCopyDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopyDetails == null) {
        break missingId;
      }

      id = R.id.buttonEditContactDetails;
      MaterialButton buttonEditContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditContactDetails == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailValue;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.flyerLabel;
      TextView flyerLabel = ViewBindings.findChildViewById(rootView, id);
      if (flyerLabel == null) {
        break missingId;
      }

      id = R.id.flyerValue;
      TextView flyerValue = ViewBindings.findChildViewById(rootView, id);
      if (flyerValue == null) {
        break missingId;
      }

      id = R.id.headerSection;
      ConstraintLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      // The ids info and name are generic, but each is searched for only below rootView, so a view
      // with the same id elsewhere in the window is not picked up.
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoSection;
      ConstraintLayout infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      // This is resolved after infoSection and before name, so if both it and name are absent, the
      // exception names missingInfoButtonSection.
      id = R.id.missingInfoButtonSection;
      LinearLayout missingInfoButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (missingInfoButtonSection == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.passengerIcon;
      ImageView passengerIcon = ViewBindings.findChildViewById(rootView, id);
      if (passengerIcon == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phoneValue;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds every local is non-null, so the constructor call
      // below cannot receive a null view.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Casting to CardView happens only after all lookups succeed, so a root of the wrong type
      // fails with ClassCastException rather than the missing-view message.
      return new PassengerDetailsListItemBinding((CardView) rootView, birthDateLabel,
          birthDateSection, birthDateValue, buttonAddContactDetails, buttonCopyDetails,
          buttonEditContactDetails, emailLabel, emailValue, flyerLabel, flyerValue, headerSection,
          info, infoSection, missingInfoButtonSection, name, passengerIcon, phoneLabel, phoneValue,
          separator);
    }
    // Runs only after a break. id then holds the id of the view that came back null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
