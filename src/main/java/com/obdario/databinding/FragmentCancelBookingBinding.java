/*
 * Holds typed references to the sixteen required children of the fragment_cancel_booking layout
 * and its FrameLayout root. inflate builds the tree and passes the root to bind, which searches
 * for each child by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException with that id's resource name. Only when every lookup succeeds does bind
 * call the private constructor, so a built instance never has a null field. The fields are final
 * and set once, so the holder always points at the tree it was bound to.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.LoadingOverlay;
import com.google.android.material.button.MaterialButton;

public final class FragmentCancelBookingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns this same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancelBooking;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ConstraintLayout cancelContainer;

  @NonNull
  public final CheckBox confirmationCheckbox;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionRefund;

  @NonNull
  public final RecyclerView flightsRecycler;

  @NonNull
  public final RecyclerView passengersRecycler;

  @NonNull
  public final LoadingOverlay progressBar;

  @NonNull
  public final TextView recLoc;

  @NonNull
  public final TextView refund;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subTitleCancel;

  @NonNull
  public final LinearLayout termsAndConditionsContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCancel;

  /**
   * Private so instances come only from bind, after every child has been found non-null; that is
   * what lets each public field be marked NonNull.
   */
  private FragmentCancelBookingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancelBooking, @NonNull MaterialButton btnClose,
      @NonNull ConstraintLayout cancelContainer, @NonNull CheckBox confirmationCheckbox,
      @NonNull TextView description, @NonNull TextView descriptionRefund,
      @NonNull RecyclerView flightsRecycler, @NonNull RecyclerView passengersRecycler,
      @NonNull LoadingOverlay progressBar, @NonNull TextView recLoc, @NonNull TextView refund,
      @NonNull NestedScrollView scrollView, @NonNull TextView subTitleCancel,
      @NonNull LinearLayout termsAndConditionsContainer, @NonNull TextView title,
      @NonNull TextView titleCancel) {
    this.rootView = rootView;
    this.btnCancelBooking = btnCancelBooking;
    this.btnClose = btnClose;
    this.cancelContainer = cancelContainer;
    this.confirmationCheckbox = confirmationCheckbox;
    this.description = description;
    this.descriptionRefund = descriptionRefund;
    this.flightsRecycler = flightsRecycler;
    this.passengersRecycler = passengersRecycler;
    this.progressBar = progressBar;
    this.recLoc = recLoc;
    this.refund = refund;
    this.scrollView = scrollView;
    this.subTitleCancel = subTitleCancel;
    this.termsAndConditionsContainer = termsAndConditionsContainer;
    this.title = title;
    this.titleCancel = titleCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent afterwards when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cancel_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelBookingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found;
    // if btnClose and title were both absent, the message would name btnClose because its check
    // runs first.
    missingId: {
      id = R.id.btnCancelBooking;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class fails with a ClassCastException rather than the
      // missing-view error.
      MaterialButton btnCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelBooking == null) {
        break missingId;
      }

      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cancelContainer;
      ConstraintLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.confirmationCheckbox;
      CheckBox confirmationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheckbox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionRefund;
      TextView descriptionRefund = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRefund == null) {
        break missingId;
      }

      id = R.id.flightsRecycler;
      RecyclerView flightsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (flightsRecycler == null) {
        break missingId;
      }

      id = R.id.passengersRecycler;
      RecyclerView passengersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (passengersRecycler == null) {
        break missingId;
      }

      // Although named progressBar, this lookup expects a LoadingOverlay, so a view of another
      // class under this id fails the cast.
      id = R.id.progressBar;
      LoadingOverlay progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recLoc;
      TextView recLoc = ViewBindings.findChildViewById(rootView, id);
      if (recLoc == null) {
        break missingId;
      }

      id = R.id.refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTitleCancel;
      TextView subTitleCancel = ViewBindings.findChildViewById(rootView, id);
      if (subTitleCancel == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsContainer;
      LinearLayout termsAndConditionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last of sixteen checks; reaching the return below means every child was found.
      id = R.id.titleCancel;
      TextView titleCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleCancel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type throws a
      // ClassCastException here.
      return new FragmentCancelBookingBinding((FrameLayout) rootView, btnCancelBooking, btnClose,
          cancelContainer, confirmationCheckbox, description, descriptionRefund, flightsRecycler,
          passengersRecycler, progressBar, recLoc, refund, scrollView, subTitleCancel,
          termsAndConditionsContainer, title, titleCancel);
    }
    // Turns the int id back into its full resource name so the message shows which view is absent
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
