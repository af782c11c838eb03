/*
 * Binds the profile_award_points layout, whose root must be a RelativeLayout. bind requires three
 * child views, availableAwardPoints, awardPointsContainer and points_instruction, in that order,
 * and throws naming the first one missing. The binding exposes pointsInstruction as its only
 * field.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ProfileAwardPointsBinding {
  @NonNull
  public final TextView pointsInstruction;

  /**
   * Private; bind passes it views it has already checked for null.
   */
  private ProfileAwardPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableAwardPoints, @NonNull LinearLayout awardPointsContainer,
      @NonNull TextView pointsInstruction) {
    this.pointsInstruction = pointsInstruction;
  }

  @NonNull
  public static ProfileAwardPointsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root for bind, whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.profile_award_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAwardPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.availableAwardPoints;
      TextView availableAwardPoints = ViewBindings.findChildViewById(rootView, id);
      if (availableAwardPoints == null) {
        break missingId;
      }

      id = R.id.awardPointsContainer;
      LinearLayout awardPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (awardPointsContainer == null) {
        break missingId;
      }

      // The resource id is points_instruction while the field is pointsInstruction; the error
      // message uses the resource name.
      id = R.id.points_instruction;
      TextView pointsInstruction = ViewBindings.findChildViewById(rootView, id);
      if (pointsInstruction == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      return new ProfileAwardPointsBinding((RelativeLayout) rootView, availableAwardPoints,
          awardPointsContainer, pointsInstruction);
    }
    // id holds the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
