/*
 * Binds the layout holding a `ComposeView` and a drag handle under a `ConstraintLayout` root.
 * `inflate` builds the layout, optionally adds it to `parent`, and delegates to `bind`. `bind`
 * finds both children by id and throws a `NullPointerException` naming the first one missing.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

/**
 * A view binding class for the layout R.layout.view_vdb.
 *
 * @see ViewBinding
 */
public final class ViewVdbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Typed as a plain `View`, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dragHandle;

  private ViewVdbBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
      @NonNull View dragHandle) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` keeps the returned view as the layout's own root, which `bind` requires.
    View root = inflater.inflate(R.layout.view_vdb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVdbBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, used for the error message below.
    int id;
    // `id` always holds the id being searched for, so the error below names the view that was not
    // found.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The cast requires the root to be a `ConstraintLayout`; any other root throws
      // `ClassCastException`.
      return new ViewVdbBinding((ConstraintLayout) rootView, composeView, dragHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
