/*
 * Binds the expandable tier-points layout so callers reach each required child through a typed
 * final field instead of repeated id lookups. Either inflate builds the hierarchy and hands its
 * root to bind, or a caller passes an already inflated root straight to bind. In both paths, bind
 * resolves and checks the children. Each field is set once in the private constructor and never
 * reassigned, so an instance stays tied to the hierarchy it was built from. One child is wrapped
 * in its own nested binding rather than held as a plain view.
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
import com.obdario.profileui.CircleProgressBar;

public final class ProfileExpandableTierPointsViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressBar circularProgressBar;

  @NonNull
  public final LinearLayout circularProgressLayout;

  @NonNull
  public final LinearLayout expandableWidgetContainer;

  /**
   * Holds a nested binding built from the child with this id, so that child's own views are
   * resolved by the nested bind at the moment this binding is created.
   */
  @NonNull
  public final LumoMedalLayoutBinding lumoMedalLayout;

  @NonNull
  public final TextView tvCurrentTier;

  @NonNull
  public final TextView tvGainMaintain;

  @NonNull
  public final TextView tvNextTierName;

  @NonNull
  public final TextView tvPointsToNextTier;

  @NonNull
  public final TextView tvTierToOrMaintain;

  @NonNull
  public final TextView tvTimeToGainMaintain;

  private ProfileExpandableTierPointsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar circularProgressBar,
      @NonNull LinearLayout circularProgressLayout,
      @NonNull LinearLayout expandableWidgetContainer, @NonNull LumoMedalLayoutBinding lumoMedalLayout,
      @NonNull TextView tvCurrentTier, @NonNull TextView tvGainMaintain,
      @NonNull TextView tvNextTierName, @NonNull TextView tvPointsToNextTier,
      @NonNull TextView tvTierToOrMaintain, @NonNull TextView tvTimeToGainMaintain) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.circularProgressLayout = circularProgressLayout;
    this.expandableWidgetContainer = expandableWidgetContainer;
    this.lumoMedalLayout = lumoMedalLayout;
    this.tvCurrentTier = tvCurrentTier;
    this.tvGainMaintain = tvGainMaintain;
    this.tvNextTierName = tvNextTierName;
    this.tvPointsToNextTier = tvPointsToNextTier;
    this.tvTierToOrMaintain = tvTierToOrMaintain;
    this.tvTimeToGainMaintain = tvTimeToGainMaintain;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileExpandableTierPointsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout params
    // without attaching the view. Attachment is left to the explicit addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_expandable_tier_points_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileExpandableTierPointsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order. If tvCurrentTier and tvNextTierName were both absent, id would
    // still hold tvCurrentTier when the block is left, and only that one would be named.
    missingId: {
      id = R.id.circularProgressBar;
      CircleProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.circularProgressLayout;
      LinearLayout circularProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressLayout == null) {
        break missingId;
      }

      id = R.id.expandableWidgetContainer;
      LinearLayout expandableWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableWidgetContainer == null) {
        break missingId;
      }

      id = R.id.lumoMedalLayout;
      View lumoMedalLayout = ViewBindings.findChildViewById(rootView, id);
      if (lumoMedalLayout == null) {
        break missingId;
      }
      // A failure inside the nested bind is thrown from there with its own message, before any
      // later child of this layout, such as tvCurrentTier, is checked.
      LumoMedalLayoutBinding binding_lumoMedalLayout = LumoMedalLayoutBinding.bind(lumoMedalLayout);

      id = R.id.tvCurrentTier;
      TextView tvCurrentTier = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTier == null) {
        break missingId;
      }

      id = R.id.tvGainMaintain;
      TextView tvGainMaintain = ViewBindings.findChildViewById(rootView, id);
      if (tvGainMaintain == null) {
        break missingId;
      }

      id = R.id.tvNextTierName;
      TextView tvNextTierName = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTierName == null) {
        break missingId;
      }

      id = R.id.tvPointsToNextTier;
      TextView tvPointsToNextTier = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsToNextTier == null) {
        break missingId;
      }

      id = R.id.tvTierToOrMaintain;
      TextView tvTierToOrMaintain = ViewBindings.findChildViewById(rootView, id);
      if (tvTierToOrMaintain == null) {
        break missingId;
      }

      id = R.id.tvTimeToGainMaintain;
      TextView tvTimeToGainMaintain = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToGainMaintain == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed. A root that is not a RelativeLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new ProfileExpandableTierPointsViewBinding((RelativeLayout) rootView,
          circularProgressBar, circularProgressLayout, expandableWidgetContainer,
          binding_lumoMedalLayout, tvCurrentTier, tvGainMaintain, tvNextTierName, tvPointsToNextTier,
          tvTierToOrMaintain, tvTimeToGainMaintain);
    }
    // Converts the numeric id into its package:type/entry resource name, so the exception message
    // names the absent view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
