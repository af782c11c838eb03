/*
 * Connects the reset password layout to typed fields for its input fields, labels, hints, button,
 * loading overlay and phone number link. inflate creates the view tree unattached, attaches it to
 * the parent when asked and passes the root to bind. bind resolves fourteen ids one after another.
 * The first id it cannot find stops the lookup and is named in a NullPointerException. Only a
 * complete set of views reaches the private constructor, which keeps eleven of them as public
 * fields.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Button;
import com.obdario.widget.FocusableField;
import com.obdario.widget.LoadingOverlay;
import com.obdario.ui.common.widgets.input.inputwithseparators.SeparatorEditText;
import com.obdario.ui.common.widgets.topbar.TopBar;

public final class ResetPasswordBinding {
  @NonNull
  public final TextView phoneNumberLink;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final LinearLayout resetPasswordContainerLayout;

  @NonNull
  public final FocusableField resetPasswordFamilyNameField;

  @NonNull
  public final TextView resetPasswordFamilyNameHintTv;

  @NonNull
  public final TextView resetPasswordFamilyNameLabel;

  @NonNull
  public final LoadingOverlay resetPasswordInProgress;

  @NonNull
  public final TextView resetPasswordInfoText;

  @NonNull
  public final SeparatorEditText resetPasswordUsernameField;

  @NonNull
  public final TextView resetPasswordUsernameHintTv;

  @NonNull
  public final TextView resetPasswordUsernameLabel;

  /**
   * Fifteen views arrive; rootView, resetPasswordDescription, resetPasswordTopBar and tvLoginText
   * are not stored, and the other eleven become the public fields.
   */
  private ResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView phoneNumberLink,
      @NonNull Button resetPasswordButton,
      @NonNull LinearLayout resetPasswordContainerLayout,
      @NonNull TextView resetPasswordDescription,
      @NonNull FocusableField resetPasswordFamilyNameField,
      @NonNull TextView resetPasswordFamilyNameHintTv,
      @NonNull TextView resetPasswordFamilyNameLabel,
      @NonNull LoadingOverlay resetPasswordInProgress, @NonNull TextView resetPasswordInfoText,
      @NonNull TopBar resetPasswordTopBar,
      @NonNull SeparatorEditText resetPasswordUsernameField,
      @NonNull TextView resetPasswordUsernameHintTv,
      @NonNull TextView resetPasswordUsernameLabel, @NonNull TextView tvLoginText) {
    this.phoneNumberLink = phoneNumberLink;
    this.resetPasswordButton = resetPasswordButton;
    this.resetPasswordContainerLayout = resetPasswordContainerLayout;
    this.resetPasswordFamilyNameField = resetPasswordFamilyNameField;
    this.resetPasswordFamilyNameHintTv = resetPasswordFamilyNameHintTv;
    this.resetPasswordFamilyNameLabel = resetPasswordFamilyNameLabel;
    this.resetPasswordInProgress = resetPasswordInProgress;
    this.resetPasswordInfoText = resetPasswordInfoText;
    this.resetPasswordUsernameField = resetPasswordUsernameField;
    this.resetPasswordUsernameHintTv = resetPasswordUsernameHintTv;
    this.resetPasswordUsernameLabel = resetPasswordUsernameLabel;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout parameters for the root; whether the
    // root joins parent is decided by attachToParent below.
    View root = inflater.inflate(R.layout.reset_password, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent; without this step the returned binding's
      // views sit in a tree the caller must attach itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Example: if every view up to resetPasswordInProgress exists but resetPasswordInfoText does
    // not, the break leaves id at R.id.resetPasswordInfoText, so the exception names it and the
    // remaining five ids, from the top bar through tv_login_text, go unchecked.
    missingId: {
      id = R.id.phoneNumberLink;
      TextView phoneNumberLink = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLink == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.resetPasswordContainerLayout;
      LinearLayout resetPasswordContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordContainerLayout == null) {
        break missingId;
      }

      id = R.id.resetPasswordDescription;
      TextView resetPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordDescription == null) {
        break missingId;
      }

      id = R.id.resetPasswordFamilyNameField;
      FocusableField resetPasswordFamilyNameField = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordFamilyNameField == null) {
        break missingId;
      }

      id = R.id.resetPasswordFamilyNameHintTv;
      TextView resetPasswordFamilyNameHintTv = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordFamilyNameHintTv == null) {
        break missingId;
      }

      id = R.id.resetPasswordFamilyNameLabel;
      TextView resetPasswordFamilyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordFamilyNameLabel == null) {
        break missingId;
      }

      id = R.id.resetPasswordInProgress;
      LoadingOverlay resetPasswordInProgress = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordInProgress == null) {
        break missingId;
      }

      id = R.id.resetPasswordInfoText;
      TextView resetPasswordInfoText = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordInfoText == null) {
        break missingId;
      }

      id = R.id.resetPasswordTopBar;
      TopBar resetPasswordTopBar = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordTopBar == null) {
        break missingId;
      }

      id = R.id.resetPasswordUsernameField;
      SeparatorEditText resetPasswordUsernameField = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordUsernameField == null) {
        break missingId;
      }

      id = R.id.resetPasswordUsernameHintTv;
      TextView resetPasswordUsernameHintTv = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordUsernameHintTv == null) {
        break missingId;
      }

      id = R.id.resetPasswordUsernameLabel;
      TextView resetPasswordUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordUsernameLabel == null) {
        break missingId;
      }

      // This lookup uses the snake-case id tv_login_text while the local variable is camel case,
      // so a rename in the layout must follow the id, not the variable name.
      id = R.id.tv_login_text;
      TextView tvLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all fourteen lookups succeed, so a wrong
      // root type shows up as a ClassCastException rather than as the missing-view message.
      return new ResetPasswordBinding((ConstraintLayout) rootView, phoneNumberLink,
          resetPasswordButton, resetPasswordContainerLayout, resetPasswordDescription,
          resetPasswordFamilyNameField, resetPasswordFamilyNameHintTv, resetPasswordFamilyNameLabel,
          resetPasswordInProgress, resetPasswordInfoText, resetPasswordTopBar,
          resetPasswordUsernameField, resetPasswordUsernameHintTv, resetPasswordUsernameLabel,
          tvLoginText);
    }
    // Converts the id of the first failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
