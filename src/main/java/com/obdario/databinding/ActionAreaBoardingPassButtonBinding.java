/*
 * Links code to the two views of the action_area_boarding_pass_button layout. inflate adds the
 * layout's views directly into a given parent. bind then looks up the icon and the label by id
 * under that root, and fails with the missing view's resource name if either is absent.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.imageview.PressDownHighlightImageView;

public final class ActionAreaBoardingPassButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PressDownHighlightImageView actionAreaButtonIcon;

  @NonNull
  public final TextView actionAreaButtonLabel;

  private ActionAreaBoardingPassButtonBinding(@NonNull View rootView,
      @NonNull PressDownHighlightImageView actionAreaButtonIcon,
      @NonNull TextView actionAreaButtonLabel) {
    this.rootView = rootView;
    this.actionAreaButtonIcon = actionAreaButtonIcon;
    this.actionAreaButtonLabel = actionAreaButtonLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionAreaBoardingPassButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check enforces what @NonNull only declares; the layout is inflated into the
    // parent, so there is no separate root to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the parent itself becomes
    // the root that bind searches.
    inflater.inflate(R.layout.action_area_boarding_pass_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ActionAreaBoardingPassButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. Breaking out of the labeled block therefore leaves id
    // holding the first view that was not found, and the lines after the block turn it into the
    // exception message.
    missingId: {
      id = R.id.actionAreaButtonIcon;
      PressDownHighlightImageView actionAreaButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionAreaButtonIcon == null) {
        break missingId;
      }

      id = R.id.actionAreaButtonLabel;
      TextView actionAreaButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionAreaButtonLabel == null) {
        break missingId;
      }

      return new ActionAreaBoardingPassButtonBinding(rootView, actionAreaButtonIcon,
          actionAreaButtonLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
