/*
 * Gives typed access to the six child views of the prompt layout, which is rooted in a
 * ConstraintLayout, and exposes that root through getRoot. Both inflate overloads end in bind.
 * bind checks the ids in a fixed order and either returns a binding holding every view or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Button;
import com.obdario.ui.common.widgets.topbar.TopBar;

public final class PromptViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button promoButton;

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

  private PromptViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button promoButton,
      @NonNull TextView promoDescriptionTxt, @NonNull ImageView promoImage,
      @NonNull TextView promoTitleTxt, @NonNull TextView promoTypeTxt, @NonNull TopBar topBar) {
    this.rootView = rootView;
    this.promoButton = promoButton;
    this.promoDescriptionTxt = promoDescriptionTxt;
    this.promoImage = promoImage;
    this.promoTitleTxt = promoTitleTxt;
    this.promoTypeTxt = promoTypeTxt;
    this.topBar = topBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout parameters from a parent and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null for inflation, but when attachToParent is true it must be non-null, since
    // addView below is called on it.
    View root = inflater.inflate(R.layout.prompt_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Example: if promoButton through promoTitleTxt are present but promoTypeTxt is absent, id is
    // R.id.promoTypeTxt at the break, the message names it, and topBar is never looked up.
    missingId: {
      id = R.id.promoButton;
      Button promoButton = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // all six children were found.
      return new PromptViewBinding((ConstraintLayout) rootView, promoButton, promoDescriptionTxt,
          promoImage, promoTitleTxt, promoTypeTxt, topBar);
    }
    // id still holds the lookup that failed, so the resource name below identifies exactly which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
