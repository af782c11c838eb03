/*
 * Wraps a header layout of two text views, a title and a subtitle, under a LinearLayout root.
 * Callers either inflate the layout, which then hands the new view to bind, or call bind on a view
 * they already have. bind looks up both children by ID and builds a holder whose final public
 * fields give direct access to them.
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

public final class BottomSheetHeaderWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetHeaderSubtitle;

  @NonNull
  public final TextView bottomSheetHeaderTitle;

  private BottomSheetHeaderWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetHeaderSubtitle, @NonNull TextView bottomSheetHeaderTitle) {
    this.rootView = rootView;
    this.bottomSheetHeaderSubtitle = bottomSheetHeaderSubtitle;
    this.bottomSheetHeaderTitle = bottomSheetHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHeaderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root and
    // not the parent; attaching happens next, by hand. If attachToParent is true, parent must not
    // be null, or addView fails.
    View root = inflater.inflate(R.layout.bottom_sheet_header_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHeaderWarningBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.bottomSheetHeaderSubtitle;
      TextView bottomSheetHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.bottomSheetHeaderTitle;
      TextView bottomSheetHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new BottomSheetHeaderWarningBinding((LinearLayout) rootView, bottomSheetHeaderSubtitle, bottomSheetHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
