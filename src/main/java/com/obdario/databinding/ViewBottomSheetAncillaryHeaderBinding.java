/*
 * Holds references to the title and subtitle text views of a bottom-sheet header. inflate adds the
 * layout's views into the caller's parent and binds that parent. bind finds both views by id,
 * title last, and throws naming the first missing one.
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

public final class ViewBottomSheetAncillaryHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ViewBottomSheetAncillaryHeaderBinding(@NonNull View rootView,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetAncillaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check reports a null parent by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent because parent is non-null; parent then serves as the root
    // for bind.
    inflater.inflate(R.layout.view_bottom_sheet_ancillary_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomSheetAncillaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the missing id; if tvSubtitle is
    // absent, tvTitle is never looked up and tvSubtitle is reported.
    missingId: {
      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewBottomSheetAncillaryHeaderBinding(rootView, tvSubtitle, tvTitle);
    }
    // The resource name gives a readable message instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
