/*
 * Wraps a transaction screen layout that has no child views to look up, so the binding holds only
 * its FrameLayout root; inflate builds the layout and hands it to bind.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdario.R;

public final class FragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTransactionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // Rejects null with a message naming the argument, because this bind has no child lookup that
    // would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast without a check, so a non-FrameLayout root throws ClassCastException.
    return new FragmentTransactionBinding((FrameLayout) rootView);
  }
}
