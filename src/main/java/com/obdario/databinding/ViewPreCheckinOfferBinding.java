/*
 * Binds the pre-check-in offer layout, which has two buttons, an icon and two text views under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the five children in a fixed order and either builds a fully populated binding or
 * throws, naming the first absent id. Callers read the public final fields and never look views up
 * themselves.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

public final class ViewPreCheckinOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueCheckInButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final MaterialButton offerButton;

  @NonNull
  public final TextView titleTextView;

  private ViewPreCheckinOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueCheckInButton, @NonNull TextView descriptionTextView,
      @NonNull ImageView iconImageView, @NonNull MaterialButton offerButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.continueCheckInButton = continueCheckInButton;
    this.descriptionTextView = descriptionTextView;
    this.iconImageView = iconImageView;
    this.offerButton = offerButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that leaves the inflated root without a parent. The root's layout params
   * from the layout are not resolved against any container, so the caller must add the view
   * somewhere itself.
   */
  @NonNull
  public static ViewPreCheckinOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreCheckinOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even with a parent, so attachment happens exactly once
    // through addView. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_pre_checkin_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreCheckinOfferBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in the order button, description, icon, offer, title. If both the icon and the
    // title are missing, the exception names only the icon's id, because the block is left at the
    // first failure.
    missingId: {
      id = R.id.continueCheckInButton;
      MaterialButton continueCheckInButton = ViewBindings.findChildViewById(rootView, id);
      if (continueCheckInButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      // findChildViewById returns the type of the variable it is assigned to. If the view with
      // this id is not an ImageView, the assignment throws a ClassCastException instead of
      // breaking out.
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.offerButton;
      MaterialButton offerButton = ViewBindings.findChildViewById(rootView, id);
      if (offerButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Any other root type throws a ClassCastException
      // after the children were found.
      return new ViewPreCheckinOfferBinding((ConstraintLayout) rootView, continueCheckInButton,
          descriptionTextView, iconImageView, offerButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
