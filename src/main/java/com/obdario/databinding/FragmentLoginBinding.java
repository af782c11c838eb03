/*
 * Holds typed references to the views of the fragment_login layout, whose root is a FrameLayout:
 * user name and password inputs with their labels and hints, a login button, several text views
 * and a loading overlay. inflate builds the tree and passes it to bind, which resolves each child
 * by id in a fixed order and throws on the first one missing. The root is exposed twice, through
 * getRoot and through loginContainerLayout, which hold the same object.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.LoadingOverlay;
import com.obdario.ui.common.widgets.input.FocusableFieldEditText;
import com.obdario.ui.common.widgets.input.PasswordField;
import com.google.android.material.button.MaterialButton;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Same instance as loginContainerLayout; bind casts the root without a check, so a root that is
   * not a FrameLayout fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView continueAsGuest;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView externalCheckIn;

  @NonNull
  public final TextView info;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final TextView joinObdarioPlus;

  @NonNull
  public final MaterialButton login;

  /**
   * Refers to the root itself rather than a child found by id.
   */
  @NonNull
  public final FrameLayout loginContainerLayout;

  @NonNull
  public final PasswordField password;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final LoadingOverlay progressBar;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView success;

  @NonNull
  public final TextView title;

  @NonNull
  public final FocusableFieldEditText userName;

  @NonNull
  public final TextView userNameHintOrError;

  @NonNull
  public final TextView userNameLabel;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull TextView continueAsGuest, @NonNull TextView error, @NonNull TextView externalCheckIn,
      @NonNull TextView info, @NonNull FrameLayout infoContainer, @NonNull TextView joinObdarioPlus,
      @NonNull MaterialButton login, @NonNull FrameLayout loginContainerLayout,
      @NonNull PasswordField password, @NonNull TextView passwordLabel,
      @NonNull LoadingOverlay progressBar, @NonNull TextView resetPassword,
      @NonNull ScrollView scrollView, @NonNull TextView success, @NonNull TextView title,
      @NonNull FocusableFieldEditText userName, @NonNull TextView userNameHintOrError,
      @NonNull TextView userNameLabel) {
    this.rootView = rootView;
    this.continueAsGuest = continueAsGuest;
    this.error = error;
    this.externalCheckIn = externalCheckIn;
    this.info = info;
    this.infoContainer = infoContainer;
    this.joinObdarioPlus = joinObdarioPlus;
    this.login = login;
    this.loginContainerLayout = loginContainerLayout;
    this.password = password;
    this.passwordLabel = passwordLabel;
    this.progressBar = progressBar;
    this.resetPassword = resetPassword;
    this.scrollView = scrollView;
    this.success = success;
    this.title = title;
    this.userName = userName;
    this.userNameHintOrError = userNameHintOrError;
    this.userNameLabel = userNameLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the root afterwards; parent, when given, only provides
    // LayoutParams, and it must be non-null when attachToParent is true, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step records the id before searching, and a failed lookup breaks out
    // with that id still set, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.continueAsGuest;
      // findChildViewById searches only the views below rootView, not rootView itself, and returns
      // null for a missing id instead of throwing.
      TextView continueAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (continueAsGuest == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.externalCheckIn;
      TextView externalCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (externalCheckIn == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      FrameLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.joinObdarioPlus;
      TextView joinObdarioPlus = ViewBindings.findChildViewById(rootView, id);
      if (joinObdarioPlus == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which skips rootView itself, so this field
      // takes the root directly; this step needs no null check and leaves id unchanged.
      FrameLayout loginContainerLayout = (FrameLayout) rootView;

      id = R.id.password;
      // password and userName are the app's own input widgets, so the layout must declare those
      // classes under these ids.
      PasswordField password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLabel;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById's generic return lets the assignment pick the type, so a view of another
      // class under this id throws ClassCastException here instead of breaking out.
      LoadingOverlay progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resetPassword;
      TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.success;
      TextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userName;
      FocusableFieldEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameHintOrError;
      TextView userNameHintOrError = ViewBindings.findChildViewById(rootView, id);
      if (userNameHintOrError == null) {
        break missingId;
      }

      id = R.id.userNameLabel;
      TextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root is cast again for the rootView
      // field.
      return new FragmentLoginBinding((FrameLayout) rootView, continueAsGuest, error,
          externalCheckIn, info, infoContainer, joinObdarioPlus, login, loginContainerLayout,
          password, passwordLabel, progressBar, resetPassword, scrollView, success, title, userName,
          userNameHintOrError, userNameLabel);
    }
    // Only reached through a break, when a required child is absent; the resource name, e.g.
    // "com.obdario:id/password", is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
