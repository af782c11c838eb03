/*
 * Binds the journey layout: a FrameLayout root with two ComposeView hosts, a FrameLayout content
 * container, a progress bar and an included layout wrapped in its own binding. inflate creates the
 * tree and passes it to bind, which resolves each id in turn and throws on the first one it cannot
 * find, so a returned binding has every field set.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class FragmentJourneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView bottomSheetContainer;

  @NonNull
  public final ComposeView composeContentContainer;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Typed as the included layout's binding, not as a view; bind wraps the found view through
   * LoadingViewBinding.bind.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentJourneyBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView bottomSheetContainer, @NonNull ComposeView composeContentContainer,
      @NonNull FrameLayout contentContainer, @NonNull LoadingViewBinding loadingView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.composeContentContainer = composeContentContainer;
    this.contentContainer = contentContainer;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-derived layout params;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJourneyBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out with id holding the id just tried; for example a missing
    // contentContainer leaves R.id.contentContainer for the message below.
    missingId: {
      id = R.id.bottomSheetContainer;
      ComposeView bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.composeContentContainer;
      ComposeView composeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContentContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs before progressBar is checked, so failures surface in this sequence.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new FragmentJourneyBinding((FrameLayout) rootView, bottomSheetContainer,
          composeContentContainer, contentContainer, binding_loadingView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
