/*
 * Binds the layout for an upcoming journey bound, exposing a summary wrapper, a RecyclerView for
 * offers and three nested bindings for included parts of the tree. inflate builds the view from
 * its layout and passes the root to bind. bind finds each child by ID, and for three of them it
 * builds a nested binding from the found view. The first absent ID stops bind with an exception
 * that names it. A failure inside a nested bind also propagates out before the remaining IDs are
 * checked.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ViewMyJourneysUpcomingBoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a binding object built from the child with ID flightSummary, so callers go through it
   * to reach that part of the tree.
   */
  @NonNull
  public final ViewFlightSummaryBinding flightSummary;

  @NonNull
  public final LinearLayout flightSummaryWrapper;

  @NonNull
  public final MyJourneyNoFlightViewBinding noFlightView;

  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final ViewVoluntaryDeniedBoardingInfoBinding voluntaryDeniedBoardingInfo;

  private ViewMyJourneysUpcomingBoundBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlightSummaryBinding flightSummary,
      @NonNull LinearLayout flightSummaryWrapper, @NonNull MyJourneyNoFlightViewBinding noFlightView,
      @NonNull RecyclerView offersRecyclerView,
      @NonNull ViewVoluntaryDeniedBoardingInfoBinding voluntaryDeniedBoardingInfo) {
    this.rootView = rootView;
    this.flightSummary = flightSummary;
    this.flightSummaryWrapper = flightSummaryWrapper;
    this.noFlightView = noFlightView;
    this.offersRecyclerView = offersRecyclerView;
    this.voluntaryDeniedBoardingInfo = voluntaryDeniedBoardingInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed only when attachToParent is false, since addView is called on parent
   * otherwise.
   */
  @NonNull
  public static ViewMyJourneysUpcomingBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_my_journeys_upcoming_bound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyJourneysUpcomingBoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.flightSummary;
      // Found as a plain View and then handed to ViewFlightSummaryBinding.bind; the null check
      // comes first, so a missing child is reported under this ID.
      View flightSummary = ViewBindings.findChildViewById(rootView, id);
      if (flightSummary == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught, so a failure there stops this method
      // before flightSummaryWrapper is looked up.
      ViewFlightSummaryBinding binding_flightSummary = ViewFlightSummaryBinding.bind(flightSummary);

      id = R.id.flightSummaryWrapper;
      LinearLayout flightSummaryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flightSummaryWrapper == null) {
        break missingId;
      }

      id = R.id.noFlightView;
      View noFlightView = ViewBindings.findChildViewById(rootView, id);
      if (noFlightView == null) {
        break missingId;
      }
      MyJourneyNoFlightViewBinding binding_noFlightView = MyJourneyNoFlightViewBinding.bind(noFlightView);

      id = R.id.offersRecyclerView;
      RecyclerView offersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offersRecyclerView == null) {
        break missingId;
      }

      id = R.id.voluntaryDeniedBoardingInfo;
      View voluntaryDeniedBoardingInfo = ViewBindings.findChildViewById(rootView, id);
      if (voluntaryDeniedBoardingInfo == null) {
        break missingId;
      }
      ViewVoluntaryDeniedBoardingInfoBinding binding_voluntaryDeniedBoardingInfo = ViewVoluntaryDeniedBoardingInfoBinding.bind(voluntaryDeniedBoardingInfo);

      // The fields receive the nested binding objects, not the raw child views found above.
      return new ViewMyJourneysUpcomingBoundBinding((LinearLayout) rootView, binding_flightSummary,
          flightSummaryWrapper, binding_noFlightView, offersRecyclerView,
          binding_voluntaryDeniedBoardingInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
