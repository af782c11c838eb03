/*
 * Binds a layout whose root is itself a single TextView, so there are no child lookups. inflate
 * creates the view detached, optionally adds it to the parent, and bind wraps it after a null
 * check. The binding simply gives typed access to that TextView through getRoot.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdario.R;

public final class ViewTerminalMapTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewTerminalMapTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Leaves the TextView without a parent. The caller must attach it itself.
   */
  @NonNull
  public static ViewTerminalMapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTerminalMapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_terminal_map_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTerminalMapTitleBinding bind(@NonNull View rootView) {
    // Explicit null check gives a NullPointerException with the message "rootView" instead of a
    // failure inside the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a TextView throws a ClassCastException here.
    return new ViewTerminalMapTitleBinding((TextView) rootView);
  }
}
