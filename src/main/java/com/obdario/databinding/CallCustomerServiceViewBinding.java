/*
 * Inflates or binds a scrolling customer-service call screen whose root must be a ScrollView,
 * exposing the call button and the two contact information texts. inflate builds the layout
 * without attaching it, optionally adds it to parent, and then calls bind. bind checks six IDs in
 * order and throws a NullPointerException naming the first one missing. The description, header
 * and section label must exist for bind to succeed, but only three views are kept as fields.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.journey.JourneyDetailsSectionLabel;
import com.obdario.widget.Button;

public final class CallCustomerServiceViewBinding {
  @NonNull
  public final Button callButton;

  @NonNull
  public final TextView callContactInformation;

  @NonNull
  public final TextView callContactMoreInformation;

  private CallCustomerServiceViewBinding(@NonNull ScrollView rootView, @NonNull Button callButton,
      @NonNull TextView callContactInformation, @NonNull TextView callContactMoreInformation,
      @NonNull TextView callCustomerServiceDescription, @NonNull TextView callCustomerServiceHeader,
      @NonNull JourneyDetailsSectionLabel callSectionLabel) {
    this.callButton = callButton;
    this.callContactInformation = callContactInformation;
    this.callContactMoreInformation = callContactMoreInformation;
  }

  /**
   * The layout is inflated against parent so its layout params suit that container, but it is
   * added to parent only when attachToParent is true. When it is false, adding the returned
   * binding's views to the hierarchy is left to the caller.
   */
  @NonNull
  public static CallCustomerServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_customer_service_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallCustomerServiceViewBinding bind(@NonNull View rootView) {
    // Each lookup result is checked before the next lookup starts, and the first null sets id and
    // jumps past the return to the error path.
    int id;
    missingId: {
      Button callButton = ViewBindings.findChildViewById(rootView, R.id.callButton);
      if (callButton == null) {
        id = R.id.callButton;
        break missingId;
      }
      TextView callContactInformation = ViewBindings.findChildViewById(rootView, R.id.callContactInformation);
      if (callContactInformation == null) {
        id = R.id.callContactInformation;
        break missingId;
      }
      TextView callContactMoreInformation = ViewBindings.findChildViewById(rootView, R.id.callContactMoreInformation);
      if (callContactMoreInformation == null) {
        id = R.id.callContactMoreInformation;
        break missingId;
      }
      TextView callCustomerServiceDescription = ViewBindings.findChildViewById(rootView, R.id.callCustomerServiceDescription);
      if (callCustomerServiceDescription == null) {
        id = R.id.callCustomerServiceDescription;
        break missingId;
      }
      TextView callCustomerServiceHeader = ViewBindings.findChildViewById(rootView, R.id.callCustomerServiceHeader);
      if (callCustomerServiceHeader == null) {
        id = R.id.callCustomerServiceHeader;
        break missingId;
      }
      JourneyDetailsSectionLabel callSectionLabel = ViewBindings.findChildViewById(rootView, R.id.callSectionLabel);
      if (callSectionLabel == null) {
        id = R.id.callSectionLabel;
        break missingId;
      }
      // Casting rootView to ScrollView here means a root of another type throws
      // ClassCastException, but only once all six IDs have been found.
      return new CallCustomerServiceViewBinding((ScrollView) rootView, callButton,
          callContactInformation, callContactMoreInformation, callCustomerServiceDescription,
          callCustomerServiceHeader, callSectionLabel);
    }
    // getResourceName expands id into its full resource name, e.g. one ending in
    // id/callSectionLabel when that label is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
