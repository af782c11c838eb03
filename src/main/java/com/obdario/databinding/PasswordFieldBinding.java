/*
 * Inflates a layout with a FocusableFieldEditText and a TextView directly into a given parent,
 * then binds those two views. inflate attaches the content to the parent and binds the parent
 * itself, so the binding's root is the caller's ViewGroup rather than a new view. bind throws a
 * NullPointerException naming the first of the two ids it cannot find.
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
import com.obdario.ui.common.widgets.input.FocusableFieldEditText;

public final class PasswordFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FocusableFieldEditText passwordField;

  @NonNull
  public final TextView showHideButton;

  private PasswordFieldBinding(@NonNull View rootView,
      @NonNull FocusableFieldEditText passwordField, @NonNull TextView showHideButton) {
    this.rootView = rootView;
    this.passwordField = passwordField;
    this.showHideButton = showHideButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the two-argument inflate attaches the layout's content straight
   * to it. bind then searches the parent for both ids, so no separate root view is created.
   */
  @NonNull
  public static PasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.password_field, parent);
    return bind(parent);
  }

  /**
   * Any View can serve as the root, because it is never cast. The field lookup runs before the
   * button lookup, so if both are absent the message names passwordField.
   */
  @NonNull
  public static PasswordFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.passwordField;
      FocusableFieldEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.showHideButton;
      TextView showHideButton = ViewBindings.findChildViewById(rootView, id);
      if (showHideButton == null) {
        break missingId;
      }

      return new PasswordFieldBinding(rootView, passwordField, showHideButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
