/*
 * Wraps the views of the fragment_booking layout so callers get typed references instead of
 * looking views up by id. inflate builds the view tree and hands its root to bind, which finds six
 * required child views and either builds the holder or throws a NullPointerException naming the
 * first one absent. The private constructor sets the root frame and each child reference once, and
 * the final fields keep them from changing. Callers either use inflate, or call bind on a tree
 * already inflated from the same layout.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.LoadingOverlay;
import com.google.android.material.button.MaterialButton;

public final class FragmentBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bookingFlowOfflineContainer;

  @NonNull
  public final ImageView bookingFlowOfflineIv;

  @NonNull
  public final TextView bookingFlowOfflineTitle;

  @NonNull
  public final MaterialButton btnReloadBookingFlow;

  @NonNull
  public final LoadingOverlay loadingIndicator;

  @NonNull
  public final FrameLayout webViewHolder;

  private FragmentBookingBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bookingFlowOfflineContainer, @NonNull ImageView bookingFlowOfflineIv,
      @NonNull TextView bookingFlowOfflineTitle, @NonNull MaterialButton btnReloadBookingFlow,
      @NonNull LoadingOverlay loadingIndicator, @NonNull FrameLayout webViewHolder) {
    this.rootView = rootView;
    this.bookingFlowOfflineContainer = bookingFlowOfflineContainer;
    this.bookingFlowOfflineIv = bookingFlowOfflineIv;
    this.bookingFlowOfflineTitle = bookingFlowOfflineTitle;
    this.btnReloadBookingFlow = btnReloadBookingFlow;
    this.loadingIndicator = loadingIndicator;
    this.webViewHolder = webViewHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent without adding it; the add below happens only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the failing
    // view; checks run in field order, so if both the title and webViewHolder were absent only the
    // title would be reported.
    missingId: {
      id = R.id.booking_flow_offline_container;
      RelativeLayout bookingFlowOfflineContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookingFlowOfflineContainer == null) {
        break missingId;
      }

      id = R.id.booking_flow_offline_iv;
      ImageView bookingFlowOfflineIv = ViewBindings.findChildViewById(rootView, id);
      if (bookingFlowOfflineIv == null) {
        break missingId;
      }

      id = R.id.booking_flow_offline_title;
      TextView bookingFlowOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingFlowOfflineTitle == null) {
        break missingId;
      }

      id = R.id.btnReloadBookingFlow;
      MaterialButton btnReloadBookingFlow = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadBookingFlow == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      LoadingOverlay loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.webViewHolder;
      FrameLayout webViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (webViewHolder == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentBookingBinding((FrameLayout) rootView, bookingFlowOfflineContainer,
          bookingFlowOfflineIv, bookingFlowOfflineTitle, btnReloadBookingFlow, loadingIndicator,
          webViewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
