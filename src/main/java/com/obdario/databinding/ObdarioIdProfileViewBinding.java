/*
 * Inflates or binds the obdario ID profile screen and exposes the log-out button, the name label
 * and the profile-link layout. The ConstraintLayout root is available through getRoot. Inflation
 * hands the fresh root to bind, which walks the child ids in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id not found. All fields are final, so
 * pointing at a different view tree needs a new call to bind.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Button;

/**
 * Holds views found in the inflated obdario_id_profile_view layout; bind fails unless all seven
 * child ids are present, even though only three are kept as fields.
 */
public final class ObdarioIdProfileViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button obdarioIdLogOutButton;

  @NonNull
  public final TextView obdarioIdNameLabel;

  @NonNull
  public final LinearLayout updateProfileLinkLayout;

  /**
   * Parameter order follows the lookup order in bind; swapping arguments of the same type, such as
   * the two ImageViews or the two TextViews, would still compile.
   */
  private ObdarioIdProfileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView obdarioIdImage, @NonNull TextView obdarioIdLabel,
      @NonNull Button obdarioIdLogOutButton, @NonNull TextView obdarioIdNameLabel,
      @NonNull ImageView imageView2, @NonNull TextView updateProfileLink,
      @NonNull LinearLayout updateProfileLinkLayout) {
    this.rootView = rootView;
    this.obdarioIdLogOutButton = obdarioIdLogOutButton;
    this.obdarioIdNameLabel = obdarioIdNameLabel;
    this.updateProfileLinkLayout = updateProfileLinkLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdarioIdProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps root as the layout's own
    // ConstraintLayout; with true, inflate would return parent, and the cast in bind would then
    // apply to parent.
    View root = inflater.inflate(R.layout.obdario_id_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdarioIdProfileViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.obdarioIdImage;
      ImageView obdarioIdImage = ViewBindings.findChildViewById(rootView, id);
      if (obdarioIdImage == null) {
        break missingId;
      }

      id = R.id.obdarioIdLabel;
      TextView obdarioIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (obdarioIdLabel == null) {
        break missingId;
      }

      id = R.id.obdarioIdLogOutButton;
      // Button here is the app's widget class; since the lookup is generic, a view with this id of
      // another type throws ClassCastException at this line.
      Button obdarioIdLogOutButton = ViewBindings.findChildViewById(rootView, id);
      if (obdarioIdLogOutButton == null) {
        break missingId;
      }

      id = R.id.obdarioIdNameLabel;
      TextView obdarioIdNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (obdarioIdNameLabel == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.updateProfileLink;
      TextView updateProfileLink = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileLink == null) {
        break missingId;
      }

      id = R.id.updateProfileLinkLayout;
      LinearLayout updateProfileLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateProfileLinkLayout == null) {
        break missingId;
      }

      return new ObdarioIdProfileViewBinding((ConstraintLayout) rootView, obdarioIdImage,
          obdarioIdLabel, obdarioIdLogOutButton, obdarioIdNameLabel, imageView2, updateProfileLink,
          updateProfileLinkLayout);
    }
    // The id reported is the last one assigned before the break, which is the first lookup that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
