/*
 * Binds the top bar layout to its back, close and settings buttons, emblem, progress spinner,
 * stale-data text and wrapping ConstraintLayout. inflate creates the bar detached, optionally adds
 * it to parent, and binds it. bind searches six child ids in order and throws with the name of the
 * first missing one. The wrapper is not searched for, because it is the root itself.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class TopbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarCloseButton;

  @NonNull
  public final ImageView toolbarEmblem;

  @NonNull
  public final ImageView toolbarSettingsButton;

  @NonNull
  public final ProgressBar toolbarSpinner;

  @NonNull
  public final TextView toolbarStaleDataIndicator;

  /**
   * This is the same object as rootView, because bind casts the root to fill both fields. Changes
   * made through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout toolbarWrapper;

  private TopbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toolbarBackButton,
      @NonNull ImageView toolbarCloseButton, @NonNull ImageView toolbarEmblem,
      @NonNull ImageView toolbarSettingsButton, @NonNull ProgressBar toolbarSpinner,
      @NonNull TextView toolbarStaleDataIndicator, @NonNull ConstraintLayout toolbarWrapper) {
    this.rootView = rootView;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarCloseButton = toolbarCloseButton;
    this.toolbarEmblem = toolbarEmblem;
    this.toolbarSettingsButton = toolbarSettingsButton;
    this.toolbarSpinner = toolbarSpinner;
    this.toolbarStaleDataIndicator = toolbarStaleDataIndicator;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned view is the bar's own root, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only six ids are checked, and a break leaves id at the one that failed. For example, a
    // missing toolbarSpinner gives a message naming R.id.toolbarSpinner even though the four
    // earlier views were found.
    missingId: {
      id = R.id.toolbarBackButton;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbarCloseButton;
      ImageView toolbarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCloseButton == null) {
        break missingId;
      }

      id = R.id.toolbarEmblem;
      ImageView toolbarEmblem = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEmblem == null) {
        break missingId;
      }

      id = R.id.toolbarSettingsButton;
      ImageView toolbarSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettingsButton == null) {
        break missingId;
      }

      id = R.id.toolbarSpinner;
      ProgressBar toolbarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpinner == null) {
        break missingId;
      }

      id = R.id.toolbarStaleDataIndicator;
      TextView toolbarStaleDataIndicator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStaleDataIndicator == null) {
        break missingId;
      }

      // The wrapper id is not looked up; the root view is reused instead. This cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout toolbarWrapper = (ConstraintLayout) rootView;

      return new TopbarBinding((ConstraintLayout) rootView, toolbarBackButton, toolbarCloseButton,
          toolbarEmblem, toolbarSettingsButton, toolbarSpinner, toolbarStaleDataIndicator,
          toolbarWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
