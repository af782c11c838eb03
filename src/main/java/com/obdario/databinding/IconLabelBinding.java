/*
 * Binds the five views of the icon_label layout inside a parent the caller supplies. inflate adds
 * the layout's contents to that parent and then binds the parent itself, while bind works on any
 * view whose descendants carry the five ids. No root reference is kept, so callers hold on to the
 * parent themselves.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

import java.util.Objects;

public final class IconLabelBinding {
  @NonNull
  public final ImageView iconLabelActionIcon;

  @NonNull
  public final TextView iconLabelHeader;

  @NonNull
  public final ImageView iconLabelIcon;

  @NonNull
  public final TextView iconLabelText;

  @NonNull
  public final LinearLayout iconLabelTextWrapper;

  private IconLabelBinding(@NonNull View rootView, @NonNull ImageView iconLabelActionIcon,
      @NonNull TextView iconLabelHeader, @NonNull ImageView iconLabelIcon,
      @NonNull TextView iconLabelText, @NonNull LinearLayout iconLabelTextWrapper) {
    this.iconLabelActionIcon = iconLabelActionIcon;
    this.iconLabelHeader = iconLabelHeader;
    this.iconLabelIcon = iconLabelIcon;
    this.iconLabelText = iconLabelText;
    this.iconLabelTextWrapper = iconLabelTextWrapper;
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent, before inflating; the layout's views must land
    // inside parent for the lookups below to find them.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so there is no
    // attachToParent choice here.
    inflater.inflate(R.layout.icon_label, parent);
    // The search covers all of parent, so views with these ids already inside it could be matched
    // instead of the newly added ones.
    return bind(parent);
  }

  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Ids are checked in declaration order and the first missing one is named; for example, a
      // parent lacking both the action icon and the text wrapper reports iconLabel_actionIcon.
      id = R.id.iconLabel_actionIcon;
      ImageView iconLabelActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconLabelActionIcon == null) {
        break missingId;
      }

      id = R.id.iconLabel_header;
      TextView iconLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (iconLabelHeader == null) {
        break missingId;
      }

      id = R.id.iconLabel_icon;
      ImageView iconLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconLabelIcon == null) {
        break missingId;
      }

      id = R.id.iconLabel_text;
      TextView iconLabelText = ViewBindings.findChildViewById(rootView, id);
      if (iconLabelText == null) {
        break missingId;
      }

      id = R.id.iconLabel_text_wrapper;
      LinearLayout iconLabelTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (iconLabelTextWrapper == null) {
        break missingId;
      }

      return new IconLabelBinding(rootView, iconLabelActionIcon, iconLabelHeader, iconLabelIcon,
          iconLabelText, iconLabelTextWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
