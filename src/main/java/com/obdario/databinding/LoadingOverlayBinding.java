/*
 * Binds a loading overlay whose layout is inflated directly into a caller-supplied parent, so the
 * binding's root is that parent rather than a new view. bind then finds the ProgressBar under it.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class LoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar spinner;

  private LoadingOverlayBinding(@NonNull View rootView, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without this check, inflate would return the overlay unattached and bind would then be
    // handed a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated views and returns parent, which
    // is why its result is ignored and parent is bound.
    inflater.inflate(R.layout.loading_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadingOverlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new LoadingOverlayBinding(rootView, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
