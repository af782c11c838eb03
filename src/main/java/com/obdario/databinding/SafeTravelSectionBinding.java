/*
 * Binds the safe travel section layout, keeping only the LinearLayout that wraps its items while
 * still requiring the section title view to exist. inflate builds the tree unattached, optionally
 * adds it to the parent and then calls bind. bind looks up both ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.journey.JourneyDetailsSectionLabel;

public final class SafeTravelSectionBinding {
  @NonNull
  public final LinearLayout safeTravelItemWrapper;

  /**
   * Only safeTravelItemWrapper is stored; the root and the title are accepted but not kept.
   */
  private SafeTravelSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout safeTravelItemWrapper,
      @NonNull JourneyDetailsSectionLabel safeTravelSectionTitle) {
    this.safeTravelItemWrapper = safeTravelItemWrapper;
  }

  @NonNull
  public static SafeTravelSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout parameters; adding to parent
    // is left to the attachToParent check.
    View root = inflater.inflate(R.layout.safe_travel_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeTravelSectionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Example: with the wrapper present but safeTravelSectionTitle missing, id is
    // R.id.safeTravelSectionTitle at the break, so the message names the title.
    missingId: {
      id = R.id.safeTravelItemWrapper;
      LinearLayout safeTravelItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (safeTravelItemWrapper == null) {
        break missingId;
      }

      id = R.id.safeTravelSectionTitle;
      JourneyDetailsSectionLabel safeTravelSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (safeTravelSectionTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after both
      // lookups pass.
      return new SafeTravelSectionBinding((ConstraintLayout) rootView, safeTravelItemWrapper,
          safeTravelSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
