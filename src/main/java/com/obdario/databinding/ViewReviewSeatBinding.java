/*
 * Binds the seat-review layout, whose ConstraintLayout root holds nine required views: two
 * buttons, a drag handle, a RecyclerView, a NestedScrollView and four text views. inflate creates
 * the layout detached, optionally adds it to the parent, and delegates to bind. bind resolves the
 * children one by one under the root. It returns a binding only when all nine exist, and otherwise
 * throws a NullPointerException naming the first missing id. Each public field is final and set
 * once in the private constructor, so a binding never changes which views it refers to.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

public final class ViewReviewSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton cancelSeatSelectionsButton;

  @NonNull
  public final View dragHandle;

  /**
   * Typed as RecyclerView, so a view with this id of another class fails in bind with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RecyclerView flightSeatList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView seatsDetailTextView;

  @NonNull
  public final TextView seatsTitleTextView;

  @NonNull
  public final TextView totalPriceTitle;

  @NonNull
  public final TextView totalPriceValue;

  private ViewReviewSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton cancelSeatSelectionsButton,
      @NonNull View dragHandle, @NonNull RecyclerView flightSeatList,
      @NonNull NestedScrollView scrollView, @NonNull TextView seatsDetailTextView,
      @NonNull TextView seatsTitleTextView, @NonNull TextView totalPriceTitle,
      @NonNull TextView totalPriceValue) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.cancelSeatSelectionsButton = cancelSeatSelectionsButton;
    this.dragHandle = dragHandle;
    this.flightSeatList = flightSeatList;
    this.scrollView = scrollView;
    this.seatsDetailTextView = seatsDetailTextView;
    this.seatsTitleTextView = seatsTitleTextView;
    this.totalPriceTitle = totalPriceTitle;
    this.totalPriceValue = totalPriceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReviewSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent to inflate lets the root's layout params be built for that container while it
    // stays detached. Attaching is left to addView, so the view is added at most once.
    View root = inflater.inflate(R.layout.view_review_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewSeatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Nine lookups run in field order. For example, if both cancelSeatSelectionsButton and
    // totalPriceValue are absent, id is still the cancel button's id when the block is left, so
    // only that one is reported.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.cancelSeatSelectionsButton;
      MaterialButton cancelSeatSelectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSeatSelectionsButton == null) {
        break missingId;
      }

      // Resource ids such as drag_handle and scroll_view are written with underscores, while the
      // matching fields use camelCase. The field name is derived from the id, not the other way
      // round.
      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.flightSeatList;
      RecyclerView flightSeatList = ViewBindings.findChildViewById(rootView, id);
      if (flightSeatList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seatsDetailTextView;
      TextView seatsDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatsDetailTextView == null) {
        break missingId;
      }

      id = R.id.seatsTitleTextView;
      TextView seatsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatsTitleTextView == null) {
        break missingId;
      }

      id = R.id.totalPriceTitle;
      TextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      id = R.id.totalPriceValue;
      TextView totalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceValue == null) {
        break missingId;
      }

      // All nine children are non-null at this point. The cast demands that rootView be a
      // ConstraintLayout.
      return new ViewReviewSeatBinding((ConstraintLayout) rootView, buttonClose,
          cancelSeatSelectionsButton, dragHandle, flightSeatList, scrollView, seatsDetailTextView,
          seatsTitleTextView, totalPriceTitle, totalPriceValue);
    }
    // id holds the failed lookup's id, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
