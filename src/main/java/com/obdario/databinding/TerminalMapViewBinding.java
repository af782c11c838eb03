/*
 * Binds a terminal map view to a binding rooted at a RelativeLayout; it exposes a close icon, a
 * page indicator, a pager and a switching title. Both inflate overloads end in bind. bind resolves
 * six child IDs in order and builds the binding only when all are present; otherwise it throws
 * with the name of the first one missing. getRoot returns the root bind received.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obdario.R;
import com.obdario.widget.PageIndicator;

public final class TerminalMapViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView terminalMapCloseIcon;

  @NonNull
  public final PageIndicator terminalMapPageIndicator;

  @NonNull
  public final ViewPager terminalMapPager;

  @NonNull
  public final TextSwitcher terminalMapTitle;

  private TerminalMapViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View terminalHeaderBorder, @NonNull ImageView terminalMapCloseIcon,
      @NonNull RelativeLayout terminalMapHeader, @NonNull PageIndicator terminalMapPageIndicator,
      @NonNull ViewPager terminalMapPager, @NonNull TextSwitcher terminalMapTitle) {
    this.rootView = rootView;
    this.terminalMapCloseIcon = terminalMapCloseIcon;
    this.terminalMapPageIndicator = terminalMapPageIndicator;
    this.terminalMapPager = terminalMapPager;
    this.terminalMapTitle = terminalMapTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminalMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where the root is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerminalMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root instead of parent. When attachToParent is true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.terminal_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalMapViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // terminalHeaderBorder is looked up as a plain View, so any view type at this ID passes. The
      // typed lookups below fail with ClassCastException if their view has another type.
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

      // The layout's root must be a RelativeLayout, or this cast throws.
      return new TerminalMapViewBinding((RelativeLayout) rootView, terminalHeaderBorder,
          terminalMapCloseIcon, terminalMapHeader, terminalMapPageIndicator, terminalMapPager,
          terminalMapTitle);
    }
    // id is the last ID assigned before the break; if only the pager is missing, it equals
    // R.id.terminalMapPager here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
