/*
 * Binds a list row with an icon, a title and a description under a LinearLayout root. inflate
 * creates the row and hands it to bind, which finds the three children by ID and wraps them in a
 * holder with final fields. A missing child, or a root of another type, makes bind throw instead
 * of returning a partial holder.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class DangerousGoodsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDescriptionTextView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitleTextView;

  private DangerousGoodsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDescriptionTextView, @NonNull ImageView itemIcon,
      @NonNull TextView itemTitleTextView) {
    this.rootView = rootView;
    this.itemDescriptionTextView = itemDescriptionTextView;
    this.itemIcon = itemIcon;
    this.itemTitleTextView = itemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DangerousGoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the row is returned unattached. Passing parent still lets the
    // inflater give it layout parameters that match that parent.
    View root = inflater.inflate(R.layout.dangerous_goods_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DangerousGoodsListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // Lookups run in field order: description, then icon, then title. The first one that returns
    // null breaks out with id still set to its ID.
    missingId: {
      id = R.id.itemDescriptionTextView;
      TextView itemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemTitleTextView;
      TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      return new DangerousGoodsListItemBinding((LinearLayout) rootView, itemDescriptionTextView,
          itemIcon, itemTitleTextView);
    }
    // Turns the numeric ID into its resource name so the message reads by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
