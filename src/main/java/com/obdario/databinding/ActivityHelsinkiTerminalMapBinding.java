/*
 * Binds the seven views of the activity_helsinki_terminal_map layout, whose root is a
 * RelativeLayout, to typed final fields. inflate creates the layout without attaching it,
 * optionally adds it to a parent, and then calls bind. bind finds each child by id in a fixed
 * order, then either builds the binding or throws for the first missing view. Callers reach the
 * views through the fields and the root through getRoot.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.LoadingOverlay;

public final class ActivityHelsinkiTerminalMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View terminalHeaderBorder;

  @NonNull
  public final LinearLayout terminalHeaderIndicatorSection;

  @NonNull
  public final LoadingOverlay terminalLoadingOverlay;

  @NonNull
  public final ImageView terminalMapCloseIcon;

  @NonNull
  public final RelativeLayout terminalMapHeader;

  @NonNull
  public final TextSwitcher terminalMapTitle;

  @NonNull
  public final WebView terminalMapWebView;

  private ActivityHelsinkiTerminalMapBinding(@NonNull RelativeLayout rootView,
      @NonNull View terminalHeaderBorder, @NonNull LinearLayout terminalHeaderIndicatorSection,
      @NonNull LoadingOverlay terminalLoadingOverlay, @NonNull ImageView terminalMapCloseIcon,
      @NonNull RelativeLayout terminalMapHeader, @NonNull TextSwitcher terminalMapTitle,
      @NonNull WebView terminalMapWebView) {
    this.rootView = rootView;
    this.terminalHeaderBorder = terminalHeaderBorder;
    this.terminalHeaderIndicatorSection = terminalHeaderIndicatorSection;
    this.terminalLoadingOverlay = terminalLoadingOverlay;
    this.terminalMapCloseIcon = terminalMapCloseIcon;
    this.terminalMapHeader = terminalMapHeader;
    this.terminalMapTitle = terminalMapTitle;
    this.terminalMapWebView = terminalMapWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelsinkiTerminalMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelsinkiTerminalMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is
    // what bind needs; the parent is still used for layout parameters. Setting attachToParent to
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_helsinki_terminal_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelsinkiTerminalMapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always names the view being looked up, so a failure
    // reports exactly the first missing view. Reordering the steps changes which id is reported
    // when several views are missing.
    missingId: {
      id = R.id.terminalHeaderBorder;
      View terminalHeaderBorder = ViewBindings.findChildViewById(rootView, id);
      if (terminalHeaderBorder == null) {
        break missingId;
      }

      id = R.id.terminalHeaderIndicatorSection;
      LinearLayout terminalHeaderIndicatorSection = ViewBindings.findChildViewById(rootView, id);
      if (terminalHeaderIndicatorSection == null) {
        break missingId;
      }

      id = R.id.terminalLoadingOverlay;
      LoadingOverlay terminalLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (terminalLoadingOverlay == null) {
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

      id = R.id.terminalMapTitle;
      TextSwitcher terminalMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (terminalMapTitle == null) {
        break missingId;
      }

      id = R.id.terminalMapWebView;
      WebView terminalMapWebView = ViewBindings.findChildViewById(rootView, id);
      if (terminalMapWebView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all the children have been found.
      return new ActivityHelsinkiTerminalMapBinding((RelativeLayout) rootView,
          terminalHeaderBorder, terminalHeaderIndicatorSection, terminalLoadingOverlay,
          terminalMapCloseIcon, terminalMapHeader, terminalMapTitle, terminalMapWebView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
