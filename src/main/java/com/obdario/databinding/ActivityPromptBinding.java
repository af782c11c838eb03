/*
 * Binds the activity_prompt layout: a ConstraintLayout root with a promo button, description,
 * image, title and type texts, and a top bar. Both inflate overloads create the layout detached,
 * optionally add it to the given parent, and pass it to bind. bind resolves all six children by id
 * in field order and throws a NullPointerException naming the first one not found.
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
import com.obdario.ui.common.widgets.topbar.TopBar;
import com.google.android.material.button.MaterialButton;

public final class ActivityPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton promoButton;

  @NonNull
  public final TextView promoDescriptionTxt;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final TextView promoTitleTxt;

  @NonNull
  public final TextView promoTypeTxt;

  @NonNull
  public final TopBar topBar;

  private ActivityPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton promoButton, @NonNull TextView promoDescriptionTxt,
      @NonNull ImageView promoImage, @NonNull TextView promoTitleTxt,
      @NonNull TextView promoTypeTxt, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.promoButton = promoButton;
    this.promoDescriptionTxt = promoDescriptionTxt;
    this.promoImage = promoImage;
    this.promoTitleTxt = promoTitleTxt;
    this.promoTypeTxt = promoTypeTxt;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result stays unattached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets the method return the layout
    // root itself. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromptBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit; the code leaves the block only
    // by break, since the success path returns from inside it.
    missingId: {
      id = R.id.promoButton;
      MaterialButton promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.promoDescriptionTxt;
      TextView promoDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (promoDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoTitleTxt;
      TextView promoTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (promoTitleTxt == null) {
        break missingId;
      }

      id = R.id.promoTypeTxt;
      TextView promoTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (promoTypeTxt == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a ConstraintLayout; all six children have
      // been found before this cast runs.
      return new ActivityPromptBinding((ConstraintLayout) rootView, promoButton, promoDescriptionTxt,
          promoImage, promoTitleTxt, promoTypeTxt, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name from getResourceName, in the package:id/name form, so the
    // missing view can be traced in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
