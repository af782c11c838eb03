/*
 * Binds the dangerous-goods layout, whose root is a ConstraintLayout, to typed references for an
 * action button, title and description texts, a drag handle, a RecyclerView of items and a
 * LinearLayout for further subviews. inflate builds it from R.layout.view_dangerous_goods and
 * returns only through bind. bind looks up the six children in declaration order and builds the
 * object only when all are found; otherwise it throws with the first missing ID. Nothing here sets
 * an adapter or adds subviews; callers do that through the public fields.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

/**
 * Created only through bind, which ensures all six children are non-null before the constructor
 * runs.
 */
public final class ViewDangerousGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final View dragHandle;

  /**
   * Only the reference is held; no adapter is attached here.
   */
  @NonNull
  public final RecyclerView itemsRecyclerView;

  /**
   * Held as a LinearLayout so callers can add child views to it directly.
   */
  @NonNull
  public final LinearLayout subviewContainer;

  @NonNull
  public final TextView titleTextView;

  private ViewDangerousGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView descriptionTextView,
      @NonNull View dragHandle, @NonNull RecyclerView itemsRecyclerView,
      @NonNull LinearLayout subviewContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.descriptionTextView = descriptionTextView;
    this.dragHandle = dragHandle;
    this.itemsRecyclerView = itemsRecyclerView;
    this.subviewContainer = subviewContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDangerousGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.view_dangerous_goods, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDangerousGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, the block is left with id naming that child. For example, a
    // missing itemsRecyclerView leaves id as R.id.itemsRecyclerView, and subviewContainer and
    // titleTextView are never searched.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.subviewContainer;
      LinearLayout subviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (subviewContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ViewDangerousGoodsBinding((ConstraintLayout) rootView, actionButton,
          descriptionTextView, dragHandle, itemsRecyclerView, subviewContainer, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
