/*
 * Binds a layout whose root is a LinearLayout that holds a boarding-pass instructions TextView,
 * and exposes both as typed fields. inflate builds the view tree and passes its root to bind, or
 * callers may bind an existing root themselves. bind resolves the single child and throws a
 * NullPointerException with the resource name when it is absent; otherwise it wraps the views in
 * an immutable holder.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ActionAreaMobileBoardingPassNotAcceptedBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionAreaMobileBoardingPassNotValidInstructions;

  @NonNull
  public final LinearLayout boardingPassNotValidLayout;

  private ActionAreaMobileBoardingPassNotAcceptedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionAreaMobileBoardingPassNotValidInstructions,
      @NonNull LinearLayout boardingPassNotValidLayout) {
    this.rootView = rootView;
    this.actionAreaMobileBoardingPassNotValidInstructions = actionAreaMobileBoardingPassNotValidInstructions;
    this.boardingPassNotValidLayout = boardingPassNotValidLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionAreaMobileBoardingPassNotAcceptedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root, not the parent, as the returned view, so bind
    // searches the correct subtree. The manual addView afterwards attaches it, and a null parent
    // with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.action_area_mobile_boarding_pass_not_accepted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionAreaMobileBoardingPassNotAcceptedBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.actionAreaMobileBoardingPassNotValidInstructions;
      TextView actionAreaMobileBoardingPassNotValidInstructions = ViewBindings.findChildViewById(rootView, id);
      if (actionAreaMobileBoardingPassNotValidInstructions == null) {
        break missingId;
      }

      // The same root view fills both the root field and this layout field, so the root must
      // really be a LinearLayout or the cast fails.
      LinearLayout boardingPassNotValidLayout = (LinearLayout) rootView;

      return new ActionAreaMobileBoardingPassNotAcceptedBinding((LinearLayout) rootView,
          actionAreaMobileBoardingPassNotValidInstructions, boardingPassNotValidLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
