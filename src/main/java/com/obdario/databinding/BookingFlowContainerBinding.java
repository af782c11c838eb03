/*
 * Holds the offline container and retry button of the booking_flow_container layout. inflate
 * builds the layout and passes its root to bind. bind checks four ids, including an image and a
 * title, and throws at the first one it cannot find. The root must be a RelativeLayout.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class BookingFlowContainerBinding {
  @NonNull
  public final RelativeLayout bookingFlowOfflineContainer;

  /**
   * This is the platform android.widget.Button, not the app's own Button widget used by the other
   * holders.
   */
  @NonNull
  public final Button bookingFlowRetryButton;

  private BookingFlowContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bookingFlowOfflineContainer, @NonNull ImageView bookingFlowOfflineIv,
      @NonNull TextView bookingFlowOfflineTitle, @NonNull Button bookingFlowRetryButton) {
    this.bookingFlowOfflineContainer = bookingFlowOfflineContainer;
    this.bookingFlowRetryButton = bookingFlowRetryButton;
  }

  @NonNull
  public static BookingFlowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.booking_flow_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFlowContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids use snake_case, while the matching fields use camelCase; a renamed id in
      // the layout must be matched here.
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

      id = R.id.booking_flow_retry_button;
      Button bookingFlowRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingFlowRetryButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new BookingFlowContainerBinding((RelativeLayout) rootView, bookingFlowOfflineContainer,
          bookingFlowOfflineIv, bookingFlowOfflineTitle, bookingFlowRetryButton);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
