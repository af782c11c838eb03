/*
 * Holds typed references to the views of the upcoming-journey layout so callers can reach them
 * without repeated lookups. `inflate` builds the layout and hands the root to `bind`. `bind`
 * searches for eight child views by id in a fixed order and stops at the first one that is absent,
 * throwing a `NullPointerException` that names its resource. The root must be a `FrameLayout`,
 * because `bind` casts it to one.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

/**
 * A view binding class for the layout R.layout.view_upcoming_journey.
 *
 * @see ViewBinding
 */
public final class ViewUpcomingJourneyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by `getRoot`; unlike the child views it is not exposed
   * as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView departureArrivalCities;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final ImageView destinationImage;

  @NonNull
  public final ImageView planeImage;

  /**
   * Found by id among the root's descendants, since `findChildViewById` skips the view it is
   * given, so this is a different object from `rootView`.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView stopovers;

  /**
   * Private, so instances come only from `bind`, which passes a non-null reference for every view.
   */
  private ViewUpcomingJourneyBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView departureArrivalCities, @NonNull TextView departureDate,
      @NonNull TextView departureTime, @NonNull ImageView destinationImage,
      @NonNull ImageView planeImage, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView stopovers) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.departureArrivalCities = departureArrivalCities;
    this.departureDate = departureDate;
    this.departureTime = departureTime;
    this.destinationImage = destinationImage;
    this.planeImage = planeImage;
    this.rootLayout = rootLayout;
    this.stopovers = stopovers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcomingJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `false` makes `inflate` return the layout's own root rather than `parent`, while
    // `parent` still supplies layout parameters; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.view_upcoming_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated layout goes through the same lookups and checks as a view bound directly.
    return bind(root);
  }

  @NonNull
  public static ViewUpcomingJourneyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, used for the error message below.
    int id;
    // Each step sets `id` before its search, so a break leaves `id` on the missing view. For
    // example, if `departureDate` is absent, `arrow` and `departureArrivalCities` pass, `id`
    // becomes `R.id.departureDate`, and the message names that resource.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.departureArrivalCities;
      TextView departureArrivalCities = ViewBindings.findChildViewById(rootView, id);
      if (departureArrivalCities == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = ViewBindings.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.destinationImage;
      ImageView destinationImage = ViewBindings.findChildViewById(rootView, id);
      if (destinationImage == null) {
        break missingId;
      }

      id = R.id.planeImage;
      ImageView planeImage = ViewBindings.findChildViewById(rootView, id);
      if (planeImage == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.stopovers;
      TextView stopovers = ViewBindings.findChildViewById(rootView, id);
      if (stopovers == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if `bind` is given a view whose root is not a
      // `FrameLayout`, even when all eight children were found.
      return new ViewUpcomingJourneyBinding((FrameLayout) rootView, arrow,
          departureArrivalCities, departureDate, departureTime, destinationImage, planeImage,
          rootLayout, stopovers);
    }
    // `getResourceName` turns the numeric id into its full resource name, giving a readable error
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
