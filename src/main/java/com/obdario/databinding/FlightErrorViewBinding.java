/*
 * Binds an error state layout, a heading and an instruction text over two background views. Its
 * views are inflated directly into a required parent, which then acts as the root. inflate adds
 * the layout to parent and binds the parent itself. bind looks up the four children and keeps the
 * root as a plain View.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class FlightErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgEnd;

  @NonNull
  public final View bgStart;

  @NonNull
  public final TextView flightViewErrorHeading;

  @NonNull
  public final TextView flightViewErrorInstruction;

  private FlightErrorViewBinding(@NonNull View rootView, @NonNull View bgEnd,
      @NonNull View bgStart, @NonNull TextView flightViewErrorHeading,
      @NonNull TextView flightViewErrorInstruction) {
    this.rootView = rootView;
    this.bgEnd = bgEnd;
    this.bgStart = bgStart;
    this.flightViewErrorHeading = flightViewErrorHeading;
    this.flightViewErrorInstruction = flightViewErrorInstruction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, because the layout's views can only be added into
    // an existing parent, which also becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.flight_error_view, parent);
    // Binding parent, not a returned child, is what makes the parent the root. Any other children
    // it already has stay in place and are not part of the binding.
    return bind(parent);
  }

  @NonNull
  public static FlightErrorViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.bg_end;
      View bgEnd = ViewBindings.findChildViewById(rootView, id);
      if (bgEnd == null) {
        break missingId;
      }

      id = R.id.bg_start;
      View bgStart = ViewBindings.findChildViewById(rootView, id);
      if (bgStart == null) {
        break missingId;
      }

      id = R.id.flightViewErrorHeading;
      TextView flightViewErrorHeading = ViewBindings.findChildViewById(rootView, id);
      if (flightViewErrorHeading == null) {
        break missingId;
      }

      id = R.id.flightViewErrorInstruction;
      TextView flightViewErrorInstruction = ViewBindings.findChildViewById(rootView, id);
      if (flightViewErrorInstruction == null) {
        break missingId;
      }

      // No cast is applied, so bind accepts any view that holds these four IDs.
      return new FlightErrorViewBinding(rootView, bgEnd, bgStart, flightViewErrorHeading,
          flightViewErrorInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
