/*
 * Gives typed access to a pre-chat form. It holds three FocusableFieldEditText inputs (first name,
 * family name, email), each grouped with Txt, Asterisk and ErrorTxt text views. It also holds a
 * journey Spinner with its LinearLayout wrapper and a further FocusableFieldEditText, plus two
 * MaterialButtons. inflate creates the form from its layout, with the one-argument overload using
 * no parent, and bind resolves all seventeen children by id in a fixed order. The first absent
 * view ends binding with a NullPointerException naming its id; otherwise the result keeps the
 * ScrollView root and every child as public final fields.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdario.R;
import com.obdario.ui.common.widgets.input.FocusableFieldEditText;

/**
 * Binding for live_chat_pre_chat_view: the live chat's pre-chat form in a ScrollView root.
 */
public final class LiveChatPreChatViewBinding implements ViewBinding {
  /**
   * The root is a ScrollView rather than a ConstraintLayout, so getRoot's return type and bind's
   * cast both use ScrollView.
   */
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final MaterialButton preChatButton;
  @NonNull
  public final TextView preChatEmailAsterisk;
  @NonNull
  public final TextView preChatEmailErrorTxt;
  @NonNull
  public final FocusableFieldEditText preChatEmailField;
  @NonNull
  public final TextView preChatEmailTxt;
  @NonNull
  public final TextView preChatFamilyNameAsterisk;
  @NonNull
  public final TextView preChatFamilyNameErrorTxt;
  @NonNull
  public final FocusableFieldEditText preChatFamilyNameField;
  @NonNull
  public final TextView preChatFamilyNameTxt;
  @NonNull
  public final TextView preChatFirstNameAsterisk;
  @NonNull
  public final TextView preChatFirstNameErrorTxt;
  @NonNull
  public final FocusableFieldEditText preChatFirstNameField;
  @NonNull
  public final TextView preChatFirstNameTxt;
  /**
   * Typed as Spinner, so a layout that puts a different view class under this id fails in bind
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Spinner preChatJourney;
  /**
   * Shares the FocusableFieldEditText type with the three input fields although its id ties it to
   * the journey; bind looks it up right after preChatJourney.
   */
  @NonNull
  public final FocusableFieldEditText preChatJourneyBackground;
  @NonNull
  public final LinearLayout preChatSpinnerWrapper;
  @NonNull
  public final MaterialButton previousChatButton;
  /**
   * Argument order must match the long positional call in bind; many parameters share TextView or
   * FocusableFieldEditText, so a swap still type-checks and silently assigns a view to the wrong
   * field.
   */
  private LiveChatPreChatViewBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton preChatButton,
      @NonNull TextView preChatEmailAsterisk,
      @NonNull TextView preChatEmailErrorTxt,
      @NonNull FocusableFieldEditText preChatEmailField,
      @NonNull TextView preChatEmailTxt,
      @NonNull TextView preChatFamilyNameAsterisk,
      @NonNull TextView preChatFamilyNameErrorTxt,
      @NonNull FocusableFieldEditText preChatFamilyNameField,
      @NonNull TextView preChatFamilyNameTxt,
      @NonNull TextView preChatFirstNameAsterisk,
      @NonNull TextView preChatFirstNameErrorTxt,
      @NonNull FocusableFieldEditText preChatFirstNameField,
      @NonNull TextView preChatFirstNameTxt,
      @NonNull Spinner preChatJourney,
      @NonNull FocusableFieldEditText preChatJourneyBackground,
      @NonNull LinearLayout preChatSpinnerWrapper,
      @NonNull MaterialButton previousChatButton) {
    this.rootView = rootView;
    this.preChatButton = preChatButton;
    this.preChatEmailAsterisk = preChatEmailAsterisk;
    this.preChatEmailErrorTxt = preChatEmailErrorTxt;
    this.preChatEmailField = preChatEmailField;
    this.preChatEmailTxt = preChatEmailTxt;
    this.preChatFamilyNameAsterisk = preChatFamilyNameAsterisk;
    this.preChatFamilyNameErrorTxt = preChatFamilyNameErrorTxt;
    this.preChatFamilyNameField = preChatFamilyNameField;
    this.preChatFamilyNameTxt = preChatFamilyNameTxt;
    this.preChatFirstNameAsterisk = preChatFirstNameAsterisk;
    this.preChatFirstNameErrorTxt = preChatFirstNameErrorTxt;
    this.preChatFirstNameField = preChatFirstNameField;
    this.preChatFirstNameTxt = preChatFirstNameTxt;
    this.preChatJourney = preChatJourney;
    this.preChatJourneyBackground = preChatJourneyBackground;
    this.preChatSpinnerWrapper = preChatSpinnerWrapper;
    this.previousChatButton = previousChatButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attach false, so the inflater has no parent to build layout params
   * from, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LiveChatPreChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatPreChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false sizes the root's layout params for parent while returning
    // the form itself, which is the view bind must search.
    View root = inflater.inflate(R.layout.live_chat_pre_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatPreChatViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; when a break leaves the block it still
    // names the view that was null, and the lines after the block turn it into a readable name for
    // the message.
    int id;
    // Lookups start with preChatButton and the email group and end with previousChatButton, so a
    // layout missing several views reports the earliest, e.g. preChatEmailField before
    // preChatFirstNameField.
    missingId: {
      id = R.id.preChatButton;
      MaterialButton preChatButton = ViewBindings.findChildViewById(rootView, id);
      if (preChatButton == null) {
        break missingId;
      }

      id = R.id.preChatEmailAsterisk;
      TextView preChatEmailAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (preChatEmailAsterisk == null) {
        break missingId;
      }

      id = R.id.preChatEmailErrorTxt;
      TextView preChatEmailErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (preChatEmailErrorTxt == null) {
        break missingId;
      }

      id = R.id.preChatEmailField;
      // findChildViewById returns null when no view under rootView has this id; a view of another
      // class there throws ClassCastException at this assignment.
      FocusableFieldEditText preChatEmailField = ViewBindings.findChildViewById(rootView, id);
      if (preChatEmailField == null) {
        break missingId;
      }

      id = R.id.preChatEmailTxt;
      TextView preChatEmailTxt = ViewBindings.findChildViewById(rootView, id);
      if (preChatEmailTxt == null) {
        break missingId;
      }

      id = R.id.preChatFamilyNameAsterisk;
      TextView preChatFamilyNameAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (preChatFamilyNameAsterisk == null) {
        break missingId;
      }

      id = R.id.preChatFamilyNameErrorTxt;
      TextView preChatFamilyNameErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (preChatFamilyNameErrorTxt == null) {
        break missingId;
      }

      id = R.id.preChatFamilyNameField;
      FocusableFieldEditText preChatFamilyNameField = ViewBindings.findChildViewById(rootView, id);
      if (preChatFamilyNameField == null) {
        break missingId;
      }

      id = R.id.preChatFamilyNameTxt;
      TextView preChatFamilyNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (preChatFamilyNameTxt == null) {
        break missingId;
      }

      id = R.id.preChatFirstNameAsterisk;
      TextView preChatFirstNameAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (preChatFirstNameAsterisk == null) {
        break missingId;
      }

      id = R.id.preChatFirstNameErrorTxt;
      TextView preChatFirstNameErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (preChatFirstNameErrorTxt == null) {
        break missingId;
      }

      id = R.id.preChatFirstNameField;
      FocusableFieldEditText preChatFirstNameField = ViewBindings.findChildViewById(rootView, id);
      if (preChatFirstNameField == null) {
        break missingId;
      }

      id = R.id.preChatFirstNameTxt;
      TextView preChatFirstNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (preChatFirstNameTxt == null) {
        break missingId;
      }

      id = R.id.preChatJourney;
      Spinner preChatJourney = ViewBindings.findChildViewById(rootView, id);
      if (preChatJourney == null) {
        break missingId;
      }

      id = R.id.preChatJourneyBackground;
      FocusableFieldEditText preChatJourneyBackground = ViewBindings.findChildViewById(rootView, id);
      if (preChatJourneyBackground == null) {
        break missingId;
      }

      id = R.id.preChatSpinnerWrapper;
      LinearLayout preChatSpinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (preChatSpinnerWrapper == null) {
        break missingId;
      }

      id = R.id.previousChatButton;
      MaterialButton previousChatButton = ViewBindings.findChildViewById(rootView, id);
      if (previousChatButton == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the view handed to
      // bind to be a ScrollView.
      return new LiveChatPreChatViewBinding((ScrollView) rootView, preChatButton, preChatEmailAsterisk, preChatEmailErrorTxt, preChatEmailField, preChatEmailTxt, preChatFamilyNameAsterisk, preChatFamilyNameErrorTxt, preChatFamilyNameField, preChatFamilyNameTxt, preChatFirstNameAsterisk, preChatFirstNameErrorTxt, preChatFirstNameField, preChatFirstNameTxt, preChatJourney, preChatJourneyBackground, preChatSpinnerWrapper, previousChatButton);
    }
    // getResourceName turns the int id back into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
