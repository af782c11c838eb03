/*
 * Binds the activity_terminal_map layout to typed fields. Either inflate overload turns the layout
 * into a view tree and passes its root to bind. bind looks up six required children by id and
 * hands them, with the root, to the private constructor. If any child is missing, bind throws
 * NullPointerException naming the first missing id, so a caller gets a complete binding or none.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obdario.R;
import com.obdario.ui.common.widgets.PageIndicator;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class ActivityTerminalMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View terminalHeaderBorder;

  @NonNull
  public final ImageView terminalMapCloseIcon;

  @NonNull
  public final RelativeLayout terminalMapHeader;

  @NonNull
  public final PageIndicator terminalMapPageIndicator;

  @NonNull
  public final ViewPager terminalMapPager;

  @NonNull
  public final TextSwitcher terminalMapTitle;

  private ActivityTerminalMapBinding(@NonNull RelativeLayout rootView,
      @NonNull View terminalHeaderBorder, @NonNull ImageView terminalMapCloseIcon,
      @NonNull RelativeLayout terminalMapHeader, @NonNull PageIndicator terminalMapPageIndicator,
      @NonNull ViewPager terminalMapPager, @NonNull TextSwitcher terminalMapTitle) {
    this.rootView = rootView;
    this.terminalHeaderBorder = terminalHeaderBorder;
    this.terminalMapCloseIcon = terminalMapCloseIcon;
    this.terminalMapHeader = terminalMapHeader;
    this.terminalMapPageIndicator = terminalMapPageIndicator;
    this.terminalMapPager = terminalMapPager;
    this.terminalMapTitle = terminalMapTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, and nothing is attached.
   */
  @NonNull
  public static ActivityTerminalMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminalMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from parent
    // while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.activity_terminal_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and attachment are done before binding, so a missing child fails only after the
    // view tree exists.
    return bind(root);
  }

  @NonNull
  public static ActivityTerminalMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The block is left either by returning a full binding or by break, so code after it runs only
    // when a lookup failed and id still holds that failed id.
    missingId: {
      id = R.id.terminalHeaderBorder;
      View terminalHeaderBorder = ViewBindings.findChildViewById(rootView, id);
      if (terminalHeaderBorder == null) {
        break missingId;
      }

      id = R.id.terminalMapCloseIcon;
      ImageView terminalMapCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (terminalMapCloseIcon == null) {
        break missingId;
      }

      id = R.id.terminalMapHeader;
      RelativeLayout terminalMapHeader = ViewBindings.findChildViewById(rootView, id);
      if (terminalMapHeader == null) {
        break missingId;
      }

      id = R.id.terminalMapPageIndicator;
      PageIndicator terminalMapPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (terminalMapPageIndicator == null) {
        break missingId;
      }

      id = R.id.terminalMapPager;
      ViewPager terminalMapPager = ViewBindings.findChildViewById(rootView, id);
      if (terminalMapPager == null) {
        break missingId;
      }

      id = R.id.terminalMapTitle;
      TextSwitcher terminalMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (terminalMapTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all six children were found.
      return new ActivityTerminalMapBinding((RelativeLayout) rootView, terminalHeaderBorder,
          terminalMapCloseIcon, terminalMapHeader, terminalMapPageIndicator, terminalMapPager,
          terminalMapTitle);
    }
    // getResourceName gives the full name, for example com.obdario:id/terminalMapTitle, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
