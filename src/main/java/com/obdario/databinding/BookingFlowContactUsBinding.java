/*
 * Binds the booking_flow_contact_us layout, a RelativeLayout holding a title, body text and call
 * and cancel buttons. inflate creates the tree and optionally attaches it; bind finds all four
 * children or throws, naming the first one missing.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

public final class BookingFlowContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are the camel-case forms of the layout ids, so booking_flow_cs_call maps to
   * bookingFlowCsCall.
   */
  @NonNull
  public final MaterialButton bookingFlowCsCall;

  @NonNull
  public final MaterialButton bookingFlowCsCancel;

  @NonNull
  public final TextView bookingFlowCsContent;

  @NonNull
  public final TextView bookingFlowCsTitle;

  private BookingFlowContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton bookingFlowCsCall, @NonNull MaterialButton bookingFlowCsCancel,
      @NonNull TextView bookingFlowCsContent, @NonNull TextView bookingFlowCsTitle) {
    this.rootView = rootView;
    this.bookingFlowCsCall = bookingFlowCsCall;
    this.bookingFlowCsCancel = bookingFlowCsCancel;
    this.bookingFlowCsContent = bookingFlowCsContent;
    this.bookingFlowCsTitle = bookingFlowCsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static BookingFlowContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards keeps the root view available for
    // bind in both cases.
    View root = inflater.inflate(R.layout.booking_flow_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFlowContactUsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups go call, cancel, content, title; the first null leaves the block with id set to that
    // view's id.
    missingId: {
      id = R.id.booking_flow_cs_call;
      MaterialButton bookingFlowCsCall = ViewBindings.findChildViewById(rootView, id);
      if (bookingFlowCsCall == null) {
        break missingId;
      }

      id = R.id.booking_flow_cs_cancel;
      MaterialButton bookingFlowCsCancel = ViewBindings.findChildViewById(rootView, id);
      if (bookingFlowCsCancel == null) {
        break missingId;
      }

      id = R.id.booking_flow_cs_content;
      TextView bookingFlowCsContent = ViewBindings.findChildViewById(rootView, id);
      if (bookingFlowCsContent == null) {
        break missingId;
      }

      id = R.id.booking_flow_cs_title;
      TextView bookingFlowCsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingFlowCsTitle == null) {
        break missingId;
      }

      // Cast to RelativeLayout so getRoot can return the concrete layout type; a different root
      // type throws ClassCastException.
      return new BookingFlowContactUsBinding((RelativeLayout) rootView, bookingFlowCsCall,
          bookingFlowCsCancel, bookingFlowCsContent, bookingFlowCsTitle);
    }
    // Reached only through a break, so id is always a failed lookup here, and the message names
    // it, for example com.obdario:id/booking_flow_cs_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
