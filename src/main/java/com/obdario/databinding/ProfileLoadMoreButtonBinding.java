/*
 * Binds the load-more row, whose views are inflated straight into a caller-supplied parent rather
 * than under a root of their own. inflate attaches the layout's children to parent and then binds
 * against parent itself. As a result, bind expects the container holding those children, not a
 * single root view. The binding keeps only the four child views and offers no getRoot.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Label;

import java.util.Objects;

public final class ProfileLoadMoreButtonBinding {
  @NonNull
  public final Label contactServiceCenter;

  @NonNull
  public final Button loadMoreButton;

  @NonNull
  public final Label noMoreTransactionsText;

  @NonNull
  public final ProgressBar spinner;

  private ProfileLoadMoreButtonBinding(@NonNull View rootView,
      @NonNull Label contactServiceCenter, @NonNull Button loadMoreButton,
      @NonNull Label noMoreTransactionsText, @NonNull ProgressBar spinner) {
    this.contactServiceCenter = contactServiceCenter;
    this.loadMoreButton = loadMoreButton;
    this.noMoreTransactionsText = noMoreTransactionsText;
    this.spinner = spinner;
  }

  @NonNull
  public static ProfileLoadMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is "parent". The two-argument
    // inflate below attaches the layout into parent, and bind then needs parent as its search
    // root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.profile_load_more_button, parent);
    // The search covers everything under parent, not only the views just inflated, so the result
    // depends on what the container already holds.
    return bind(parent);
  }

  @NonNull
  public static ProfileLoadMoreButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // All four views are required. Checking runs in the order contactServiceCenter,
    // loadMoreButton, noMoreTransactionsText, spinner, and the first absent one in that order is
    // reported.
    missingId: {
      id = R.id.contactServiceCenter;
      Label contactServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceCenter == null) {
        break missingId;
      }

      id = R.id.loadMoreButton;
      Button loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.noMoreTransactionsText;
      Label noMoreTransactionsText = ViewBindings.findChildViewById(rootView, id);
      if (noMoreTransactionsText == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new ProfileLoadMoreButtonBinding(rootView, contactServiceCenter, loadMoreButton,
          noMoreTransactionsText, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
