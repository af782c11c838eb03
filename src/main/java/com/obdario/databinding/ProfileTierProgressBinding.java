/*
 * Binds the tier progress row: a progress bar over a background view, plus text views for the
 * current and required values, the next tier name and a description. inflate builds the hierarchy
 * and passes its root to bind. bind requires all seven children and throws on the first one
 * absent. The root is cast to LinearLayout but not kept, so only the seven child views can be
 * reached through the binding.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ProfileTierProgressBinding {
  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final ProgressBar tierProgressBar;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvLumoObdarioTierText;

  @NonNull
  public final TextView tvNextTierName;

  @NonNull
  public final TextView tvProgressDescription;

  @NonNull
  public final TextView tvRequiredValue;

  private ProfileTierProgressBinding(@NonNull LinearLayout rootView,
      @NonNull View progressBarBackground, @NonNull ProgressBar tierProgressBar,
      @NonNull TextView tvCurrentValue, @NonNull TextView tvLumoObdarioTierText,
      @NonNull TextView tvNextTierName, @NonNull TextView tvProgressDescription,
      @NonNull TextView tvRequiredValue) {
    this.progressBarBackground = progressBarBackground;
    this.tierProgressBar = tierProgressBar;
    this.tvCurrentValue = tvCurrentValue;
    this.tvLumoObdarioTierText = tvLumoObdarioTierText;
    this.tvNextTierName = tvNextTierName;
    this.tvProgressDescription = tvProgressDescription;
    this.tvRequiredValue = tvRequiredValue;
  }

  @NonNull
  public static ProfileTierProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.profile_tier_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTierProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow the order below. If tierProgressBar is missing, id still holds its value when
    // the block is left, so the error names tierProgressBar even if later views are present.
    missingId: {
      id = R.id.progressBarBackground;
      View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.tierProgressBar;
      ProgressBar tierProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tierProgressBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentValue;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tvLumoObdarioTierText;
      TextView tvLumoObdarioTierText = ViewBindings.findChildViewById(rootView, id);
      if (tvLumoObdarioTierText == null) {
        break missingId;
      }

      id = R.id.tvNextTierName;
      TextView tvNextTierName = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTierName == null) {
        break missingId;
      }

      id = R.id.tvProgressDescription;
      TextView tvProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDescription == null) {
        break missingId;
      }

      id = R.id.tvRequiredValue;
      TextView tvRequiredValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredValue == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed. A root of another type
      // fails here with ClassCastException.
      return new ProfileTierProgressBinding((LinearLayout) rootView, progressBarBackground,
          tierProgressBar, tvCurrentValue, tvLumoObdarioTierText, tvNextTierName,
          tvProgressDescription, tvRequiredValue);
    }
    // Builds the message from the resource name of the id left by the failing lookup, for example
    // tvRequiredValue if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
