/*
 * Binds the check-in info layout, a LinearLayout root with two buttons, a drag handle, and title
 * and description texts. inflate creates the tree from R.layout.view_check_in_info and returns
 * only through bind. bind searches the five children in a fixed order. It stops at the first one
 * missing and throws an exception that names it.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

/**
 * Objects come only from bind, so the five child fields are never null.
 */
public final class ViewCheckInInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonFeedback;

  @NonNull
  public final MaterialButton buttonOlderCheckIn;

  /**
   * Typed as plain View, so bind accepts any widget class here; its resource ID is
   * R.id.drag_handle, which does not match the field's camel-case name.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final TextView infoDescription;

  @NonNull
  public final TextView infoTitleTextView;

  private ViewCheckInInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonFeedback, @NonNull MaterialButton buttonOlderCheckIn,
      @NonNull View dragHandle, @NonNull TextView infoDescription,
      @NonNull TextView infoTitleTextView) {
    this.rootView = rootView;
    this.buttonFeedback = buttonFeedback;
    this.buttonOlderCheckIn = buttonOlderCheckIn;
    this.dragHandle = dragHandle;
    this.infoDescription = infoDescription;
    this.infoTitleTextView = infoTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckInInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the parent, when present, only supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.view_check_in_info, parent, false);
    // Because addView is called on parent, a true flag with a null parent fails here before bind
    // is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckInInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the child that was
    // not found. With buttonOlderCheckIn missing, the remaining three lookups are skipped.
    missingId: {
      id = R.id.buttonFeedback;
      MaterialButton buttonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeedback == null) {
        break missingId;
      }

      id = R.id.buttonOlderCheckIn;
      MaterialButton buttonOlderCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonOlderCheckIn == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.infoDescription;
      TextView infoDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoDescription == null) {
        break missingId;
      }

      id = R.id.infoTitleTextView;
      TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTextView == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout root's type; a different root throws
      // ClassCastException instead.
      return new ViewCheckInInfoBinding((LinearLayout) rootView, buttonFeedback, buttonOlderCheckIn,
          dragHandle, infoDescription, infoTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
