/*
 * Gives direct access to the description, the member number text and the next button of the join
 * confirmation layout, whose root is a LinearLayout. The one-argument inflate builds it detached,
 * and the three-argument form can add it to a parent. bind wraps a root already inflated from this
 * layout.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ViewJoinObdarioConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView memberNumber;

  @NonNull
  public final Button next;

  private ViewJoinObdarioConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull TextView memberNumber, @NonNull Button next) {
    this.rootView = rootView;
    this.description = description;
    this.memberNumber = memberNumber;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJoinObdarioConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout params are dropped, so the caller sets them when
    // adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJoinObdarioConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_join_obdario_confirmation, parent, false);
    // The view is added only after inflating with attachToRoot false, so the returned root is the
    // layout's own view rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJoinObdarioConfirmationBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.memberNumber;
      TextView memberNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberNumber == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; another type throws ClassCastException.
      return new ViewJoinObdarioConfirmationBinding((LinearLayout) rootView, description, memberNumber, next);
    }
    // The error names the first missing child, checked in the order description, memberNumber,
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
