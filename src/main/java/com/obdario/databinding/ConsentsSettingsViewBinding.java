/*
 * Inflates or binds a consent settings screen rooted in a ConstraintLayout. It holds a scrollable
 * settings area, introduction and header texts, a policy link, a marketing consent checkbox with
 * its surrounding layout, and a save button. inflate builds the tree and passes it to bind, which
 * finds nine views by ID in a fixed order and throws a NullPointerException naming the first one
 * missing. This binding also keeps the root and returns it from getRoot, so a caller that inflated
 * without attaching can add that root to a container itself.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Button;

public final class ConsentsSettingsViewBinding {
  /**
   * The same object that was passed to bind, already cast to ConstraintLayout. It is the only
   * private field and is reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button consentsSaveButton;

  @NonNull
  public final TextView headerPermissionsText;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final CheckBox marketingAcceptCheckBox;

  @NonNull
  public final RelativeLayout marketingAcceptSelectionsLayout;

  @NonNull
  public final TextView policyLink;

  @NonNull
  public final LinearLayout settingsListView;

  @NonNull
  public final ScrollView settingsViewScrollView;

  private ConsentsSettingsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button consentsSaveButton, @NonNull TextView headerPermissionsText,
      @NonNull TextView introductionText, @NonNull CheckBox marketingAcceptCheckBox,
      @NonNull RelativeLayout marketingAcceptSelectionsLayout,
      @NonNull TextView marketingAcceptSelectionsText, @NonNull TextView policyLink,
      @NonNull LinearLayout settingsListView, @NonNull ScrollView settingsViewScrollView) {
    this.rootView = rootView;
    this.consentsSaveButton = consentsSaveButton;
    this.headerPermissionsText = headerPermissionsText;
    this.introductionText = introductionText;
    this.marketingAcceptCheckBox = marketingAcceptCheckBox;
    this.marketingAcceptSelectionsLayout = marketingAcceptSelectionsLayout;
    this.policyLink = policyLink;
    this.settingsListView = settingsListView;
    this.settingsViewScrollView = settingsViewScrollView;
  }

  /**
   * Returns the inflated or bound root, which is what a caller adds to the hierarchy after calling
   * inflate with attachToParent false.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with parent but without attaching gives the root layout params from parent. addView
   * then runs only on request and before bind, so a missing view throws with the root already
   * attached.
   */
  @NonNull
  public static ConsentsSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consents_settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentsSettingsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nine lookups run in declaration order; e.g. if policyLink and consentsSaveButton are
      // both missing, the save button, which is checked first, is the one reported.
      Button consentsSaveButton = ViewBindings.findChildViewById(rootView, R.id.consentsSaveButton);
      if (consentsSaveButton == null) {
        id = R.id.consentsSaveButton;
        break missingId;
      }
      TextView headerPermissionsText = ViewBindings.findChildViewById(rootView, R.id.headerPermissionsText);
      if (headerPermissionsText == null) {
        id = R.id.headerPermissionsText;
        break missingId;
      }
      TextView introductionText = ViewBindings.findChildViewById(rootView, R.id.introductionText);
      if (introductionText == null) {
        id = R.id.introductionText;
        break missingId;
      }
      CheckBox marketingAcceptCheckBox = ViewBindings.findChildViewById(rootView, R.id.marketingAcceptCheckBox);
      if (marketingAcceptCheckBox == null) {
        id = R.id.marketingAcceptCheckBox;
        break missingId;
      }
      RelativeLayout marketingAcceptSelectionsLayout = ViewBindings.findChildViewById(rootView, R.id.marketingAcceptSelectionsLayout);
      if (marketingAcceptSelectionsLayout == null) {
        id = R.id.marketingAcceptSelectionsLayout;
        break missingId;
      }
      // marketingAcceptSelectionsText must be present for bind to succeed, even though no field
      // keeps it.
      TextView marketingAcceptSelectionsText = ViewBindings.findChildViewById(rootView, R.id.marketingAcceptSelectionsText);
      if (marketingAcceptSelectionsText == null) {
        id = R.id.marketingAcceptSelectionsText;
        break missingId;
      }
      TextView policyLink = ViewBindings.findChildViewById(rootView, R.id.policyLink);
      if (policyLink == null) {
        id = R.id.policyLink;
        break missingId;
      }
      LinearLayout settingsListView = ViewBindings.findChildViewById(rootView, R.id.settingsListView);
      if (settingsListView == null) {
        id = R.id.settingsListView;
        break missingId;
      }
      ScrollView settingsViewScrollView = ViewBindings.findChildViewById(rootView, R.id.settingsViewScrollView);
      if (settingsViewScrollView == null) {
        id = R.id.settingsViewScrollView;
        break missingId;
      }
      // The ConstraintLayout cast comes last, so a root of another type fails with
      // ClassCastException only when every ID has been found.
      return new ConsentsSettingsViewBinding((ConstraintLayout) rootView, consentsSaveButton,
          headerPermissionsText, introductionText, marketingAcceptCheckBox,
          marketingAcceptSelectionsLayout, marketingAcceptSelectionsText, policyLink,
          settingsListView, settingsViewScrollView);
    }
    // Converts the recorded int ID into its full resource name, so the exception message shows the
    // layout's ID name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
