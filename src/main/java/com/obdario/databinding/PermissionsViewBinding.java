/*
 * Binds the permissions_view layout's globe image, header text, introduction text and continue
 * button to public final fields. inflate creates the layout unattached, adds it to parent if asked
 * and passes it to bind. bind looks the four views up in a fixed order, throws a
 * NullPointerException naming the first missing id, and casts the root to ConstraintLayout only
 * once every lookup has succeeded.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Button;

public final class PermissionsViewBinding {
  @NonNull
  public final ImageView globeImage;

  @NonNull
  public final TextView headerPermissionsText;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final Button permissionsContinueButton;

  /**
   * Private, so bind is the only path to an instance, and every argument has already been checked
   * for null.
   */
  private PermissionsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView globeImage, @NonNull TextView headerPermissionsText,
      @NonNull TextView introductionText, @NonNull Button permissionsContinueButton) {
    this.globeImage = globeImage;
    this.headerPermissionsText = headerPermissionsText;
    this.introductionText = introductionText;
    this.permissionsContinueButton = permissionsContinueButton;
  }

  @NonNull
  public static PermissionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the layout's own root rather than parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.permissions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is globe_image while the field is globeImage; the error message shows the
      // resource name, not the field name.
      id = R.id.globe_image;
      ImageView globeImage = ViewBindings.findChildViewById(rootView, id);
      if (globeImage == null) {
        break missingId;
      }

      id = R.id.headerPermissionsText;
      TextView headerPermissionsText = ViewBindings.findChildViewById(rootView, id);
      if (headerPermissionsText == null) {
        break missingId;
      }

      id = R.id.introductionText;
      TextView introductionText = ViewBindings.findChildViewById(rootView, id);
      if (introductionText == null) {
        break missingId;
      }

      id = R.id.permissionsContinueButton;
      // This Button is the app's own widget type from com.obdario.widget, not
      // android.widget.Button.
      Button permissionsContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsContinueButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all four
      // views were found.
      return new PermissionsViewBinding((ConstraintLayout) rootView, globeImage,
          headerPermissionsText, introductionText, permissionsContinueButton);
    }
    // id still holds the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
