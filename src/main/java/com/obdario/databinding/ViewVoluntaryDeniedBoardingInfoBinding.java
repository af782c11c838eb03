/*
 * Binds the voluntary-denied-boarding info layout: a separator, status icon, button and title
 * inside a `ConstraintLayout` root. Only `bind` is provided, so callers must obtain the view
 * themselves, for example by inflating the layout or receiving it from an enclosing layout. `bind`
 * checks the four children in order and throws a `NullPointerException` naming the first missing
 * id. The root itself is exposed twice, as `getRoot` and as `voluntaryDeniedBoardingInfoView`.
 */
package com.obdario.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the layout R.layout.view_voluntary_denied_boarding_info.
 *
 * @see ViewBinding
 */
public final class ViewVoluntaryDeniedBoardingInfoBinding implements ViewBinding {
  /**
   * The layout root; `voluntaryDeniedBoardingInfoView` refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final MaterialButton voluntaryDeniedBoardingInfoButton;

  @NonNull
  public final TextView voluntaryDeniedBoardingInfoTitle;

  /**
   * Not looked up: `bind` assigns the root here, so this field can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout voluntaryDeniedBoardingInfoView;

  /**
   * Private; the only way to create one is `bind`, which supplies non-null views.
   */
  private ViewVoluntaryDeniedBoardingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull ImageView statusIcon,
      @NonNull MaterialButton voluntaryDeniedBoardingInfoButton,
      @NonNull TextView voluntaryDeniedBoardingInfoTitle,
      @NonNull ConstraintLayout voluntaryDeniedBoardingInfoView) {
    this.rootView = rootView;
    this.separator = separator;
    this.statusIcon = statusIcon;
    this.voluntaryDeniedBoardingInfoButton = voluntaryDeniedBoardingInfoButton;
    this.voluntaryDeniedBoardingInfoTitle = voluntaryDeniedBoardingInfoTitle;
    this.voluntaryDeniedBoardingInfoView = voluntaryDeniedBoardingInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works on an existing view hierarchy only, since the class has no `inflate` method.
   */
  @NonNull
  public static ViewVoluntaryDeniedBoardingInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, used for the error message below.
    int id;
    // Every lookup stores its id before searching, so a break out of the block leaves the failing
    // id set. If `statusIcon` is absent, `separator` passes and the message names
    // `R.id.statusIcon`.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.voluntary_denied_boarding_info_button;
      MaterialButton voluntaryDeniedBoardingInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (voluntaryDeniedBoardingInfoButton == null) {
        break missingId;
      }

      id = R.id.voluntary_denied_boarding_info_title;
      TextView voluntaryDeniedBoardingInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (voluntaryDeniedBoardingInfoTitle == null) {
        break missingId;
      }

      // The root doubles as this field, so both casts below must succeed; a root that is not a
      // `ConstraintLayout` throws `ClassCastException` here.
      ConstraintLayout voluntaryDeniedBoardingInfoView = (ConstraintLayout) rootView;

      return new ViewVoluntaryDeniedBoardingInfoBinding((ConstraintLayout) rootView, separator,
          statusIcon, voluntaryDeniedBoardingInfoButton, voluntaryDeniedBoardingInfoTitle,
          voluntaryDeniedBoardingInfoView);
    }
    // `getResourceName` turns the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
