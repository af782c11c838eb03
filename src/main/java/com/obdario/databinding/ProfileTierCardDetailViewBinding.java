/*
 * Binds the tier card detail layout, a ConstraintLayout hierarchy holding the card face, a header,
 * a tab strip and a pager. inflate builds the hierarchy and passes its root to bind. bind resolves
 * twenty-two children by id, takes the root itself as the container, and throws on the first child
 * that is absent. Every one of those views must exist for bind to succeed, and the constructor
 * then keeps sixteen of them as public fields plus the root. Callers read those fields directly
 * and use getRoot to attach or show the hierarchy.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obdario.R;
import com.google.android.material.tabs.TabLayout;

public final class ProfileTierCardDetailViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardHolderText;

  @NonNull
  public final TextView cardHolderTitle;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout detailCardBackground;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup. leftLine and
   * rightLine are held the same way.
   */
  @NonNull
  public final View emitterView;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView expiryDateTitle;

  @NonNull
  public final ImageView fPlusLogo;

  @NonNull
  public final View leftLine;

  @NonNull
  public final ImageView oneWorldLogo;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tierTitleText;

  @NonNull
  public final ImageView worldIc;

  private ProfileTierCardDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull TextView cardHolderText,
      @NonNull TextView cardHolderTitle, @NonNull TextView cardNumberText,
      @NonNull CardView cardView, @NonNull Guideline centerVerticalGuideline,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout container,
      @NonNull FrameLayout detailCardBackground, @NonNull View emitterView,
      @NonNull TextView expiryDate, @NonNull TextView expiryDateTitle, @NonNull ImageView fPlusLogo,
      @NonNull RelativeLayout headerWrapper, @NonNull View leftLine,
      @NonNull ImageView oneWorldLogo, @NonNull ViewPager2 pager, @NonNull View rightLine,
      @NonNull TabLayout tabLayout, @NonNull TextView tierTitleText,
      @NonNull Guideline topGuideline, @NonNull ImageView worldIc,
      @NonNull ConstraintLayout wrapper) {
    this.rootView = rootView;
    this.cardHolderText = cardHolderText;
    this.cardHolderTitle = cardHolderTitle;
    this.cardNumberText = cardNumberText;
    this.closeButton = closeButton;
    this.detailCardBackground = detailCardBackground;
    this.emitterView = emitterView;
    this.expiryDate = expiryDate;
    this.expiryDateTitle = expiryDateTitle;
    this.fPlusLogo = fPlusLogo;
    this.leftLine = leftLine;
    this.oneWorldLogo = oneWorldLogo;
    this.pager = pager;
    this.rightLine = rightLine;
    this.tabLayout = tabLayout;
    this.tierTitleText = tierTitleText;
    this.worldIc = worldIc;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileTierCardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.profile_tier_card_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTierCardDetailViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow the order below, so a missing closeButton is reported even if wrapper is also
    // absent, because closeButton is checked earlier.
    missingId: {
      // Ids declared in snake_case, such as bottom_guideline, are held in camelCase locals. Any
      // error message shows the resource name in its declared form.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.cardHolderText;
      TextView cardHolderText = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderText == null) {
        break missingId;
      }

      id = R.id.cardHolderTitle;
      TextView cardHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderTitle == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.center_vertical_guideline;
      Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      // No lookup is made for container: the root view itself is taken as that view, so there is
      // no null check. This cast runs in the middle of the sequence. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, before detailCardBackground and
      // the later views are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.detailCardBackground;
      FrameLayout detailCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (detailCardBackground == null) {
        break missingId;
      }

      id = R.id.emitterView;
      // Any View subclass matches, so only the presence of the id is checked here, not the widget
      // type.
      View emitterView = ViewBindings.findChildViewById(rootView, id);
      if (emitterView == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.expiryDateTitle;
      TextView expiryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTitle == null) {
        break missingId;
      }

      id = R.id.fPlusLogo;
      ImageView fPlusLogo = ViewBindings.findChildViewById(rootView, id);
      if (fPlusLogo == null) {
        break missingId;
      }

      id = R.id.headerWrapper;
      // headerWrapper must be present and be a RelativeLayout for bind to complete, even though
      // callers reach the header's contents through their own fields.
      RelativeLayout headerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.oneWorldLogo;
      ImageView oneWorldLogo = ViewBindings.findChildViewById(rootView, id);
      if (oneWorldLogo == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tierTitleText;
      TextView tierTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tierTitleText == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.worldIc;
      ImageView worldIc = ViewBindings.findChildViewById(rootView, id);
      if (worldIc == null) {
        break missingId;
      }

      id = R.id.wrapper;
      // wrapper is a ConstraintLayout found under the root, distinct from the root-level container
      // assigned above.
      ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // This cast repeats the one already made for container, so by this point it cannot fail.
      return new ProfileTierCardDetailViewBinding((ConstraintLayout) rootView, bottomGuideline,
          cardHolderText, cardHolderTitle, cardNumberText, cardView, centerVerticalGuideline,
          closeButton, container, detailCardBackground, emitterView, expiryDate, expiryDateTitle,
          fPlusLogo, headerWrapper, leftLine, oneWorldLogo, pager, rightLine, tabLayout,
          tierTitleText, topGuideline, worldIc, wrapper);
    }
    // Reached only through a break, so id names the lookup that returned null. The container step
    // never breaks, so its id cannot appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
