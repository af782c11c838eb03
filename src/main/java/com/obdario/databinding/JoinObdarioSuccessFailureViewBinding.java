/*
 * Checks that an already inflated confirmation screen, rooted in a ConstraintLayout, contains six
 * required children. It exposes the description, member number and next button as fields. There is
 * no inflate method, so callers inflate the layout themselves and pass its root to bind, which
 * throws naming the first missing id.
 */
package com.obdario.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Button;

public final class JoinObdarioSuccessFailureViewBinding {
  @NonNull
  public final TextView joinObdarioConfirmationDescription;

  @NonNull
  public final TextView joinObdarioConfirmationMemberNumber;

  @NonNull
  public final Button joinObdarioConfirmationNextButton;

  /**
   * The globe image, header text and information text are passed in only after being verified
   * present; none of them is stored, and the root is not kept either.
   */
  private JoinObdarioSuccessFailureViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView globeImage, @NonNull TextView headerJoinObdarioConfirmationText,
      @NonNull TextView joinObdarioConfirmationDescription,
      @NonNull TextView joinObdarioConfirmationInformationText,
      @NonNull TextView joinObdarioConfirmationMemberNumber,
      @NonNull Button joinObdarioConfirmationNextButton) {
    this.joinObdarioConfirmationDescription = joinObdarioConfirmationDescription;
    this.joinObdarioConfirmationMemberNumber = joinObdarioConfirmationMemberNumber;
    this.joinObdarioConfirmationNextButton = joinObdarioConfirmationNextButton;
  }

  @NonNull
  public static JoinObdarioSuccessFailureViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Order matters for the error: globe_image is checked first, so a root missing every child
      // reports globe_image.
      id = R.id.globe_image;
      ImageView globeImage = ViewBindings.findChildViewById(rootView, id);
      if (globeImage == null) {
        break missingId;
      }

      id = R.id.headerJoinObdarioConfirmationText;
      TextView headerJoinObdarioConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (headerJoinObdarioConfirmationText == null) {
        break missingId;
      }

      id = R.id.joinObdarioConfirmationDescription;
      TextView joinObdarioConfirmationDescription = ViewBindings.findChildViewById(rootView, id);
      if (joinObdarioConfirmationDescription == null) {
        break missingId;
      }

      id = R.id.joinObdarioConfirmationInformationText;
      TextView joinObdarioConfirmationInformationText = ViewBindings.findChildViewById(rootView, id);
      if (joinObdarioConfirmationInformationText == null) {
        break missingId;
      }

      id = R.id.joinObdarioConfirmationMemberNumber;
      TextView joinObdarioConfirmationMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (joinObdarioConfirmationMemberNumber == null) {
        break missingId;
      }

      id = R.id.joinObdarioConfirmationNextButton;
      // The button type is the app's own widget Button; because the lookup is generic, a cast is
      // inserted, and a view with this id of another class throws ClassCastException at this
      // assignment instead of reaching the null check.
      Button joinObdarioConfirmationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (joinObdarioConfirmationNextButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a wrong root
      // type surfaces here as ClassCastException.
      return new JoinObdarioSuccessFailureViewBinding((ConstraintLayout) rootView, globeImage,
          headerJoinObdarioConfirmationText, joinObdarioConfirmationDescription,
          joinObdarioConfirmationInformationText, joinObdarioConfirmationMemberNumber,
          joinObdarioConfirmationNextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
