/*
 * Holds typed references to the views of the settings screen: the section labels, the policy
 * links, the two consent groups with their error texts, the language radio buttons and the logout
 * button. inflate creates the layout and passes it to bind, and bind resolves every child by id
 * before building the object. The root view is a ScrollView that also serves as the scrollView
 * field. Construction fails as soon as one required child is missing, and the message names that
 * child's resource id.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.account.settings.widgets.ConsentsSettingsGroup;
import com.obdario.ui.common.widgets.text.Label;
import com.obdario.ui.common.widgets.text.TitleTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; this same ScrollView object is also stored in the public
   * scrollView field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appVersionLabel;

  @NonNull
  public final Label cookieConsentDescriptionLabel;

  @NonNull
  public final MaterialButton cookiePolicyLink;

  @NonNull
  public final TitleTextView firstSectionLabel;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final TextView paymentLegalInfo;

  @NonNull
  public final MaterialButton policyPrivacyLink;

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
  public final LinearLayout privacyMarketingContainer;

  @NonNull
  public final TextView privacyMarketingDescriptionLabel;

  /**
   * The resource id is radio_english even though the field is camelCase, so a failure for this
   * view is reported under the underscored id name.
   */
  @NonNull
  public final MaterialRadioButton radioEnglish;

  @NonNull
  public final MaterialRadioButton radioFinnish;

  /**
   * Looked up on its own, apart from the two radio buttons; bind does not check that the buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup rgLanguages;

  /**
   * Never looked up by id: bind fills it by casting the root, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleTextView secondSectionLabel;

  @NonNull
  public final TextView settingsDescription;

  @NonNull
  public final Label settingsHeader;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * scrollView.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView appVersionLabel,
      @NonNull Label cookieConsentDescriptionLabel, @NonNull MaterialButton cookiePolicyLink,
      @NonNull TitleTextView firstSectionLabel, @NonNull MaterialButton logoutButton,
      @NonNull TextView paymentLegalInfo, @NonNull MaterialButton policyPrivacyLink,
      @NonNull TextView privacyCookiesConsentsError,
      @NonNull ConsentsSettingsGroup privacyCookiesConsentsSettings,
      @NonNull LinearLayout privacyCookiesContainer,
      @NonNull TextView privacyMarketingConsentsError,
      @NonNull ConsentsSettingsGroup privacyMarketingConsentsSettings,
      @NonNull LinearLayout privacyMarketingContainer,
      @NonNull TextView privacyMarketingDescriptionLabel,
      @NonNull MaterialRadioButton radioEnglish, @NonNull MaterialRadioButton radioFinnish,
      @NonNull RadioGroup rgLanguages, @NonNull ScrollView scrollView,
      @NonNull TitleTextView secondSectionLabel, @NonNull TextView settingsDescription,
      @NonNull Label settingsHeader) {
    this.rootView = rootView;
    this.appVersionLabel = appVersionLabel;
    this.cookieConsentDescriptionLabel = cookieConsentDescriptionLabel;
    this.cookiePolicyLink = cookiePolicyLink;
    this.firstSectionLabel = firstSectionLabel;
    this.logoutButton = logoutButton;
    this.paymentLegalInfo = paymentLegalInfo;
    this.policyPrivacyLink = policyPrivacyLink;
    this.privacyCookiesConsentsError = privacyCookiesConsentsError;
    this.privacyCookiesConsentsSettings = privacyCookiesConsentsSettings;
    this.privacyCookiesContainer = privacyCookiesContainer;
    this.privacyMarketingConsentsError = privacyMarketingConsentsError;
    this.privacyMarketingConsentsSettings = privacyMarketingConsentsSettings;
    this.privacyMarketingContainer = privacyMarketingContainer;
    this.privacyMarketingDescriptionLabel = privacyMarketingDescriptionLabel;
    this.radioEnglish = radioEnglish;
    this.radioFinnish = radioFinnish;
    this.rgLanguages = rgLanguages;
    this.scrollView = scrollView;
    this.secondSectionLabel = secondSectionLabel;
    this.settingsDescription = settingsDescription;
    this.settingsHeader = settingsHeader;
  }

  /**
   * Returns the ScrollView that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The view is never attached during inflation itself, so the result is the layout root; when
   * attachToParent is true it is added to the parent by hand afterwards.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate and a direct call to bind both go through the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set to the view that was missing;
    // a complete run returns the binding from inside the block.
    missingId: {
      id = R.id.appVersionLabel;
      TextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLabel == null) {
        break missingId;
      }

      id = R.id.cookieConsentDescriptionLabel;
      Label cookieConsentDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (cookieConsentDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.cookiePolicyLink;
      MaterialButton cookiePolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (cookiePolicyLink == null) {
        break missingId;
      }

      id = R.id.firstSectionLabel;
      TitleTextView firstSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionLabel == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.paymentLegalInfo;
      TextView paymentLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentLegalInfo == null) {
        break missingId;
      }

      id = R.id.policyPrivacyLink;
      MaterialButton policyPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (policyPrivacyLink == null) {
        break missingId;
      }

      id = R.id.privacyCookiesConsentsError;
      TextView privacyCookiesConsentsError = ViewBindings.findChildViewById(rootView, id);
      if (privacyCookiesConsentsError == null) {
        break missingId;
      }

      id = R.id.privacyCookiesConsentsSettings;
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
      TextView privacyMarketingDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyMarketingDescriptionLabel == null) {
        break missingId;
      }

      // The id uses underscores while the local name is camelCase; getResourceName below would
      // report radio_english, not radioEnglish.
      id = R.id.radio_english;
      MaterialRadioButton radioEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radioEnglish == null) {
        break missingId;
      }

      id = R.id.radio_finnish;
      MaterialRadioButton radioFinnish = ViewBindings.findChildViewById(rootView, id);
      if (radioFinnish == null) {
        break missingId;
      }

      id = R.id.rgLanguages;
      RadioGroup rgLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguages == null) {
        break missingId;
      }

      // The root doubles as the scrollView field, so there is no id lookup here and this step
      // cannot send control to the missing-id path; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.secondSectionLabel;
      TitleTextView secondSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionLabel == null) {
        break missingId;
      }

      id = R.id.settingsDescription;
      TextView settingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsDescription == null) {
        break missingId;
      }

      id = R.id.settingsHeader;
      Label settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      // Reached only after all twenty id lookups have succeeded; rootView is cast again for the
      // root field, so rootView and scrollView refer to one object.
      return new FragmentSettingsBinding((ScrollView) rootView, appVersionLabel,
          cookieConsentDescriptionLabel, cookiePolicyLink, firstSectionLabel, logoutButton,
          paymentLegalInfo, policyPrivacyLink, privacyCookiesConsentsError,
          privacyCookiesConsentsSettings, privacyCookiesContainer, privacyMarketingConsentsError,
          privacyMarketingConsentsSettings, privacyMarketingContainer, privacyMarketingDescriptionLabel,
          radioEnglish, radioFinnish, rgLanguages, scrollView, secondSectionLabel,
          settingsDescription, settingsHeader);
    }
    // Converts the id that was set last into its package:id/entry name, so the first absent view,
    // for example settingsHeader, shows up by its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, in lookup order, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
