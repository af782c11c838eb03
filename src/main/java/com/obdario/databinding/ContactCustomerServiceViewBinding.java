/*
 * Inflates or binds a customer-service contact screen rooted in a ScrollView, with call options,
 * an email option and several labels. inflate creates the layout and hands it to bind. bind looks
 * up seven IDs in order, stops at the first one not found, and throws a NullPointerException built
 * from that ID's resource name. Four of the views are exposed as public fields: the two call
 * entries, the tier label and the email entry. The other three must exist but are only passed to
 * the constructor.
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
import com.obdario.widget.IconLabel;

public final class ContactCustomerServiceViewBinding {
  @NonNull
  public final IconLabel callCustomerService;

  @NonNull
  public final IconLabel callCustomerServicePlus;

  /**
   * This label is separate from the call section label that bind also finds. Both are
   * JourneyDetailsSectionLabel views, but only this one is exposed.
   */
  @NonNull
  public final JourneyDetailsSectionLabel contactCustomerServiceLabelTier;

  @NonNull
  public final IconLabel emailCustomerServicePlus;

  private ContactCustomerServiceViewBinding(@NonNull ScrollView rootView,
      @NonNull IconLabel callCustomerService, @NonNull IconLabel callCustomerServicePlus,
      @NonNull JourneyDetailsSectionLabel callCustomerServiceSectionLabel,
      @NonNull TextView contactCustomerServiceDescription,
      @NonNull TextView contactCustomerServiceHeader,
      @NonNull JourneyDetailsSectionLabel contactCustomerServiceLabelTier,
      @NonNull IconLabel emailCustomerServicePlus) {
    this.callCustomerService = callCustomerService;
    this.callCustomerServicePlus = callCustomerServicePlus;
    this.contactCustomerServiceLabelTier = contactCustomerServiceLabelTier;
    this.emailCustomerServicePlus = emailCustomerServicePlus;
  }

  /**
   * Inflating with parent but with attach set to false gives the root layout params from parent.
   * The root is added only when attachToParent is true, and that happens before bind checks any
   * ID.
   */
  @NonNull
  public static ContactCustomerServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_customer_service_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCustomerServiceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup is followed by its own null check, so a missing callCustomerService stops bind
      // before any other ID is searched for.
      IconLabel callCustomerService = ViewBindings.findChildViewById(rootView, R.id.callCustomerService);
      if (callCustomerService == null) {
        id = R.id.callCustomerService;
        break missingId;
      }
      IconLabel callCustomerServicePlus = ViewBindings.findChildViewById(rootView, R.id.callCustomerServicePlus);
      if (callCustomerServicePlus == null) {
        id = R.id.callCustomerServicePlus;
        break missingId;
      }
      // callCustomerServiceSectionLabel, the description and the header are all required here,
      // even though the class keeps no field for them.
      JourneyDetailsSectionLabel callCustomerServiceSectionLabel = ViewBindings.findChildViewById(rootView, R.id.callCustomerServiceSectionLabel);
      if (callCustomerServiceSectionLabel == null) {
        id = R.id.callCustomerServiceSectionLabel;
        break missingId;
      }
      TextView contactCustomerServiceDescription = ViewBindings.findChildViewById(rootView, R.id.contactCustomerServiceDescription);
      if (contactCustomerServiceDescription == null) {
        id = R.id.contactCustomerServiceDescription;
        break missingId;
      }
      TextView contactCustomerServiceHeader = ViewBindings.findChildViewById(rootView, R.id.contactCustomerServiceHeader);
      if (contactCustomerServiceHeader == null) {
        id = R.id.contactCustomerServiceHeader;
        break missingId;
      }
      JourneyDetailsSectionLabel contactCustomerServiceLabelTier = ViewBindings.findChildViewById(rootView, R.id.contactCustomerServiceLabelTier);
      if (contactCustomerServiceLabelTier == null) {
        id = R.id.contactCustomerServiceLabelTier;
        break missingId;
      }
      IconLabel emailCustomerServicePlus = ViewBindings.findChildViewById(rootView, R.id.emailCustomerServicePlus);
      if (emailCustomerServicePlus == null) {
        id = R.id.emailCustomerServicePlus;
        break missingId;
      }
      // The ScrollView cast runs only after all seven lookups succeed, and a root of a different
      // type then fails with ClassCastException.
      return new ContactCustomerServiceViewBinding((ScrollView) rootView, callCustomerService,
          callCustomerServicePlus, callCustomerServiceSectionLabel,
          contactCustomerServiceDescription, contactCustomerServiceHeader,
          contactCustomerServiceLabelTier, emailCustomerServicePlus);
    }
    // id here is always the ID assigned just before the break that led here; e.g. it is
    // emailCustomerServicePlus when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
