/*
 * Binds the generic check-in error layout, a LinearLayout root holding a retry button, a text view
 * named itle and a status icon. inflate builds the tree from R.layout.view_check_in_generic_error
 * and returns only through bind. bind looks up the three children in order and throws on the first
 * one it cannot find.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, so any object in hand has all three child references set.
 */
public final class ViewCheckInGenericErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonTryAgain;

  @NonNull
  public final TextView itle;

  @NonNull
  public final ImageView statusIcon;

  private ViewCheckInGenericErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonTryAgain, @NonNull TextView itle,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.itle = itle;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckInGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachment happens below,
    // and only when requested.
    View root = inflater.inflate(R.layout.view_check_in_generic_error, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckInGenericErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here with id naming the missing child. If buttonTryAgain is found but
    // itle is not, id holds R.id.itle and statusIcon is never searched.
    missingId: {
      id = R.id.buttonTryAgain;
      MaterialButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.itle;
      TextView itle = ViewBindings.findChildViewById(rootView, id);
      if (itle == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      return new ViewCheckInGenericErrorBinding((LinearLayout) rootView, buttonTryAgain, itle,
          statusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
