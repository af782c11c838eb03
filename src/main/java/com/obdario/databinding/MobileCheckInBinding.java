/*
 * Binds the mobile check-in layout, a RelativeLayout holding a WebView, a ViewFlipper, a feedback
 * view, a loading overlay, a close button and a snapshot image. It keeps the root view and returns
 * it from getRoot. bind requires eight children and throws, naming the first missing id. The
 * one-argument inflate forwards to the three-argument form with no parent, and that form inflates
 * the layout and then calls bind.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.FeedbackView;
import com.obdario.widget.LoadingOverlay;

@SuppressWarnings("all")
public final class MobileCheckInBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FeedbackView checkInFeedbackView;

  @NonNull
  public final WebView checkInWebView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LoadingOverlay loading;

  @NonNull
  public final ImageView snapshotView;

  @NonNull
  public final ViewFlipper webViewAnimator;

  /**
   * checkInHeader and separator are required by bind but not assigned to fields.
   */
  private MobileCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull FeedbackView checkInFeedbackView, @NonNull RelativeLayout checkInHeader,
      @NonNull WebView checkInWebView, @NonNull ImageView close, @NonNull LoadingOverlay loading,
      @NonNull View separator, @NonNull ImageView snapshotView,
      @NonNull ViewFlipper webViewAnimator) {
    this.rootView = rootView;
    this.checkInFeedbackView = checkInFeedbackView;
    this.checkInWebView = checkInWebView;
    this.close = close;
    this.loading = loading;
    this.snapshotView = snapshotView;
    this.webViewAnimator = webViewAnimator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the root gets no layout params from a parent and
   * is not added anywhere. Placing getRoot() in a hierarchy is left to the caller.
   */
  @NonNull
  public static MobileCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so attaching needs a real parent.
    View root = inflater.inflate(R.layout.mobile_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileCheckInBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first view not found. If
    // checkInWebView is absent, the message names checkInWebView, and close, loading and the rest
    // are not searched.
    missingId: {
      id = R.id.checkInFeedbackView;
      FeedbackView checkInFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (checkInFeedbackView == null) {
        break missingId;
      }

      id = R.id.checkInHeader;
      RelativeLayout checkInHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkInHeader == null) {
        break missingId;
      }

      id = R.id.checkInWebView;
      WebView checkInWebView = ViewBindings.findChildViewById(rootView, id);
      if (checkInWebView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingOverlay loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // separator is looked up as a plain View, so any view type carrying this id satisfies the
      // check.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.snapshotView;
      ImageView snapshotView = ViewBindings.findChildViewById(rootView, id);
      if (snapshotView == null) {
        break missingId;
      }

      id = R.id.webViewAnimator;
      ViewFlipper webViewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (webViewAnimator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; this same object
      // is what getRoot later returns.
      return new MobileCheckInBinding((RelativeLayout) rootView, checkInFeedbackView,
          checkInHeader, checkInWebView, close, loading, separator, snapshotView, webViewAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
