/*
 * Binds the join layout, a FrameLayout root holding text fields, labels and hints, a spinner, a
 * radio group with two radio buttons, a checkbox, buttons, a scroll view, three ComposeView hosts,
 * a loading overlay and an included layout, to typed fields. inflate builds the view tree and
 * hands it to bind. bind resolves 35 ids one after another, storing 34 views directly and wrapping
 * one in a nested binding, and the private constructor only stores them. If any lookup fails, bind
 * throws before a binding exists, so callers never receive a partly filled instance.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.LoadingOverlay;
import com.obdario.ui.common.widgets.input.FocusableFieldEditText;
import com.obdario.ui.common.widgets.input.PasswordField;
import com.google.android.material.button.MaterialButton;

public final class FragmentJoinFplusBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * FrameLayout, so this is the same object the caller passed in.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public fields are final and assigned once in the constructor, each pointing to a descendant of
   * rootView that bind found by id.
   */
  @NonNull
  public final FocusableFieldEditText birthday;

  @NonNull
  public final TextView birthdayLabel;

  /**
   * Holds a nested binding rather than a view: bind finds the included layout's root by id and
   * hands it to ViewJoinObdarioConfirmationBinding.bind.
   */
  @NonNull
  public final ViewJoinObdarioConfirmationBinding confirmationView;

  /**
   * country, errorScreenCountries and errorScreenJoin are ComposeView hosts located like any other
   * view; bind sets no content on them.
   */
  @NonNull
  public final ComposeView country;

  @NonNull
  public final Spinner countryCode;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final FocusableFieldEditText email;

  @NonNull
  public final TextView emailHint;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ComposeView errorScreenCountries;

  @NonNull
  public final ComposeView errorScreenJoin;

  @NonNull
  public final FocusableFieldEditText firstName;

  @NonNull
  public final TextView firstNameHint;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView infoOrError;

  @NonNull
  public final MaterialButton joinButton;

  @NonNull
  public final ScrollView joinScrollView;

  @NonNull
  public final PasswordField password;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final FocusableFieldEditText phoneNumber;

  @NonNull
  public final TextView phoneNumberHint;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final MaterialButton privacyPolicy;

  /**
   * progressBar is typed as LoadingOverlay, so the view with this id in the layout must be that
   * class or a subclass, or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final LoadingOverlay progressBar;

  /**
   * radioFemale and radioMale are stored separately from radioGroupGender; bind checks only that
   * each id exists, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final FocusableFieldEditText surname;

  @NonNull
  public final TextView surnameHint;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final TextView termsAndConditions;

  /**
   * The container, its terms text and the checkbox are also looked up independently, so no parent
   * and child relation between them is verified.
   */
  @NonNull
  public final LinearLayout termsAndConditionsContainer;

  @NonNull
  public final CheckBox termsCheckbox;

  /**
   * Only stores references; all null checks happen in bind before this is called, which is why
   * every parameter can be marked NonNull.
   */
  private FragmentJoinFplusBinding(@NonNull FrameLayout rootView,
      @NonNull FocusableFieldEditText birthday, @NonNull TextView birthdayLabel,
      @NonNull ViewJoinObdarioConfirmationBinding confirmationView, @NonNull ComposeView country,
      @NonNull Spinner countryCode, @NonNull TextView countryLabel,
      @NonNull FocusableFieldEditText email, @NonNull TextView emailHint,
      @NonNull TextView emailLabel, @NonNull ComposeView errorScreenCountries,
      @NonNull ComposeView errorScreenJoin, @NonNull FocusableFieldEditText firstName,
      @NonNull TextView firstNameHint, @NonNull TextView firstNameLabel,
      @NonNull TextView genderLabel, @NonNull TextView infoOrError, @NonNull MaterialButton joinButton,
      @NonNull ScrollView joinScrollView, @NonNull PasswordField password,
      @NonNull TextView passwordHint, @NonNull TextView passwordLabel,
      @NonNull FocusableFieldEditText phoneNumber, @NonNull TextView phoneNumberHint,
      @NonNull TextView phoneNumberLabel, @NonNull MaterialButton privacyPolicy,
      @NonNull LoadingOverlay progressBar, @NonNull RadioButton radioFemale,
      @NonNull RadioGroup radioGroupGender, @NonNull RadioButton radioMale,
      @NonNull FocusableFieldEditText surname, @NonNull TextView surnameHint,
      @NonNull TextView surnameLabel, @NonNull TextView termsAndConditions,
      @NonNull LinearLayout termsAndConditionsContainer, @NonNull CheckBox termsCheckbox) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayLabel = birthdayLabel;
    this.confirmationView = confirmationView;
    this.country = country;
    this.countryCode = countryCode;
    this.countryLabel = countryLabel;
    this.email = email;
    this.emailHint = emailHint;
    this.emailLabel = emailLabel;
    this.errorScreenCountries = errorScreenCountries;
    this.errorScreenJoin = errorScreenJoin;
    this.firstName = firstName;
    this.firstNameHint = firstNameHint;
    this.firstNameLabel = firstNameLabel;
    this.genderLabel = genderLabel;
    this.infoOrError = infoOrError;
    this.joinButton = joinButton;
    this.joinScrollView = joinScrollView;
    this.password = password;
    this.passwordHint = passwordHint;
    this.passwordLabel = passwordLabel;
    this.phoneNumber = phoneNumber;
    this.phoneNumberHint = phoneNumberHint;
    this.phoneNumberLabel = phoneNumberLabel;
    this.privacyPolicy = privacyPolicy;
    this.progressBar = progressBar;
    this.radioFemale = radioFemale;
    this.radioGroupGender = radioGroupGender;
    this.radioMale = radioMale;
    this.surname = surname;
    this.surnameHint = surnameHint;
    this.surnameLabel = surnameLabel;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsContainer = termsAndConditionsContainer;
    this.termsCheckbox = termsCheckbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received; the covariant return type spares callers a cast.
    return rootView;
  }

  @NonNull
  public static FragmentJoinFplusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view; adding then happens below only on request, and that branch
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_join_fplus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points converge here, so the lookup and failure rules in bind apply equally to
    // freshly inflated and caller-supplied trees.
    return bind(root);
  }

  @NonNull
  public static FragmentJoinFplusBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and can name the
    // view that was not found.
    int id;
    // Lookups run in a fixed order that follows the field names alphabetically, for example
    // radioFemale, radioGroupGender, radioMale; when several views are absent only the first in
    // this order is reported.
    missingId: {
      id = R.id.birthday;
      // findChildViewById is generic, so the declared local type drives an implicit cast; a view
      // with this id of another class fails with ClassCastException here rather than producing
      // null.
      FocusableFieldEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayLabel;
      TextView birthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLabel == null) {
        break missingId;
      }

      id = R.id.confirmationView;
      // The included layout's root is fetched as a plain View because only the nested binding's
      // bind uses it.
      View confirmationView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationView == null) {
        break missingId;
      }
      // The nested bind runs at this point, before the remaining ids of this layout are checked,
      // so any failure it raises surfaces ahead of later missing ids here.
      ViewJoinObdarioConfirmationBinding binding_confirmationView = ViewJoinObdarioConfirmationBinding.bind(confirmationView);

      id = R.id.country;
      ComposeView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryCode;
      Spinner countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.countryLabel;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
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

      id = R.id.errorScreenCountries;
      ComposeView errorScreenCountries = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenCountries == null) {
        break missingId;
      }

      id = R.id.errorScreenJoin;
      ComposeView errorScreenJoin = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenJoin == null) {
        break missingId;
      }

      id = R.id.firstName;
      FocusableFieldEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameHint;
      TextView firstNameHint = ViewBindings.findChildViewById(rootView, id);
      if (firstNameHint == null) {
        break missingId;
      }

      id = R.id.firstNameLabel;
      TextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.genderLabel;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.infoOrError;
      TextView infoOrError = ViewBindings.findChildViewById(rootView, id);
      if (infoOrError == null) {
        break missingId;
      }

      id = R.id.joinButton;
      MaterialButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.joinScrollView;
      ScrollView joinScrollView = ViewBindings.findChildViewById(rootView, id);
      if (joinScrollView == null) {
        break missingId;
      }

      id = R.id.password;
      PasswordField password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordHint;
      TextView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.passwordLabel;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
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

      id = R.id.privacyPolicy;
      MaterialButton privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoadingOverlay progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout id radio_female maps to the camelCase field radioFemale; renaming either side
      // changes which R.id constant this line needs, and the same holds for radio_male below.
      id = R.id.radio_female;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.surname;
      FocusableFieldEditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.surnameHint;
      TextView surnameHint = ViewBindings.findChildViewById(rootView, id);
      if (surnameHint == null) {
        break missingId;
      }

      id = R.id.surnameLabel;
      TextView surnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsContainer;
      LinearLayout termsAndConditionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsContainer == null) {
        break missingId;
      }

      id = R.id.termsCheckbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded; the nested binding is passed in place of the
      // raw included view, and the root is cast to FrameLayout, which throws ClassCastException
      // for any other root type.
      return new FragmentJoinFplusBinding((FrameLayout) rootView, birthday, birthdayLabel,
          binding_confirmationView, country, countryCode, countryLabel, email, emailHint, emailLabel,
          errorScreenCountries, errorScreenJoin, firstName, firstNameHint, firstNameLabel,
          genderLabel, infoOrError, joinButton, joinScrollView, password, passwordHint, passwordLabel,
          phoneNumber, phoneNumberHint, phoneNumberLabel, privacyPolicy, progressBar, radioFemale,
          radioGroupGender, radioMale, surname, surnameHint, surnameLabel, termsAndConditions,
          termsAndConditionsContainer, termsCheckbox);
    }
    // getResourceName turns the numeric id into its resource name, such as a name ending in
    // id/termsCheckbox when that view is missing, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, matching the null that the missing view would
    // otherwise have put into a NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
