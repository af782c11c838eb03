/*
 * Binds a security queue status row rooted in a ConstraintLayout and exposes its queue name label,
 * status image and wait time label. inflate creates the row unattached, adds it to the parent if
 * requested and calls bind. bind requires four children, including a divider, and throws a
 * NullPointerException naming the first id that is missing.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Label;

public final class SecurityQueueStatusBinding {
  @NonNull
  public final Label queueNameLabel;

  @NonNull
  public final ImageView queueStatusImg;

  @NonNull
  public final Label queueWaitTimeLabel;

  /**
   * The root and divider are checked by bind but not stored, so only the three public fields are
   * reachable from the binding.
   */
  private SecurityQueueStatusBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Label queueNameLabel, @NonNull ImageView queueStatusImg,
      @NonNull Label queueWaitTimeLabel) {
    this.queueNameLabel = queueNameLabel;
    this.queueStatusImg = queueStatusImg;
    this.queueWaitTimeLabel = queueWaitTimeLabel;
  }

  @NonNull
  public static SecurityQueueStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; attachment to parent
    // happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.security_queue_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityQueueStatusBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The divider is looked up as a plain View because only its presence matters; if it is
      // missing, the exception names divider before any label is looked up.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // all four children were found.
      return new SecurityQueueStatusBinding((ConstraintLayout) rootView, divider, queueNameLabel,
          queueStatusImg, queueWaitTimeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
