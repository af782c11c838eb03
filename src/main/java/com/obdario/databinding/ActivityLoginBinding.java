/*
 * Binds a login layout rooted in a RelativeLayout and exposes its video view and the button that
 * opens the login view. inflate produces the view tree and hands it to bind, and the one-argument
 * overload uses no parent. bind requires five children, including a plain separator View and two
 * further buttons. It checks them in order and throws a NullPointerException naming the first one
 * missing, so all of them must be present for binding to succeed.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ActivityLoginBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView loginVideoView;

  @NonNull
  public final Button openLoginViewButton;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button loginBookFlightsButton, @NonNull VideoView loginVideoView,
      @NonNull View noLoginButtonSeparator,
      @NonNull Button openAddAJourneyWithLastNameAndRecloc,
      @NonNull Button openLoginViewButton) {
    this.rootView = rootView;
    this.loginVideoView = loginVideoView;
    this.openLoginViewButton = openLoginViewButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attachment, so placing the returned
    // root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the root passed to bind is the layout's own top
    // view. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      // Each lookup overwrites id before the null check, so the error reports the ID that actually
      // failed. For example, if the separator is absent, the message names noLoginButtonSeparator,
      // not the earlier button IDs.
      id = R.id.login_book_flights_button;
      Button loginBookFlightsButton = ViewBindings.findChildViewById(rootView, id);
      if (loginBookFlightsButton == null) {
        break missingId;
      }

      id = R.id.loginVideoView;
      VideoView loginVideoView = ViewBindings.findChildViewById(rootView, id);
      if (loginVideoView == null) {
        break missingId;
      }

      id = R.id.noLoginButtonSeparator;
      View noLoginButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (noLoginButtonSeparator == null) {
        break missingId;
      }

      id = R.id.openAddAJourneyWithLastNameAndRecloc;
      Button openAddAJourneyWithLastNameAndRecloc = ViewBindings.findChildViewById(rootView, id);
      if (openAddAJourneyWithLastNameAndRecloc == null) {
        break missingId;
      }

      id = R.id.openLoginViewButton;
      Button openLoginViewButton = ViewBindings.findChildViewById(rootView, id);
      if (openLoginViewButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails after the child checks have passed.
      return new ActivityLoginBinding((RelativeLayout) rootView, loginBookFlightsButton,
          loginVideoView, noLoginButtonSeparator, openAddAJourneyWithLastNameAndRecloc,
          openLoginViewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
