/*
 * Gives typed access to the login_view layout, whose root is a FrameLayout. inflate builds the
 * tree and passes its root to bind, and bind can also be handed a root inflated elsewhere. bind
 * resolves every required id beneath the root in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so no binding is returned for an incomplete layout. The
 * constructor stores the root, which getRoot returns, and a set of views as public final fields.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Button;
import com.obdario.widget.FocusableField;
import com.obdario.widget.LoadingOverlay;
import com.obdario.widget.PasswordField;
import com.obdario.ui.common.widgets.topbar.TopBar;

public final class LoginViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * PasswordField, FocusableField and TopBar are app-defined widget types, so these fields expose
   * those classes' APIs.
   */
  @NonNull
  public final PasswordField loginPasswordField;

  @NonNull
  public final TextView loginPasswordLabel;

  @NonNull
  public final ConstraintLayout loginScreenComponentsContainer;

  @NonNull
  public final ScrollView loginScrollView;

  @NonNull
  public final TopBar loginTopBar;

  @NonNull
  public final FocusableField loginUsernameField;

  @NonNull
  public final TextView loginUsernameFieldLabel;

  @NonNull
  public final TextView loginUsernameHintTv;

  @NonNull
  public final TextView textView;

  /**
   * Callable only from bind, once every lookup returned non-null. Many neighbouring parameters are
   * TextViews, so the argument order in bind must match this list exactly; a swap still compiles
   * but binds the wrong view.
   */
  private LoginViewBinding(@NonNull FrameLayout rootView, @NonNull TextView externalCheckin,
      @NonNull TextView joinObdarioPlus, @NonNull LinearLayout linearLayout2,
      @NonNull LoadingOverlay loading, @NonNull Button loginButton,
      @NonNull FrameLayout loginContainerLayout, @NonNull TextSwitcher loginInstructionsContainer,
      @NonNull PasswordField loginPasswordField, @NonNull TextView loginPasswordLabel,
      @NonNull TextView loginResetPasswordLink,
      @NonNull ConstraintLayout loginScreenComponentsContainer, @NonNull ScrollView loginScrollView,
      @NonNull TopBar loginTopBar, @NonNull FocusableField loginUsernameField,
      @NonNull TextView loginUsernameFieldLabel, @NonNull TextView loginUsernameHintTv,
      @NonNull ViewFlipper loginViewSwitcher, @NonNull TextView skipLoginLink,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.loginPasswordField = loginPasswordField;
    this.loginPasswordLabel = loginPasswordLabel;
    this.loginScreenComponentsContainer = loginScreenComponentsContainer;
    this.loginScrollView = loginScrollView;
    this.loginTopBar = loginTopBar;
    this.loginUsernameField = loginUsernameField;
    this.loginUsernameFieldLabel = loginUsernameFieldLabel;
    this.loginUsernameHintTv = loginUsernameHintTv;
    this.textView = textView;
  }

  /**
   * Returns the FrameLayout passed to bind; after inflate with attachToParent false, the caller
   * must attach it.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the FrameLayout root, which bind casts, rather
    // than parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Each id is searched among the root's descendants by ViewBindings.findChildViewById, so the
   * root itself cannot be found this way. When several ids are absent, the first in lookup order
   * is reported: with loginButton and textView both missing, the message names loginButton.
   */
  @NonNull
  public static LoginViewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Each break leaves the block with id set to the id that was not found. The only other exit is
    // the return, so the lines after the block run only for a missing view.
    missingId: {
      id = R.id.externalCheckin;
      TextView externalCheckin = ViewBindings.findChildViewById(rootView, id);
      if (externalCheckin == null) {
        break missingId;
      }

      id = R.id.joinObdarioPlus;
      TextView joinObdarioPlus = ViewBindings.findChildViewById(rootView, id);
      if (joinObdarioPlus == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingOverlay loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The root doubles as loginContainerLayout without a lookup. If rootView is not a
      // FrameLayout, this cast throws ClassCastException, not the missing-view exception.
      FrameLayout loginContainerLayout = (FrameLayout) rootView;

      id = R.id.loginInstructionsContainer;
      TextSwitcher loginInstructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginInstructionsContainer == null) {
        break missingId;
      }

      id = R.id.loginPasswordField;
      PasswordField loginPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordField == null) {
        break missingId;
      }

      id = R.id.loginPasswordLabel;
      TextView loginPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLabel == null) {
        break missingId;
      }

      id = R.id.loginResetPasswordLink;
      TextView loginResetPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordLink == null) {
        break missingId;
      }

      id = R.id.loginScreenComponentsContainer;
      ConstraintLayout loginScreenComponentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginScreenComponentsContainer == null) {
        break missingId;
      }

      id = R.id.loginScrollView;
      ScrollView loginScrollView = ViewBindings.findChildViewById(rootView, id);
      if (loginScrollView == null) {
        break missingId;
      }

      id = R.id.loginTopBar;
      TopBar loginTopBar = ViewBindings.findChildViewById(rootView, id);
      if (loginTopBar == null) {
        break missingId;
      }

      id = R.id.loginUsernameField;
      FocusableField loginUsernameField = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameField == null) {
        break missingId;
      }

      id = R.id.loginUsernameFieldLabel;
      TextView loginUsernameFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameFieldLabel == null) {
        break missingId;
      }

      id = R.id.loginUsernameHintTv;
      TextView loginUsernameHintTv = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameHintTv == null) {
        break missingId;
      }

      id = R.id.loginViewSwitcher;
      ViewFlipper loginViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (loginViewSwitcher == null) {
        break missingId;
      }

      id = R.id.skipLoginLink;
      TextView skipLoginLink = ViewBindings.findChildViewById(rootView, id);
      if (skipLoginLink == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the root is cast again for the rootView
      // argument.
      return new LoginViewBinding((FrameLayout) rootView, externalCheckin, joinObdarioPlus,
          linearLayout2, loading, loginButton, loginContainerLayout, loginInstructionsContainer,
          loginPasswordField, loginPasswordLabel, loginResetPasswordLink,
          loginScreenComponentsContainer, loginScrollView, loginTopBar, loginUsernameField,
          loginUsernameFieldLabel, loginUsernameHintTv, loginViewSwitcher, skipLoginLink, textView);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not handle it; a layout lacking one of these ids fails on the
    // first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
