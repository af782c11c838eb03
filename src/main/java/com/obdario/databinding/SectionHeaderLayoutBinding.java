/*
 * Binds the section header card layout to its two icons, its title text and its item list, under a
 * CardView root. inflate builds the root detached, optionally attaches it to parent, and then
 * passes it to bind. bind resolves four ids in order and throws on the first missing one. The
 * RecyclerView is only located here; no adapter or layout manager is set on it.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class SectionHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView carryOnIcon;

  @NonNull
  public final ImageView checkedBagIcon;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView sectionTitleTextView;

  private SectionHeaderLayoutBinding(@NonNull CardView rootView, @NonNull ImageView carryOnIcon,
      @NonNull ImageView checkedBagIcon, @NonNull RecyclerView itemsRecyclerView,
      @NonNull TextView sectionTitleTextView) {
    this.rootView = rootView;
    this.carryOnIcon = carryOnIcon;
    this.checkedBagIcon = checkedBagIcon;
    this.itemsRecyclerView = itemsRecyclerView;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new CardView itself. Attaching afterwards keeps that return
    // value, so bind receives the card rather than parent.
    View root = inflater.inflate(R.layout.section_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each search so the failure path below can name exactly the view that
    // was not found. With checkedBagIcon absent, the message uses R.id.checkedBagIcon.
    missingId: {
      id = R.id.carryOnIcon;
      ImageView carryOnIcon = ViewBindings.findChildViewById(rootView, id);
      if (carryOnIcon == null) {
        break missingId;
      }

      id = R.id.checkedBagIcon;
      ImageView checkedBagIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedBagIcon == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sectionTitleTextView;
      TextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      // This cast limits bind to roots that are CardViews; any other root type throws
      // ClassCastException.
      return new SectionHeaderLayoutBinding((CardView) rootView, carryOnIcon, checkedBagIcon,
          itemsRecyclerView, sectionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
