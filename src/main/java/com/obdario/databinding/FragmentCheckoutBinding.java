/*
 * Binds the fragment_checkout layout, a WebView and a LoadingOverlay under a FrameLayout root.
 * inflate creates the tree and hands it to bind, which finds both children in that order and
 * builds the holder, or throws a NullPointerException naming the first id it could not find.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.LoadingOverlay;

public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView checkoutWebView;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  private FragmentCheckoutBinding(@NonNull FrameLayout rootView, @NonNull WebView checkoutWebView,
      @NonNull LoadingOverlay loadingOverlay) {
    this.rootView = rootView;
    this.checkoutWebView = checkoutWebView;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true adds the root afterwards and
    // so requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    // id is set before each search so a break leaves it on the missing view; with both children
    // absent, the message names checkoutWebView.
    missingId: {
      id = R.id.checkoutWebView;
      WebView checkoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutWebView == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the layout root is not a FrameLayout.
      return new FragmentCheckoutBinding((FrameLayout) rootView, checkoutWebView, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
