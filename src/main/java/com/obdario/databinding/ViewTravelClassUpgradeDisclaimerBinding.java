/*
 * Binds the travel-class upgrade disclaimer layout: a terms-and-conditions MaterialButton, a
 * disclaimer TextView and a project TitleTextView under a LinearLayout root. Only bind is
 * provided, so the view hierarchy must already be inflated by the caller and passed in. bind looks
 * up the three children in order and returns a binding with all of them set. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.obdario.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.text.TitleTextView;
import com.google.android.material.button.MaterialButton;

public final class ViewTravelClassUpgradeDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTermsAndConditions;

  @NonNull
  public final TextView disclaimer;

  /**
   * TitleTextView is a project widget type. The view with this id must be one, or bind throws a
   * ClassCastException at the lookup.
   */
  @NonNull
  public final TitleTextView disclaimerTitle;

  private ViewTravelClassUpgradeDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTermsAndConditions, @NonNull TextView disclaimer,
      @NonNull TitleTextView disclaimerTitle) {
    this.rootView = rootView;
    this.btnTermsAndConditions = btnTermsAndConditions;
    this.disclaimer = disclaimer;
    this.disclaimerTitle = disclaimerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelClassUpgradeDisclaimerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookup order is button, disclaimer, title. With both the disclaimer and the title missing,
    // only the disclaimer's id is reported.
    missingId: {
      id = R.id.btnTermsAndConditions;
      MaterialButton btnTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.disclaimerTitle;
      TitleTextView disclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even when all three children
      // were found.
      return new ViewTravelClassUpgradeDisclaimerBinding((LinearLayout) rootView,
          btnTermsAndConditions, disclaimer, disclaimerTitle);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
