/*
 * Caches the header, body text, their container and the two icons that the icon label layout
 * merges into its host, so callers set them without searching the tree. inflate adds the layout to
 * the given host and binds the host. bind alone suits a host whose children already came from this
 * layout.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

import java.util.Objects;

/**
 * Binding for view_icon_label, a layout merged into its parent (the IconLabel row), which is the root.
 */
public final class ViewIconLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView header;

  /**
   * It is found by id like the others but typed LinearLayout, so a layout that gives this id to
   * another view type fails at the assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout headerAndSubTitleContainer;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  private ViewIconLabelBinding(@NonNull View rootView, @NonNull TextView bodyText,
      @NonNull TextView header, @NonNull LinearLayout headerAndSubTitleContainer,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.header = header;
    this.headerAndSubTitleContainer = headerAndSubTitleContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException here, before the inflater sees it.
    Objects.requireNonNull(parent, "parent");
    // This attaches the layout's children to parent, which is why parent, not the inflate result,
    // is what gets bound.
    inflater.inflate(R.layout.view_icon_label, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIconLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerAndSubTitleContainer;
      LinearLayout headerAndSubTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerAndSubTitleContainer == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The host is stored as given, so getRoot returns the same view that was passed to bind.
      return new ViewIconLabelBinding(rootView, bodyText, header, headerAndSubTitleContainer,
          leftIcon, rightIcon);
    }
    // Lookups run bodyText, header, headerAndSubTitleContainer, leftIcon, rightIcon; the message
    // names the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
