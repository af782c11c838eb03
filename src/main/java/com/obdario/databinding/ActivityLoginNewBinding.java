/*
 * Holds typed references to the views of the activity_login_new layout: three buttons, a separator
 * and a VideoView under a ConstraintLayout root. Instances come only from bind, either called
 * directly on an existing tree or reached through inflate. bind fails if any child is absent, so
 * every field is non-null once an instance exists.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * The top view of the tree, returned by getRoot; bind casts the given root to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddJourney;

  @NonNull
  public final MaterialButton btnBookFLights;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final View separator;

  @NonNull
  public final VideoView vVideo;

  private ActivityLoginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddJourney, @NonNull MaterialButton btnBookFLights,
      @NonNull MaterialButton btnLogin, @NonNull View separator, @NonNull VideoView vVideo) {
    this.rootView = rootView;
    this.btnAddJourney = btnAddJourney;
    this.btnBookFLights = btnBookFLights;
    this.btnLogin = btnLogin;
    this.separator = separator;
    this.vVideo = vVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies LayoutParams
    // here and the root is added by hand below; parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves the id of the first
    // missing view for the error message, and later views are not searched.
    missingId: {
      id = R.id.btnAddJourney;
      MaterialButton btnAddJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnAddJourney == null) {
        break missingId;
      }

      id = R.id.btnBookFLights;
      MaterialButton btnBookFLights = ViewBindings.findChildViewById(rootView, id);
      if (btnBookFLights == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.vVideo;
      VideoView vVideo = ViewBindings.findChildViewById(rootView, id);
      if (vVideo == null) {
        break missingId;
      }

      return new ActivityLoginNewBinding((ConstraintLayout) rootView, btnAddJourney, btnBookFLights,
          btnLogin, separator, vVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
