/*
 * Holds typed references to the upcoming-journeys section layout: an expand/collapse text button,
 * a progress bar, a container and a `RecyclerView`. `inflate` builds the layout and passes its
 * root to `bind`. `bind` looks up the four children by id in a fixed order and throws a
 * `NullPointerException` naming the first id it cannot find. The root is cast to `FrameLayout`.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

/**
 * A view binding class for the layout R.layout.view_upcoming_journeys_section.
 *
 * @see ViewBinding
 */
public final class ViewUpcomingJourneysSectionBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through `getRoot`.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView expandCollapseButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout upcomingJourneysContainer;

  @NonNull
  public final RecyclerView upcomingJourneysRecycler;

  /**
   * Reachable only from `bind`, which passes a non-null reference for every view.
   */
  private ViewUpcomingJourneysSectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView expandCollapseButton, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout upcomingJourneysContainer,
      @NonNull RecyclerView upcomingJourneysRecycler) {
    this.rootView = rootView;
    this.expandCollapseButton = expandCollapseButton;
    this.progressBar = progressBar;
    this.upcomingJourneysContainer = upcomingJourneysContainer;
    this.upcomingJourneysRecycler = upcomingJourneysRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcomingJourneysSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `false` returns the section's own root, so `bind` always receives this layout
    // rather than `parent`; `parent` only provides layout parameters.
    View root = inflater.inflate(R.layout.view_upcoming_journeys_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcomingJourneysSectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, used for the error message below.
    int id;
    // `id` is reassigned before each lookup, so whichever lookup breaks out leaves its own id for
    // the error message. If only `upcomingJourneysRecycler` is missing, the three earlier checks
    // pass and the error names that id.
    missingId: {
      id = R.id.expandCollapseButton;
      TextView expandCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.upcomingJourneysContainer;
      LinearLayout upcomingJourneysContainer = ViewBindings.findChildViewById(rootView, id);
      if (upcomingJourneysContainer == null) {
        break missingId;
      }

      id = R.id.upcomingJourneysRecycler;
      RecyclerView upcomingJourneysRecycler = ViewBindings.findChildViewById(rootView, id);
      if (upcomingJourneysRecycler == null) {
        break missingId;
      }

      // The root cast fails with `ClassCastException` if the view passed in is not a
      // `FrameLayout`.
      return new ViewUpcomingJourneysSectionBinding((FrameLayout) rootView, expandCollapseButton,
          progressBar, upcomingJourneysContainer, upcomingJourneysRecycler);
    }
    // The numeric id is turned into its resource name so the exception identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
