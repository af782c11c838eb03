/*
 * Binds a layout rooted in a ConstraintLayout and exposes its top bar and a FrameLayout main
 * container. Both inflate overloads build the view tree and route its root through bind. bind
 * finds the two required children in order, throws a NullPointerException naming whichever is
 * absent first, and otherwise returns an immutable holder.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.topbar.TopBar;

public final class ActivityPermissionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBar permissionsActivityTopBar;

  @NonNull
  public final FrameLayout permissionsMain;

  private ActivityPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBar permissionsActivityTopBar, @NonNull FrameLayout permissionsMain) {
    this.rootView = rootView;
    this.permissionsActivityTopBar = permissionsActivityTopBar;
    this.permissionsMain = permissionsMain;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand with no parent, so the root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the layout root, which is what bind searches.
    // Attaching happens only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.permissionsActivityTopBar;
      TopBar permissionsActivityTopBar = ViewBindings.findChildViewById(rootView, id);
      if (permissionsActivityTopBar == null) {
        break missingId;
      }

      id = R.id.permissionsMain;
      FrameLayout permissionsMain = ViewBindings.findChildViewById(rootView, id);
      if (permissionsMain == null) {
        break missingId;
      }

      // If both children are missing, the error names permissionsActivityTopBar, because it is
      // checked first. A root that is not a ConstraintLayout fails this cast.
      return new ActivityPermissionsBinding((ConstraintLayout) rootView, permissionsActivityTopBar,
          permissionsMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
