/*
 * Inflates or binds a contact-us panel rooted in a ConstraintLayout. It offers feedback, customer
 * center and live chat entries, plus a header, a description and a containing view. inflate builds
 * the tree and passes it to bind, which resolves six IDs in order and throws a
 * NullPointerException naming the first one absent. Only the three IconLabel entries are kept as
 * public fields.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.IconLabel;

public final class ContactUsBinding {
  @NonNull
  public final IconLabel appFeedbackItem;

  @NonNull
  public final IconLabel contactCustomerCenterItem;

  @NonNull
  public final IconLabel liveChatItem;

  private ContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconLabel appFeedbackItem, @NonNull IconLabel contactCustomerCenterItem,
      @NonNull TextView contactUsDescription, @NonNull TextView contactUsHeader,
      @NonNull LinearLayout contactView, @NonNull IconLabel liveChatItem) {
    this.appFeedbackItem = appFeedbackItem;
    this.contactCustomerCenterItem = contactCustomerCenterItem;
    this.liveChatItem = liveChatItem;
  }

  /**
   * Inflates against parent for layout params without attaching, adds the root to parent only when
   * attachToParent is true, and then binds it, so a bind failure can leave the root already
   * attached.
   */
  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three IconLabel entries are looked up before the texts and contactView, so a missing
      // entry is reported ahead of any missing text.
      IconLabel appFeedbackItem = ViewBindings.findChildViewById(rootView, R.id.appFeedbackItem);
      if (appFeedbackItem == null) {
        id = R.id.appFeedbackItem;
        break missingId;
      }
      IconLabel contactCustomerCenterItem = ViewBindings.findChildViewById(rootView, R.id.contactCustomerCenterItem);
      if (contactCustomerCenterItem == null) {
        id = R.id.contactCustomerCenterItem;
        break missingId;
      }
      TextView contactUsDescription = ViewBindings.findChildViewById(rootView, R.id.contactUsDescription);
      if (contactUsDescription == null) {
        id = R.id.contactUsDescription;
        break missingId;
      }
      TextView contactUsHeader = ViewBindings.findChildViewById(rootView, R.id.contactUsHeader);
      if (contactUsHeader == null) {
        id = R.id.contactUsHeader;
        break missingId;
      }
      LinearLayout contactView = ViewBindings.findChildViewById(rootView, R.id.contactView);
      if (contactView == null) {
        id = R.id.contactView;
        break missingId;
      }
      IconLabel liveChatItem = ViewBindings.findChildViewById(rootView, R.id.liveChatItem);
      if (liveChatItem == null) {
        id = R.id.liveChatItem;
        break missingId;
      }
      // The ConstraintLayout cast comes after all six lookups, so a root of another type fails
      // with ClassCastException rather than with the missing-ID error.
      return new ContactUsBinding((ConstraintLayout) rootView, appFeedbackItem,
          contactCustomerCenterItem, contactUsDescription, contactUsHeader, contactView,
          liveChatItem);
    }
    // getResourceName gives the full name of the first missing ID, e.g. one ending in
    // id/liveChatItem when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
