/*
 * Binds the views of the fragment_amadeus_check_in layout, a RelativeLayout root holding eight
 * required children, to typed final fields. inflate builds the tree and passes its root to bind.
 * bind looks up every child by id in alphabetical order and constructs the binding only after all
 * of them are found. The first missing id ends binding with a NullPointerException that names it.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.LoadingOverlay;

public final class FragmentAmadeusCheckInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView checkInFeedbackViewHolder;

  @NonNull
  public final RelativeLayout checkInHeader;

  @NonNull
  public final WebView checkInWebView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LoadingOverlay loading;

  /**
   * Typed as a plain View, so any view class carrying the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView snapshotView;

  /**
   * The lookup's result is cast by the assignment, so a widget other than a ViewFlipper under this
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final ViewFlipper webViewAnimator;

  private FragmentAmadeusCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView checkInFeedbackViewHolder, @NonNull RelativeLayout checkInHeader,
      @NonNull WebView checkInWebView, @NonNull ImageView close, @NonNull LoadingOverlay loading,
      @NonNull View separator, @NonNull ImageView snapshotView,
      @NonNull ViewFlipper webViewAnimator) {
    this.rootView = rootView;
    this.checkInFeedbackViewHolder = checkInFeedbackViewHolder;
    this.checkInHeader = checkInHeader;
    this.checkInWebView = checkInWebView;
    this.close = close;
    this.loading = loading;
    this.separator = separator;
    this.snapshotView = snapshotView;
    this.webViewAnimator = webViewAnimator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so a given parent only supplies layout parameters; addView then
   * attaches the root when asked. If attachToParent is true and parent is null, addView throws.
   */
  public static FragmentAmadeusCheckInBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_amadeus_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmadeusCheckInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first null result breaks out while id still holds that lookup's id. For example, if
      // close and loading are both absent, the error names close, because it is looked up earlier.
      id = R.id.checkInFeedbackViewHolder;
      ComposeView checkInFeedbackViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkInFeedbackViewHolder == null) {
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

      // The root cast happens only after every child was found. A root of the wrong class
      // therefore surfaces as a ClassCastException rather than a missing-view error.
      return new FragmentAmadeusCheckInBinding((RelativeLayout) rootView,
          checkInFeedbackViewHolder, checkInHeader, checkInWebView, close, loading, separator,
          snapshotView, webViewAnimator);
    }
    // Only a break reaches this point, so id is the failing lookup's id. getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
