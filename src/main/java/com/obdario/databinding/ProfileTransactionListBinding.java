/*
 * Holds typed references to the views of the profile transaction list layout, so callers need not
 * look up ids again. inflate places the layout's views directly into the given parent and then
 * passes that parent to bind. bind looks up seven child ids in a fixed order and builds the
 * binding only when every one is found. A missing id ends the lookup with a NullPointerException
 * naming that resource, so a layout edit that drops or renames an id fails at bind time rather
 * than when the view is later used.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.profileui.ProfileLoadMoreButton;

import java.util.Objects;

public final class ProfileTransactionListBinding {
  @NonNull
  public final ProfileLoadMoreButton profileLoadMoreButton;

  @NonNull
  public final LinearLayout transactionListAwardPoints;

  @NonNull
  public final LinearLayout transactionListDate;

  @NonNull
  public final LinearLayout transactionListDescription;

  @NonNull
  public final LinearLayout transactionListTierPoints;

  /**
   * Of the eight arguments only five are stored; rootView, transactionList and
   * transactionListTitles are not kept, yet bind still requires each of its seven lookups to find
   * a view.
   */
  private ProfileTransactionListBinding(@NonNull View rootView,
      @NonNull ProfileLoadMoreButton profileLoadMoreButton, @NonNull LinearLayout transactionList,
      @NonNull LinearLayout transactionListAwardPoints, @NonNull LinearLayout transactionListDate,
      @NonNull LinearLayout transactionListDescription,
      @NonNull LinearLayout transactionListTierPoints,
      @NonNull LinearLayout transactionListTitles) {
    this.profileLoadMoreButton = profileLoadMoreButton;
    this.transactionListAwardPoints = transactionListAwardPoints;
    this.transactionListDate = transactionListDate;
    this.transactionListDescription = transactionListDescription;
    this.transactionListTierPoints = transactionListTierPoints;
  }

  @NonNull
  public static ProfileTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the inflated views are placed into parent and parent is
    // then the view that bind searches.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent the two-argument form attaches the inflated views to it and returns
    // parent, so the result is not needed and parent itself is bound next.
    inflater.inflate(R.layout.profile_transaction_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileTransactionListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Example: if profile_load_more_button and transactionList exist but
    // transactionList_awardPoints does not, id still holds R.id.transactionList_awardPoints when
    // the break lands below, so the message names that first missing view and the later ids are
    // never checked.
    missingId: {
      id = R.id.profile_load_more_button;
      ProfileLoadMoreButton profileLoadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (profileLoadMoreButton == null) {
        break missingId;
      }

      id = R.id.transactionList;
      LinearLayout transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.transactionList_awardPoints;
      LinearLayout transactionListAwardPoints = ViewBindings.findChildViewById(rootView, id);
      if (transactionListAwardPoints == null) {
        break missingId;
      }

      id = R.id.transactionList_date;
      LinearLayout transactionListDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionListDate == null) {
        break missingId;
      }

      id = R.id.transactionList_description;
      LinearLayout transactionListDescription = ViewBindings.findChildViewById(rootView, id);
      if (transactionListDescription == null) {
        break missingId;
      }

      id = R.id.transactionList_tierPoints;
      LinearLayout transactionListTierPoints = ViewBindings.findChildViewById(rootView, id);
      if (transactionListTierPoints == null) {
        break missingId;
      }

      id = R.id.transactionList_titles;
      LinearLayout transactionListTitles = ViewBindings.findChildViewById(rootView, id);
      if (transactionListTitles == null) {
        break missingId;
      }

      return new ProfileTransactionListBinding(rootView, profileLoadMoreButton, transactionList,
          transactionListAwardPoints, transactionListDate, transactionListDescription,
          transactionListTierPoints, transactionListTitles);
    }
    // getResourceName turns the numeric id held in id into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
