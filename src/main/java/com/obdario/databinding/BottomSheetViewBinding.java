/*
 * Wraps a bottom sheet layout with a FrameLayout root that holds a dismiss area, a sheet
 * container, a header slot and a body slot. It also holds two action areas: a positive/negative
 * button pair with a divider, and a single close button. inflate creates the view tree and passes
 * it to bind. bind resolves all ten children by ID in a fixed order and only then builds the
 * holder, so no holder exists with a missing view. The holder keeps no other state, and callers
 * reach the views through its final public fields.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Two action rows are bound: this one for the two-button layout and singleActionContainer for
   * the single close button. Both are required, so both must be present in the layout for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final FrameLayout bodyContainer;

  @NonNull
  public final View bottomSheetButtonDivider;

  @NonNull
  public final RelativeLayout bottomSheetContainer;

  @NonNull
  public final MaterialButton btnSingleActionClose;

  @NonNull
  public final View dismissArea;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final MaterialButton negativeBtn;

  @NonNull
  public final MaterialButton positiveBtn;

  @NonNull
  public final LinearLayout singleActionContainer;

  private BottomSheetViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull FrameLayout bodyContainer,
      @NonNull View bottomSheetButtonDivider, @NonNull RelativeLayout bottomSheetContainer,
      @NonNull MaterialButton btnSingleActionClose, @NonNull View dismissArea,
      @NonNull LinearLayout headerContainer, @NonNull MaterialButton negativeBtn,
      @NonNull MaterialButton positiveBtn, @NonNull LinearLayout singleActionContainer) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.bodyContainer = bodyContainer;
    this.bottomSheetButtonDivider = bottomSheetButtonDivider;
    this.bottomSheetContainer = bottomSheetContainer;
    this.btnSingleActionClose = btnSingleActionClose;
    this.dismissArea = dismissArea;
    this.headerContainer = headerContainer;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.singleActionContainer = singleActionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while false keeps the
    // inflater from attaching it. When attachToParent is true, addView attaches it instead, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    // id always holds the ID of the latest lookup, so when a break leaves this block, the code
    // after it names exactly the missing view. For example, if negativeBtn is absent, the first
    // seven lookups succeed and id is left at R.id.negativeBtn, which the exception names;
    // positiveBtn and singleActionContainer are never looked up.
    missingId: {
      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.bodyContainer;
      FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.bottomSheetButtonDivider;
      View bottomSheetButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButtonDivider == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      RelativeLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.btnSingleActionClose;
      MaterialButton btnSingleActionClose = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleActionClose == null) {
        break missingId;
      }

      id = R.id.dismissArea;
      View dismissArea = ViewBindings.findChildViewById(rootView, id);
      if (dismissArea == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      MaterialButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      MaterialButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.singleActionContainer;
      LinearLayout singleActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleActionContainer == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout fails with ClassCastException when bind is handed a view
      // of another type.
      return new BottomSheetViewBinding((FrameLayout) rootView, actionContainer, bodyContainer,
          bottomSheetButtonDivider, bottomSheetContainer, btnSingleActionClose, dismissArea,
          headerContainer, negativeBtn, positiveBtn, singleActionContainer);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the ID by name
    // instead of as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
