/*
 * Binds the feed section layout, a LinearLayout root with a section title of the app's
 * TitleTextView type and a RecyclerView for its content. inflate builds it from
 * R.layout.view_feed_section and returns only through bind. bind requires both children and
 * throws, naming whichever is found missing first.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.text.TitleTextView;

public final class ViewFeedSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No adapter is set here; the caller supplies the content.
   */
  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final TitleTextView title;

  private ViewFeedSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRecycler, @NonNull TitleTextView title) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the non-null parent supplies layout params, and attachment follows only
    // when requested.
    View root = inflater.inflate(R.layout.view_feed_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // contentRecycler is checked before title, so when both are absent the message names
    // contentRecycler.
    missingId: {
      id = R.id.contentRecycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      // findChildViewById is generic, so the result is typed as TitleTextView with no explicit
      // cast; a view of another class at this ID would fail at this assignment.
      TitleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewFeedSectionBinding((LinearLayout) rootView, contentRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
