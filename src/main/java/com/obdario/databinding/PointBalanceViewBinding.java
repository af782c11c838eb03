/*
 * Binds the point_balance_view layout, whose root must be a ScrollView, to two LinearLayouts and a
 * ProfileTransactionList. inflate creates the layout unattached, adds it to parent if asked and
 * passes it to bind. bind finds the three views in order, throws naming the first missing id, and
 * casts the root only after all of them are found. The root is kept privately and returned by
 * getRoot.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.profileui.ProfileTransactionList;

public final class PointBalanceViewBinding {
  /**
   * The layout root, returned by getRoot; the public fields all point at views below it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout recentFlightsContainer;

  @NonNull
  public final LinearLayout recentFlightsList;

  /**
   * A custom view type from the profileui package, found by the id transactionListContent like the
   * other views.
   */
  @NonNull
  public final ProfileTransactionList transactionListContent;

  private PointBalanceViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout recentFlightsContainer, @NonNull LinearLayout recentFlightsList,
      @NonNull ProfileTransactionList transactionListContent) {
    this.rootView = rootView;
    this.recentFlightsContainer = recentFlightsContainer;
    this.recentFlightsList = recentFlightsList;
    this.transactionListContent = transactionListContent;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PointBalanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With false the returned view is the ScrollView root rather than parent, which is the type
    // bind later casts to.
    View root = inflater.inflate(R.layout.point_balance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws even when the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PointBalanceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recentFlightsContainer;
      LinearLayout recentFlightsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentFlightsContainer == null) {
        break missingId;
      }

      id = R.id.recentFlightsList;
      LinearLayout recentFlightsList = ViewBindings.findChildViewById(rootView, id);
      if (recentFlightsList == null) {
        break missingId;
      }

      id = R.id.transactionListContent;
      ProfileTransactionList transactionListContent = ViewBindings.findChildViewById(rootView, id);
      if (transactionListContent == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, only after all three
      // lookups succeeded.
      return new PointBalanceViewBinding((ScrollView) rootView, recentFlightsContainer,
          recentFlightsList, transactionListContent);
    }
    // Reached only by a break; id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
