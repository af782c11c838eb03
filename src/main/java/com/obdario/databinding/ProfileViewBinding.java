/*
 * Binds the profile screen layout, whose root must be a ScrollView, to typed fields so callers
 * reach its buttons and containers directly. inflate builds the layout without attaching it, adds
 * it to the parent only on request and passes the inflated root to bind. bind looks up fourteen
 * child ids in sequence and also casts the root, constructing the binding only if every step
 * succeeds. The first missing id is reported as a NullPointerException naming that resource.
 * getRoot returns the same root that bind received.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.journey.JourneyDetailsSectionLabel;
import com.obdario.profileui.ProfileAwardPoints;
import com.obdario.profileui.ProfileTierBenefits;
import com.obdario.profileui.ProfileTierCard;
import com.obdario.profileui.ProfileUpgradeVoucherSection;
import com.obdario.widget.Button;

public final class ProfileViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout contactUsBtn;

  @NonNull
  public final LinearLayout expandableViewContainer;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final RelativeLayout pointBalanceBtn;

  @NonNull
  public final LinearLayout upgradeBenefitsLayout;

  @NonNull
  public final LinearLayout upgradeBenefitsSilverBasicLayout;

  /**
   * Sixteen views arrive but only the root and six others are stored; the rest, including
   * profileView, which is the same object as rootView, must be found by bind yet are not kept.
   */
  private ProfileViewBinding(@NonNull ScrollView rootView, @NonNull RelativeLayout contactUsBtn,
      @NonNull ImageView contactUsImg, @NonNull LinearLayout expandableViewContainer,
      @NonNull Button logoutButton, @NonNull RelativeLayout pointBalanceBtn,
      @NonNull ImageView pointBalanceImg, @NonNull ProfileAwardPoints profileAwardPoints,
      @NonNull JourneyDetailsSectionLabel profileTierBenefitLabel,
      @NonNull ProfileTierBenefits profileTierBenefitsSection,
      @NonNull ProfileTierCard profileTierCard,
      @NonNull ProfileUpgradeVoucherSection profileUpgradeVoucherSection,
      @NonNull ProfileUpgradeVoucherSection profileUpgradeVoucherSectionSilverBasic,
      @NonNull ScrollView profileView, @NonNull LinearLayout upgradeBenefitsLayout,
      @NonNull LinearLayout upgradeBenefitsSilverBasicLayout) {
    this.rootView = rootView;
    this.contactUsBtn = contactUsBtn;
    this.expandableViewContainer = expandableViewContainer;
    this.logoutButton = logoutButton;
    this.pointBalanceBtn = pointBalanceBtn;
    this.upgradeBenefitsLayout = upgradeBenefitsLayout;
    this.upgradeBenefitsSilverBasicLayout = upgradeBenefitsSilverBasicLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters for the root; attaching
    // happens separately below, so one path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.profile_view, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent; when attachToParent is false the
      // caller must add getRoot() to a container itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Example: a layout that has contactUsBtn but lacks contactUsImg leaves id at
    // R.id.contactUsImg, so the break skips the constructor, the exception names contactUsImg, and
    // none of the later ids are checked.
    missingId: {
      id = R.id.contactUsBtn;
      RelativeLayout contactUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactUsBtn == null) {
        break missingId;
      }

      id = R.id.contactUsImg;
      ImageView contactUsImg = ViewBindings.findChildViewById(rootView, id);
      if (contactUsImg == null) {
        break missingId;
      }

      id = R.id.expandableViewContainer;
      LinearLayout expandableViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableViewContainer == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.pointBalanceBtn;
      RelativeLayout pointBalanceBtn = ViewBindings.findChildViewById(rootView, id);
      if (pointBalanceBtn == null) {
        break missingId;
      }

      id = R.id.pointBalanceImg;
      ImageView pointBalanceImg = ViewBindings.findChildViewById(rootView, id);
      if (pointBalanceImg == null) {
        break missingId;
      }

      id = R.id.profileAwardPoints;
      ProfileAwardPoints profileAwardPoints = ViewBindings.findChildViewById(rootView, id);
      if (profileAwardPoints == null) {
        break missingId;
      }

      id = R.id.profile_tierBenefitLabel;
      JourneyDetailsSectionLabel profileTierBenefitLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileTierBenefitLabel == null) {
        break missingId;
      }

      id = R.id.profileTierBenefitsSection;
      ProfileTierBenefits profileTierBenefitsSection = ViewBindings.findChildViewById(rootView, id);
      if (profileTierBenefitsSection == null) {
        break missingId;
      }

      id = R.id.profileTierCard;
      ProfileTierCard profileTierCard = ViewBindings.findChildViewById(rootView, id);
      if (profileTierCard == null) {
        break missingId;
      }

      id = R.id.profileUpgradeVoucherSection;
      ProfileUpgradeVoucherSection profileUpgradeVoucherSection = ViewBindings.findChildViewById(rootView, id);
      if (profileUpgradeVoucherSection == null) {
        break missingId;
      }

      id = R.id.profileUpgradeVoucherSectionSilverBasic;
      ProfileUpgradeVoucherSection profileUpgradeVoucherSectionSilverBasic = ViewBindings.findChildViewById(rootView, id);
      if (profileUpgradeVoucherSectionSilverBasic == null) {
        break missingId;
      }

      // profileView is the root itself, not a lookup by id; if rootView is not a ScrollView this
      // cast throws ClassCastException here, after the first twelve lookups have passed and before
      // the last two run.
      ScrollView profileView = (ScrollView) rootView;

      id = R.id.upgradeBenefitsLayout;
      LinearLayout upgradeBenefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBenefitsLayout == null) {
        break missingId;
      }

      id = R.id.upgradeBenefitsSilverBasicLayout;
      LinearLayout upgradeBenefitsSilverBasicLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBenefitsSilverBasicLayout == null) {
        break missingId;
      }

      // The root is cast again for the first argument; it is the same object as profileView, so
      // both constructor arguments refer to one ScrollView.
      return new ProfileViewBinding((ScrollView) rootView, contactUsBtn, contactUsImg,
          expandableViewContainer, logoutButton, pointBalanceBtn, pointBalanceImg,
          profileAwardPoints, profileTierBenefitLabel, profileTierBenefitsSection, profileTierCard,
          profileUpgradeVoucherSection, profileUpgradeVoucherSectionSilverBasic, profileView,
          upgradeBenefitsLayout, upgradeBenefitsSilverBasicLayout);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
