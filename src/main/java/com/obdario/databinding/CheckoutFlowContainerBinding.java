/*
 * Binds a checkout container that holds a WebView and a loading overlay. Unlike the other
 * bindings, inflate puts the layout straight into parent and then binds parent itself, so the
 * lookups run against the caller's container rather than against a view the layout created.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.LoadingOverlay;

import java.util.Objects;

public final class CheckoutFlowContainerBinding {
  @NonNull
  public final WebView checkoutWebView;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  private CheckoutFlowContainerBinding(@NonNull View rootView, @NonNull WebView checkoutWebView,
      @NonNull LoadingOverlay loadingOverlay) {
    this.checkoutWebView = checkoutWebView;
    this.loadingOverlay = loadingOverlay;
  }

  /**
   * requireNonNull fails fast with a NullPointerException whose message is "parent". The
   * two-argument inflate adds the inflated views to parent, which is why parent, not the inflate
   * result, is passed to bind.
   */
  @NonNull
  public static CheckoutFlowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.checkout_flow_container, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutFlowContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      WebView checkoutWebView = ViewBindings.findChildViewById(rootView, R.id.checkoutWebView);
      if (checkoutWebView == null) {
        id = R.id.checkoutWebView;
        break missingId;
      }
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, R.id.loadingOverlay);
      if (loadingOverlay == null) {
        id = R.id.loadingOverlay;
        break missingId;
      }
      // No cast is applied to rootView, so a root of any View type is accepted here.
      return new CheckoutFlowContainerBinding(rootView, checkoutWebView, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
