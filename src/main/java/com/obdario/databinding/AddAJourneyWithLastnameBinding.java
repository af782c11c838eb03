/*
 * Holds typed references to the views of the add_a_journey_with_lastname layout, which adds a
 * family-name field, a loading overlay and a top bar to the booking-reference form. inflate builds
 * the layout and hands its root to bind. bind checks fifteen views by id in a fixed order and
 * throws at the first one that is missing. Thirteen of those views end up in final fields, and the
 * root must be a RelativeLayout. After construction the holder never changes.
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
import com.obdario.widget.Button;
import com.obdario.widget.FocusableField;
import com.obdario.widget.LoadingOverlay;
import com.obdario.ui.common.widgets.input.inputwithseparators.SeparatorEditText;
import com.obdario.ui.common.widgets.topbar.TopBar;

public final class AddAJourneyWithLastnameBinding {
  @NonNull
  public final SeparatorEditText addAJourneyBookingReferenceField;

  @NonNull
  public final TextView addAJourneyBookingReferenceHintTv;

  @NonNull
  public final TextView addAJourneyBookingReferenceLabel;

  @NonNull
  public final Button addAJourneyButton;

  @NonNull
  public final LinearLayout addAJourneyContainer;

  @NonNull
  public final FocusableField addAJourneyFamilyNameField;

  @NonNull
  public final TextView addAJourneyFamilyNameHintTv;

  @NonNull
  public final TextView addAJourneyFamilyNameLabel;

  @NonNull
  public final TextView addAJourneyScreenInstructionsTv;

  @NonNull
  public final TextView externalCheckin;

  @NonNull
  public final LoadingOverlay loading;

  @NonNull
  public final TextView noLoginPrivacyPolicyLink;

  @NonNull
  public final TopBar selectionTopBar;

  private AddAJourneyWithLastnameBinding(@NonNull RelativeLayout rootView,
      @NonNull SeparatorEditText addAJourneyBookingReferenceField,
      @NonNull TextView addAJourneyBookingReferenceHintTv,
      @NonNull TextView addAJourneyBookingReferenceLabel, @NonNull Button addAJourneyButton,
      @NonNull LinearLayout addAJourneyContainer,
      @NonNull FocusableField addAJourneyFamilyNameField,
      @NonNull TextView addAJourneyFamilyNameHintTv,
      @NonNull TextView addAJourneyFamilyNameLabel, @NonNull LinearLayout addAJourneyMain,
      @NonNull TextView addAJourneyScreenInstructionsTv,
      @NonNull LinearLayout addAJourneyWithLastNamePageContainer,
      @NonNull TextView externalCheckin, @NonNull LoadingOverlay loading,
      @NonNull TextView noLoginPrivacyPolicyLink, @NonNull TopBar selectionTopBar) {
    this.addAJourneyBookingReferenceField = addAJourneyBookingReferenceField;
    this.addAJourneyBookingReferenceHintTv = addAJourneyBookingReferenceHintTv;
    this.addAJourneyBookingReferenceLabel = addAJourneyBookingReferenceLabel;
    this.addAJourneyButton = addAJourneyButton;
    this.addAJourneyContainer = addAJourneyContainer;
    this.addAJourneyFamilyNameField = addAJourneyFamilyNameField;
    this.addAJourneyFamilyNameHintTv = addAJourneyFamilyNameHintTv;
    this.addAJourneyFamilyNameLabel = addAJourneyFamilyNameLabel;
    this.addAJourneyScreenInstructionsTv = addAJourneyScreenInstructionsTv;
    this.externalCheckin = externalCheckin;
    this.loading = loading;
    this.noLoginPrivacyPolicyLink = noLoginPrivacyPolicyLink;
    this.selectionTopBar = selectionTopBar;
  }

  @NonNull
  public static AddAJourneyWithLastnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater takes layout parameters from parent but does not add
    // the view. The optional add happens next, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_a_journey_with_lastname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAJourneyWithLastnameBinding bind(@NonNull View rootView) {
    // Keeps the most recent id tried, so that after a break the message below can name the view
    // that was not found.
    int id;
    missingId: {
      // The lookups run in the order listed and stop at the first null. For example, if the
      // loading overlay is missing, the first twelve lookups succeed, id is set to R.id.loading,
      // the lookup returns null, and the break skips straight to the throw.
      id = R.id.addAJourneyBookingReferenceField;
      SeparatorEditText addAJourneyBookingReferenceField = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyBookingReferenceField == null) {
        break missingId;
      }

      id = R.id.addAJourneyBookingReferenceHintTv;
      TextView addAJourneyBookingReferenceHintTv = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyBookingReferenceHintTv == null) {
        break missingId;
      }

      id = R.id.addAJourneyBookingReferenceLabel;
      TextView addAJourneyBookingReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyBookingReferenceLabel == null) {
        break missingId;
      }

      id = R.id.addAJourneyButton;
      Button addAJourneyButton = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyButton == null) {
        break missingId;
      }

      id = R.id.addAJourneyContainer;
      LinearLayout addAJourneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyContainer == null) {
        break missingId;
      }

      // The three family-name views are required just like the booking-reference views, so a
      // layout that drops any of them fails here rather than later at the point of use.
      id = R.id.addAJourneyFamilyNameField;
      FocusableField addAJourneyFamilyNameField = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyFamilyNameField == null) {
        break missingId;
      }

      id = R.id.addAJourneyFamilyNameHintTv;
      TextView addAJourneyFamilyNameHintTv = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyFamilyNameHintTv == null) {
        break missingId;
      }

      id = R.id.addAJourneyFamilyNameLabel;
      TextView addAJourneyFamilyNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyFamilyNameLabel == null) {
        break missingId;
      }

      // addAJourneyMain and the page container checked further down are required too: if either
      // one is absent from the layout, bind throws.
      id = R.id.addAJourneyMain;
      LinearLayout addAJourneyMain = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyMain == null) {
        break missingId;
      }

      id = R.id.addAJourneyScreenInstructionsTv;
      TextView addAJourneyScreenInstructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyScreenInstructionsTv == null) {
        break missingId;
      }

      id = R.id.addAJourneyWithLastNamePageContainer;
      LinearLayout addAJourneyWithLastNamePageContainer = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyWithLastNamePageContainer == null) {
        break missingId;
      }

      id = R.id.externalCheckin;
      TextView externalCheckin = ViewBindings.findChildViewById(rootView, id);
      if (externalCheckin == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingOverlay loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noLoginPrivacyPolicyLink;
      TextView noLoginPrivacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (noLoginPrivacyPolicyLink == null) {
        break missingId;
      }

      // This is the last lookup, so the top bar is reported missing only when all fourteen earlier
      // views were found.
      id = R.id.selectionTopBar;
      TopBar selectionTopBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionTopBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new AddAJourneyWithLastnameBinding((RelativeLayout) rootView,
          addAJourneyBookingReferenceField, addAJourneyBookingReferenceHintTv,
          addAJourneyBookingReferenceLabel, addAJourneyButton, addAJourneyContainer,
          addAJourneyFamilyNameField, addAJourneyFamilyNameHintTv, addAJourneyFamilyNameLabel,
          addAJourneyMain, addAJourneyScreenInstructionsTv, addAJourneyWithLastNamePageContainer,
          externalCheckin, loading, noLoginPrivacyPolicyLink, selectionTopBar);
    }
    // Turns the numeric id into its full resource name, so the exception names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
