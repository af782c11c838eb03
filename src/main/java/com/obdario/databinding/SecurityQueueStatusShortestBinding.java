/*
 * Binds the three views of the shortest-queue status row (a name label, a status image and a
 * wait-time label) to public fields. The view can come from a fresh inflation or from a view that
 * was already inflated. inflate builds the view tree and hands it to bind. bind looks up each
 * child by ID in a fixed order and builds the binding only when all three are found; otherwise it
 * throws.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Label;

public final class SecurityQueueStatusShortestBinding {
  @NonNull
  public final Label queueNameLabel;

  @NonNull
  public final ImageView queueStatusImg;

  @NonNull
  public final Label queueWaitTimeLabel;

  /**
   * Only reached from bind after every lookup succeeded, and rootView must already be a
   * ConstraintLayout because bind casts it first.
   */
  private SecurityQueueStatusShortestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Label queueNameLabel, @NonNull ImageView queueStatusImg,
      @NonNull Label queueWaitTimeLabel) {
    this.queueNameLabel = queueNameLabel;
    this.queueStatusImg = queueStatusImg;
    this.queueWaitTimeLabel = queueWaitTimeLabel;
  }

  @NonNull
  public static SecurityQueueStatusShortestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // still return the inflated root. Attaching is then done by hand, so a non-null parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.security_queue_status_shortest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityQueueStatusShortestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id holding the lookup that failed, so if queueStatusImg is absent the
    // message names R.id.queueStatusImg.
    missingId: {
      id = R.id.queueNameLabel;
      Label queueNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (queueNameLabel == null) {
        break missingId;
      }

      id = R.id.queueStatusImg;
      ImageView queueStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (queueStatusImg == null) {
        break missingId;
      }

      id = R.id.queueWaitTimeLabel;
      Label queueWaitTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (queueWaitTimeLabel == null) {
        break missingId;
      }

      return new SecurityQueueStatusShortestBinding((ConstraintLayout) rootView, queueNameLabel,
          queueStatusImg, queueWaitTimeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
