/*
 * Binds the bottom_sheet_body_warning layout, a LinearLayout with one required TextView. inflate
 * builds the tree and passes its root to bind, which either returns a binding holding both views
 * or throws naming the missing id.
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

public final class BottomSheetBodyWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetBodyText;

  private BottomSheetBodyWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetBodyText) {
    this.rootView = rootView;
    this.bottomSheetBodyText = bottomSheetBodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it with addView.
   */
  @NonNull
  public static BottomSheetBodyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_body_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBodyWarningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // With only one required view, the block breaks only when bottomSheetBodyText is absent.
    missingId: {
      id = R.id.bottomSheetBodyText;
      TextView bottomSheetBodyText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBodyText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BottomSheetBodyWarningBinding((LinearLayout) rootView, bottomSheetBodyText);
    }
    // Produces a message like Missing required view with ID: com.obdario:id/bottomSheetBodyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
