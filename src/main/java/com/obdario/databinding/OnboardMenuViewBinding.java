/*
 * Inflates and binds a ConstraintLayout layout that contains two TextViews, a RecyclerView and a
 * plain View, and exposes them as typed fields. inflate creates the tree and calls bind. bind
 * resolves the four children in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class OnboardMenuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuDesc;

  @NonNull
  public final TextView menuNote;

  @NonNull
  public final RecyclerView onboardMenuListView;

  /**
   * This field is typed only as View, so a caller must cast it before using any widget-specific
   * methods.
   */
  @NonNull
  public final View view3;

  private OnboardMenuViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView menuDesc,
      @NonNull TextView menuNote, @NonNull RecyclerView onboardMenuListView, @NonNull View view3) {
    this.rootView = rootView;
    this.menuDesc = menuDesc;
    this.menuNote = menuNote;
    this.onboardMenuListView = onboardMenuListView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that the parent can supply layout params, then adds the view by
   * hand when attachToParent is true. The returned binding's root is the inflated view, not the
   * parent.
   */
  @NonNull
  public static OnboardMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboard_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks menuDesc, menuNote, onboardMenuListView, then view3. For example, a missing
   * RecyclerView leaves id at R.id.onboardMenuListView, and the view3 lookup never runs. The root
   * must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static OnboardMenuViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.menuDesc;
      TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
      if (menuDesc == null) {
        break missingId;
      }

      id = R.id.menuNote;
      TextView menuNote = ViewBindings.findChildViewById(rootView, id);
      if (menuNote == null) {
        break missingId;
      }

      id = R.id.onboardMenuListView;
      RecyclerView onboardMenuListView = ViewBindings.findChildViewById(rootView, id);
      if (onboardMenuListView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new OnboardMenuViewBinding((ConstraintLayout) rootView, menuDesc, menuNote,
          onboardMenuListView, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
