/*
 * Gives typed access to the views of the helsinki_terminal_map_view layout, a RelativeLayout root
 * holding a loading overlay, a close icon, a title switcher and a WebView. Either inflate overload
 * produces the root and passes it to bind. bind looks up seven children by id in a fixed order and
 * throws on the first one absent. The binding then keeps the root plus four of those children, and
 * callers reach the whole tree through getRoot.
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
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.LoadingOverlay;

public final class HelsinkiTerminalMapViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingOverlay terminalLoadingOverlay;

  @NonNull
  public final ImageView terminalMapCloseIcon;

  @NonNull
  public final TextSwitcher terminalMapTitle;

  @NonNull
  public final WebView terminalMapWebView;

  /**
   * Takes all seven checked children but stores only four; the header border, indicator section
   * and header layout are verified present and then dropped.
   */
  private HelsinkiTerminalMapViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View terminalHeaderBorder, @NonNull LinearLayout terminalHeaderIndicatorSection,
      @NonNull LoadingOverlay terminalLoadingOverlay, @NonNull ImageView terminalMapCloseIcon,
      @NonNull RelativeLayout terminalMapHeader, @NonNull TextSwitcher terminalMapTitle,
      @NonNull WebView terminalMapWebView) {
    this.rootView = rootView;
    this.terminalLoadingOverlay = terminalLoadingOverlay;
    this.terminalMapCloseIcon = terminalMapCloseIcon;
    this.terminalMapTitle = terminalMapTitle;
    this.terminalMapWebView = terminalMapWebView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelsinkiTerminalMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the view is inflated standalone and
    // parent.addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelsinkiTerminalMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding manually keeps inflate's return value as the layout root;
    // attachToParent true requires a non-null parent, or the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.helsinki_terminal_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelsinkiTerminalMapViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both the border and the WebView are absent,
      // the message names terminalHeaderBorder because it is checked first.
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

      // The RelativeLayout cast happens only after every child is found, so a root of the wrong
      // type fails with ClassCastException rather than the missing-view error.
      return new HelsinkiTerminalMapViewBinding((RelativeLayout) rootView, terminalHeaderBorder,
          terminalHeaderIndicatorSection, terminalLoadingOverlay, terminalMapCloseIcon,
          terminalMapHeader, terminalMapTitle, terminalMapWebView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
