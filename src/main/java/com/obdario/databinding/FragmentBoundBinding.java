/*
 * Gives typed access to the fragment_bound layout, whose one required child is a ComposeView.
 * inflate builds the tree and passes its root to bind, which looks that child up and either wraps
 * it with the root frame or throws a NullPointerException carrying the id's resource name.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class FragmentBoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeContentContainer;

  private FragmentBoundBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeContentContainer) {
    this.rootView = rootView;
    this.composeContentContainer = composeContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.composeContentContainer;
      ComposeView composeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContentContainer == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a FrameLayout.
      return new FragmentBoundBinding((FrameLayout) rootView, composeContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
