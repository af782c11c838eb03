/*
 * Caches the button, icon and two text views that the highlight layout puts straight into its host
 * view. The layout is merged and has no root of its own, so inflate needs the host and binds the
 * host. bind must likewise be given that host rather than any inflated child.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdario.R;

import java.util.Objects;

/**
 * Binding for view_highlight, a layout merged into its parent (the HighlightView), which is the root.
 */
public final class ViewHighlightBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton ctaLink;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView titleTextView;

  private ViewHighlightBinding(@NonNull View rootView, @NonNull MaterialButton ctaLink,
      @NonNull TextView descriptionTextView, @NonNull ImageView imageViewIcon,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.ctaLink = ctaLink;
    this.descriptionTextView = descriptionTextView;
    this.imageViewIcon = imageViewIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs despite the annotation, because a merged layout can't be inflated without a
    // parent; a null parent throws NullPointerException naming parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches to parent, so the children land in parent directly and are
    // found by binding parent itself.
    inflater.inflate(R.layout.view_highlight, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHighlightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctaLink;
      MaterialButton ctaLink = ViewBindings.findChildViewById(rootView, id);
      if (ctaLink == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // There is no cast: the root is kept as a plain View, so any host type works.
      return new ViewHighlightBinding(rootView, ctaLink, descriptionTextView, imageViewIcon,
          titleTextView);
    }
    // The message names the first view found missing, checked in the order ctaLink,
    // descriptionTextView, imageViewIcon, titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
