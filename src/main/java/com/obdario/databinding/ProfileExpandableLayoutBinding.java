/*
 * Binds nine required views inside a hierarchy the caller has already inflated. Among them are an
 * ExpandableLayout from the net.cachapa.expandablelayout library, two ProfileTierProgress views,
 * the app's own Button and several text views. The class has only bind, which accepts any View
 * without a cast, looks the ids up in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Seven of the found views are exposed as public final fields, set once
 * by the private constructor.
 */
package com.obdario.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.profileui.ProfileTierProgress;
import com.obdario.widget.Button;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ProfileExpandableLayoutBinding {
  /**
   * The app's own Button type from com.obdario.widget, not android.widget.Button.
   */
  @NonNull
  public final Button btnExpandCollapse;

  /**
   * findChildViewById is generic, so the cast to ExpandableLayout happens on assignment; if the
   * view under this id has another type, bind fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final ExpandableLayout expandableLayoutContainer;

  /**
   * Shares its type with pointsToNextTierProgress, so the two are told apart only by their ids.
   */
  @NonNull
  public final ProfileTierProgress flightsToNextTierProgress;

  @NonNull
  public final ProfileTierProgress pointsToNextTierProgress;

  @NonNull
  public final TextView tvTierNameUntil;

  @NonNull
  public final TextView tvTierValidDate;

  @NonNull
  public final TextView tvTrackingPeriodDate;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed its
   * null check.
   */
  private ProfileExpandableLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout TierProgressContainer, @NonNull Button btnExpandCollapse,
      @NonNull ExpandableLayout expandableLayoutContainer,
      @NonNull ProfileTierProgress flightsToNextTierProgress,
      @NonNull ProfileTierProgress pointsToNextTierProgress, @NonNull TextView tvTierNameUntil,
      @NonNull TextView tvTierValidDate, @NonNull TextView tvTrackingPeriod,
      @NonNull TextView tvTrackingPeriodDate) {
    this.btnExpandCollapse = btnExpandCollapse;
    this.expandableLayoutContainer = expandableLayoutContainer;
    this.flightsToNextTierProgress = flightsToNextTierProgress;
    this.pointsToNextTierProgress = pointsToNextTierProgress;
    this.tvTierNameUntil = tvTierNameUntil;
    this.tvTierValidDate = tvTierValidDate;
    this.tvTrackingPeriodDate = tvTrackingPeriodDate;
  }

  @NonNull
  public static ProfileExpandableLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // TierProgressContainer is checked first, so if it is absent the message names it even when
      // later views are missing too.
      id = R.id.TierProgressContainer;
      LinearLayout TierProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (TierProgressContainer == null) {
        break missingId;
      }

      id = R.id.btnExpandCollapse;
      Button btnExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandCollapse == null) {
        break missingId;
      }

      id = R.id.expandableLayoutContainer;
      ExpandableLayout expandableLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutContainer == null) {
        break missingId;
      }

      // Both progress views have the same type, so swapping their ids in the layout would still
      // bind without error but wire each field to the other view.
      id = R.id.flightsToNextTierProgress;
      ProfileTierProgress flightsToNextTierProgress = ViewBindings.findChildViewById(rootView, id);
      if (flightsToNextTierProgress == null) {
        break missingId;
      }

      id = R.id.pointsToNextTierProgress;
      ProfileTierProgress pointsToNextTierProgress = ViewBindings.findChildViewById(rootView, id);
      if (pointsToNextTierProgress == null) {
        break missingId;
      }

      id = R.id.tvTierNameUntil;
      TextView tvTierNameUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvTierNameUntil == null) {
        break missingId;
      }

      id = R.id.tvTierValidDate;
      TextView tvTierValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTierValidDate == null) {
        break missingId;
      }

      // tvTrackingPeriod must be present for bind to succeed, just like the views that have
      // fields.
      id = R.id.tvTrackingPeriod;
      TextView tvTrackingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingPeriod == null) {
        break missingId;
      }

      id = R.id.tvTrackingPeriodDate;
      TextView tvTrackingPeriodDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingPeriodDate == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order; putting two TextViews in each other's
      // places would compile but assign the wrong views.
      return new ProfileExpandableLayoutBinding(rootView, TierProgressContainer, btnExpandCollapse,
          expandableLayoutContainer, flightsToNextTierProgress, pointsToNextTierProgress,
          tvTierNameUntil, tvTierValidDate, tvTrackingPeriod, tvTrackingPeriodDate);
    }
    // id still holds the failing lookup; getResourceName turns it into a package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
