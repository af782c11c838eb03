/*
 * Binds a card for one check-in step: an index, an icon, a title, a subtitle, an action button and
 * a fade overlay, all inside a CardView root. inflate builds the card and passes it to bind. bind
 * looks up the six children in a fixed order and fails on the first one that is missing. On
 * success it returns a holder whose final public fields point at those views.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

public final class CheckInStepItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View fadeOverlay;

  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final TextView stepIndex;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final TextView stepTitle;

  private CheckInStepItemBinding(@NonNull CardView rootView, @NonNull MaterialButton actionButton,
      @NonNull View fadeOverlay, @NonNull ImageView stepIcon, @NonNull TextView stepIndex,
      @NonNull TextView stepSubtitle, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.fadeOverlay = fadeOverlay;
    this.stepIcon = stepIcon;
    this.stepIndex = stepIndex;
    this.stepSubtitle = stepSubtitle;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the card gets layout parameters suited to it; attaching is left to
    // the next step. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.check_in_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInStepItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // Each break leaves id at the lookup that failed. For example, a layout lacking stepIndex
    // passes the first three checks and ends with id set to R.id.stepIndex, which the message then
    // names.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.fadeOverlay;
      View fadeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fadeOverlay == null) {
        break missingId;
      }

      id = R.id.stepIcon;
      ImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.stepIndex;
      TextView stepIndex = ViewBindings.findChildViewById(rootView, id);
      if (stepIndex == null) {
        break missingId;
      }

      id = R.id.stepSubtitle;
      TextView stepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stepSubtitle == null) {
        break missingId;
      }

      id = R.id.stepTitle;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a CardView.
      return new CheckInStepItemBinding((CardView) rootView, actionButton, fadeOverlay, stepIcon,
          stepIndex, stepSubtitle, stepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; the IDs after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
