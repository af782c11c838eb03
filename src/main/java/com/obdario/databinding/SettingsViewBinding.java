/*
 * Binds the settings screen's views to a binding object whose root is a LinearLayout. These
 * include section labels, consent groups for cookies and marketing, their error texts and
 * containers, and policy links. The one-argument inflate delegates to the three-argument one with
 * no parent, which inflates settings_view and passes the result to bind. bind looks up fifteen
 * child IDs in a fixed order and constructs the binding only when all resolve. Callers therefore
 * get either fully populated public fields or an exception naming the first absent ID, and getRoot
 * returns the LinearLayout that bind received.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.journey.JourneyDetailsSectionLabel;
import com.obdario.widget.Label;
import com.obdario.ui.account.settings.widgets.ConsentsSettingsGroup;

public final class SettingsViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout. It is the view to add to a hierarchy or set as
   * content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Label cookieConsentDescriptionLabel;

  @NonNull
  public final TextView cookiePolicyLink;

  @NonNull
  public final TextView policyPrivacyLink;

  @NonNull
  public final TextView privacyCookiesConsentsError;

  @NonNull
  public final ConsentsSettingsGroup privacyCookiesConsentsSettings;

  @NonNull
  public final LinearLayout privacyCookiesContainer;

  @NonNull
  public final TextView privacyMarketingConsentsError;

  @NonNull
  public final ConsentsSettingsGroup privacyMarketingConsentsSettings;

  @NonNull
  public final Label privacyMarketingDescriptionLabel;

  @NonNull
  public final JourneyDetailsSectionLabel secondSectionLabel;

  /**
   * Called only from bind after every lookup succeeded, so each argument is a found, non-null
   * view.
   */
  private SettingsViewBinding(@NonNull LinearLayout rootView,
      @NonNull Label cookieConsentDescriptionLabel, @NonNull TextView cookiePolicyLink,
      @NonNull JourneyDetailsSectionLabel firstSectionLabel,
      @NonNull LinearLayout languageSelectors, @NonNull TextView policyPrivacyLink,
      @NonNull TextView privacyCookiesConsentsError,
      @NonNull ConsentsSettingsGroup privacyCookiesConsentsSettings,
      @NonNull LinearLayout privacyCookiesContainer,
      @NonNull TextView privacyMarketingConsentsError,
      @NonNull ConsentsSettingsGroup privacyMarketingConsentsSettings,
      @NonNull LinearLayout privacyMarketingContainer,
      @NonNull Label privacyMarketingDescriptionLabel,
      @NonNull JourneyDetailsSectionLabel secondSectionLabel, @NonNull Label settingsDescription,
      @NonNull Label settingsHeader) {
    this.rootView = rootView;
    this.cookieConsentDescriptionLabel = cookieConsentDescriptionLabel;
    this.cookiePolicyLink = cookiePolicyLink;
    this.policyPrivacyLink = policyPrivacyLink;
    this.privacyCookiesConsentsError = privacyCookiesConsentsError;
    this.privacyCookiesConsentsSettings = privacyCookiesConsentsSettings;
    this.privacyCookiesContainer = privacyCookiesContainer;
    this.privacyMarketingConsentsError = privacyMarketingConsentsError;
    this.privacyMarketingConsentsSettings = privacyMarketingConsentsSettings;
    this.privacyMarketingDescriptionLabel = privacyMarketingDescriptionLabel;
    this.secondSectionLabel = secondSectionLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance on every call. After inflate with attachToParent true, this view
    // is already a child of parent.
    return rootView;
  }

  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from. Root-level layout
    // attributes in the XML therefore take effect only once the root is added to a parent with its
    // own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent, so bind receives the
    // LinearLayout it casts.
    View root = inflater.inflate(R.layout.settings_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The normal exit is the return at the end of this block. Every break falls through to the
    // throw below, with id naming the lookup that failed.
    missingId: {
      id = R.id.cookieConsentDescriptionLabel;
      Label cookieConsentDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (cookieConsentDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.cookiePolicyLink;
      TextView cookiePolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (cookiePolicyLink == null) {
        break missingId;
      }

      // firstSectionLabel and languageSelectors are checked before policyPrivacyLink. A layout
      // missing both languageSelectors and policyPrivacyLink therefore reports only
      // languageSelectors.
      id = R.id.firstSectionLabel;
      JourneyDetailsSectionLabel firstSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionLabel == null) {
        break missingId;
      }

      id = R.id.languageSelectors;
      LinearLayout languageSelectors = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectors == null) {
        break missingId;
      }

      id = R.id.policyPrivacyLink;
      TextView policyPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (policyPrivacyLink == null) {
        break missingId;
      }

      id = R.id.privacyCookiesConsentsError;
      TextView privacyCookiesConsentsError = ViewBindings.findChildViewById(rootView, id);
      if (privacyCookiesConsentsError == null) {
        break missingId;
      }

      id = R.id.privacyCookiesConsentsSettings;
      // findChildViewById is generic, so the assignment inserts a cast. A view of another type at
      // this ID fails with ClassCastException instead of reaching the missing-view path.
      ConsentsSettingsGroup privacyCookiesConsentsSettings = ViewBindings.findChildViewById(rootView, id);
      if (privacyCookiesConsentsSettings == null) {
        break missingId;
      }

      id = R.id.privacyCookiesContainer;
      LinearLayout privacyCookiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyCookiesContainer == null) {
        break missingId;
      }

      id = R.id.privacyMarketingConsentsError;
      TextView privacyMarketingConsentsError = ViewBindings.findChildViewById(rootView, id);
      if (privacyMarketingConsentsError == null) {
        break missingId;
      }

      id = R.id.privacyMarketingConsentsSettings;
      ConsentsSettingsGroup privacyMarketingConsentsSettings = ViewBindings.findChildViewById(rootView, id);
      if (privacyMarketingConsentsSettings == null) {
        break missingId;
      }

      id = R.id.privacyMarketingContainer;
      LinearLayout privacyMarketingContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyMarketingContainer == null) {
        break missingId;
      }

      id = R.id.privacyMarketingDescriptionLabel;
      Label privacyMarketingDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyMarketingDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.secondSectionLabel;
      JourneyDetailsSectionLabel secondSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionLabel == null) {
        break missingId;
      }

      id = R.id.settingsDescription;
      Label settingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsDescription == null) {
        break missingId;
      }

      id = R.id.settingsHeader;
      Label settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      // The root of settings_view must be a LinearLayout, or this cast throws ClassCastException.
      return new SettingsViewBinding((LinearLayout) rootView, cookieConsentDescriptionLabel,
          cookiePolicyLink, firstSectionLabel, languageSelectors, policyPrivacyLink, privacyCookiesConsentsError,
          privacyCookiesConsentsSettings, privacyCookiesContainer, privacyMarketingConsentsError,
          privacyMarketingConsentsSettings, privacyMarketingContainer, privacyMarketingDescriptionLabel,
          secondSectionLabel, settingsDescription, settingsHeader);
    }
    // id is always assigned here because each break follows an assignment. The message carries the
    // resource name, for example the name of R.id.settingsHeader when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
