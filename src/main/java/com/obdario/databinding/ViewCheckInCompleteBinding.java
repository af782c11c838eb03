/*
 * Binds the check-in completion layout, whose root is a LinearLayout, to typed references for two
 * buttons, two title texts, a rights link text and a status icon. Callers either let inflate build
 * the tree from R.layout.view_check_in_complete or pass an existing tree to bind. inflate returns
 * only through bind, so both paths share one validation step. bind looks up each child in a fixed
 * order and builds the object only once all six are found; otherwise it throws, naming the first
 * missing ID. The instance then holds final references and does no further lookups.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

/**
 * Only bind can create instances because the constructor is private, so every child field is
 * non-null once an object is returned.
 */
public final class ViewCheckInCompleteBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot and typed as the layout's top-level
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonFeedback;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final TextView passengerRightsLink;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final ImageView statusIcon;

  private ViewCheckInCompleteBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonClose,
      @NonNull MaterialButton buttonFeedback, @NonNull TextView feedbackTitle,
      @NonNull TextView passengerRightsLink, @NonNull TextView resultTitle,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonFeedback = buttonFeedback;
    this.feedbackTitle = feedbackTitle;
    this.passengerRightsLink = passengerRightsLink;
    this.resultTitle = resultTitle;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckInCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent but with attachToRoot false, so the parent only shapes
    // the root's layout params and attachment waits for the flag below; a null parent gives no
    // such params.
    View root = inflater.inflate(R.layout.view_check_in_complete, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; the view is
    // added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckInCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // ID. For example, if feedbackTitle is absent, the third lookup breaks with id equal to
    // R.id.feedbackTitle and the remaining three are skipped.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonFeedback;
      MaterialButton buttonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeedback == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.passengerRightsLink;
      TextView passengerRightsLink = ViewBindings.findChildViewById(rootView, id);
      if (passengerRightsLink == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ViewCheckInCompleteBinding((LinearLayout) rootView, buttonClose, buttonFeedback,
          feedbackTitle, passengerRightsLink, resultTitle, statusIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
