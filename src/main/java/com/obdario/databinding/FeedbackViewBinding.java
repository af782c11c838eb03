/*
 * Binds the feedback layout, which is inflated straight into a parent the caller supplies instead
 * of producing a root of its own. inflate adds the layout's views to parent and then calls bind on
 * parent, so all eight IDs are searched under the parent itself. bind throws a
 * NullPointerException naming the first missing ID; otherwise the binding exposes all eight views
 * as fields.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Button;

import java.util.Objects;

public final class FeedbackViewBinding {
  @NonNull
  public final Button feedbackConfirmationButton;

  @NonNull
  public final TextView feedbackDescriptionLabel;

  @NonNull
  public final Button feedbackExtraActionButton;

  @NonNull
  public final TextView feedbackHeader;

  @NonNull
  public final ImageView feedbackIcon;

  @NonNull
  public final TextView feedbackRightsContent;

  @NonNull
  public final View feedbackRightsDivider;

  @NonNull
  public final TextView feedbackRightsTitle;

  private FeedbackViewBinding(@NonNull View rootView, @NonNull Button feedbackConfirmationButton,
      @NonNull TextView feedbackDescriptionLabel, @NonNull Button feedbackExtraActionButton,
      @NonNull TextView feedbackHeader, @NonNull ImageView feedbackIcon,
      @NonNull TextView feedbackRightsContent, @NonNull View feedbackRightsDivider,
      @NonNull TextView feedbackRightsTitle) {
    this.feedbackConfirmationButton = feedbackConfirmationButton;
    this.feedbackDescriptionLabel = feedbackDescriptionLabel;
    this.feedbackExtraActionButton = feedbackExtraActionButton;
    this.feedbackHeader = feedbackHeader;
    this.feedbackIcon = feedbackIcon;
    this.feedbackRightsContent = feedbackRightsContent;
    this.feedbackRightsDivider = feedbackRightsDivider;
    this.feedbackRightsTitle = feedbackRightsTitle;
  }

  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views go into it. A null parent fails here with a
    // NullPointerException whose message is "parent", before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // Because a root is given, the two-argument inflate attaches the inflated views to parent and
    // returns parent. Its result is therefore not kept, and parent is bound instead.
    inflater.inflate(R.layout.feedback_view, parent);
    // Binding from parent means every ID is searched among all of parent's descendants, including
    // any views that were already in parent before this inflation.
    return bind(parent);
  }

  @NonNull
  public static FeedbackViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // The eight lookups run in field order, and a miss breaks out with id naming it. If
    // feedbackIcon and feedbackRightsDivider are both absent, four lookups succeed and the message
    // names feedbackIcon.
    missingId: {
      id = R.id.feedbackConfirmationButton;
      Button feedbackConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackConfirmationButton == null) {
        break missingId;
      }

      id = R.id.feedbackDescriptionLabel;
      TextView feedbackDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.feedbackExtraActionButton;
      Button feedbackExtraActionButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackExtraActionButton == null) {
        break missingId;
      }

      id = R.id.feedbackHeader;
      TextView feedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeader == null) {
        break missingId;
      }

      id = R.id.feedbackIcon;
      ImageView feedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIcon == null) {
        break missingId;
      }

      id = R.id.feedbackRightsContent;
      TextView feedbackRightsContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRightsContent == null) {
        break missingId;
      }

      id = R.id.feedbackRightsDivider;
      View feedbackRightsDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRightsDivider == null) {
        break missingId;
      }

      id = R.id.feedbackRightsTitle;
      TextView feedbackRightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRightsTitle == null) {
        break missingId;
      }

      // The root is passed as a plain View, so no cast is needed and any container type works
      // here. When bind is called from inflate, this root is the parent.
      return new FeedbackViewBinding(rootView, feedbackConfirmationButton, feedbackDescriptionLabel,
          feedbackExtraActionButton, feedbackHeader, feedbackIcon, feedbackRightsContent,
          feedbackRightsDivider, feedbackRightsTitle);
    }
    // id still holds the ID of the failed lookup, and getResourceName converts it to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
