/*
 * Binds a layout whose root is a LinearLayout that holds one instructions TextView, and exposes
 * both as typed fields. Callers either call inflate, which builds the view tree and hands its root
 * to bind, or pass an already inflated root to bind directly. bind looks up the child, throws a
 * NullPointerException naming the ID if it is missing, and otherwise builds the immutable holder.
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

public final class ActionAreaCheckinNotAvailableBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionAreaCheckinNotAvailableInstructions;

  @NonNull
  public final LinearLayout checkInNotAvailableLayout;

  private ActionAreaCheckinNotAvailableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionAreaCheckinNotAvailableInstructions,
      @NonNull LinearLayout checkInNotAvailableLayout) {
    this.rootView = rootView;
    this.actionAreaCheckinNotAvailableInstructions = actionAreaCheckinNotAvailableInstructions;
    this.checkInNotAvailableLayout = checkInNotAvailableLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionAreaCheckinNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is the view bind expects. Attaching happens afterwards, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.action_area_checkin_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionAreaCheckinNotAvailableBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.actionAreaCheckinNotAvailableInstructions;
      TextView actionAreaCheckinNotAvailableInstructions = ViewBindings.findChildViewById(rootView, id);
      if (actionAreaCheckinNotAvailableInstructions == null) {
        break missingId;
      }

      // The root doubles as this field, and a root of any other type fails this cast with a
      // ClassCastException.
      LinearLayout checkInNotAvailableLayout = (LinearLayout) rootView;

      return new ActionAreaCheckinNotAvailableBinding((LinearLayout) rootView,
          actionAreaCheckinNotAvailableInstructions, checkInNotAvailableLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
