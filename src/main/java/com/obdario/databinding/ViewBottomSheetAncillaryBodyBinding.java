/*
 * Wraps a layout whose root is a RecyclerView with no other bound children. inflate creates the
 * root, adds it to parent only when asked, and binds it. bind only checks for null and casts, so
 * the binding is the root alone.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdario.R;

public final class ViewBottomSheetAncillaryBodyBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ViewBottomSheetAncillaryBodyBinding(@NonNull RecyclerView rootView) {
    // The root is the only reference held, since this layout exposes no named children.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetAncillaryBodyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching is done separately below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_sheet_ancillary_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetAncillaryBodyBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard that the input exists before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException, because the layout's root must be
    // a RecyclerView.
    return new ViewBottomSheetAncillaryBodyBinding((RecyclerView) rootView);
  }
}
