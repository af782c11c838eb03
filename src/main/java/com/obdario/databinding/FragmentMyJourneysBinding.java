/*
 * Holds typed references to the journeys screen under a LinearLayout root: an add button, a
 * content container, a RecyclerView, a NestedScrollView, a SwipeRefreshLayout and an
 * UpcomingBoundView. inflate builds the layout from R.layout.fragment_my_journeys and passes the
 * root to bind. bind finds the six children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Callers use getRoot() as the screen's view
 * and the fields to configure its parts.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.myjourneys.widgets.upcomingbound.UpcomingBoundView;
import com.google.android.material.button.MaterialButton;

public final class FragmentMyJourneysBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout for this field, so a root of another type fails
   * with a ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addJourney;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView myJourneysRecycler;

  @NonNull
  public final NestedScrollView scrollWrapper;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final UpcomingBoundView upcomingBoundView;

  private FragmentMyJourneysBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addJourney, @NonNull LinearLayout contentContainer,
      @NonNull RecyclerView myJourneysRecycler, @NonNull NestedScrollView scrollWrapper,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull UpcomingBoundView upcomingBoundView) {
    this.rootView = rootView;
    this.addJourney = addJourney;
    this.contentContainer = contentContainer;
    this.myJourneysRecycler = myJourneysRecycler;
    this.scrollWrapper = scrollWrapper;
    this.swipeToRefresh = swipeToRefresh;
    this.upcomingBoundView = upcomingBoundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating against parent without attaching gives the root proper layout params and returns the
   * root itself for bind. The optional addView then attaches it, which requires parent to be
   * non-null.
   */
  @NonNull
  public static FragmentMyJourneysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_journeys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyJourneysBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, from addJourney to upcomingBoundView, and the first miss
    // ends the block.
    missingId: {
      id = R.id.addJourney;
      MaterialButton addJourney = ViewBindings.findChildViewById(rootView, id);
      if (addJourney == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      // Found among the root's descendants; findChildViewById never returns the root itself, so
      // contentContainer is a different view from the LinearLayout root.
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.myJourneysRecycler;
      RecyclerView myJourneysRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myJourneysRecycler == null) {
        break missingId;
      }

      id = R.id.scrollWrapper;
      NestedScrollView scrollWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scrollWrapper == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.upcomingBoundView;
      UpcomingBoundView upcomingBoundView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingBoundView == null) {
        break missingId;
      }

      return new FragmentMyJourneysBinding((LinearLayout) rootView, addJourney, contentContainer,
          myJourneysRecycler, scrollWrapper, swipeToRefresh, upcomingBoundView);
    }
    // Only reached after a break; the resource name of the failed id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
