/*
 * Binds the journey_details_section_label layout, which is inflated directly into a
 * caller-supplied parent, and exposes its single TextView.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

import java.util.Objects;

public final class JourneyDetailsSectionLabelBinding {
  @NonNull
  public final TextView journeyDetailsSectionLabel;

  private JourneyDetailsSectionLabelBinding(@NonNull View rootView,
      @NonNull TextView journeyDetailsSectionLabel) {
    this.journeyDetailsSectionLabel = journeyDetailsSectionLabel;
  }

  /**
   * Unlike the other bindings here, parent is required and there is no attach flag: the
   * two-argument inflate adds the layout's views to parent, and bind then searches parent, so
   * parent acts as the binding's root.
   */
  @NonNull
  public static JourneyDetailsSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before the inflater is called with a null root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.journey_details_section_label, parent);
    return bind(parent);
  }

  /**
   * The label is found among rootView's descendants, so callers of bind pass the container that
   * holds it, as inflate does with parent.
   */
  @NonNull
  public static JourneyDetailsSectionLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.journey_details_section_label;
      TextView journeyDetailsSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (journeyDetailsSectionLabel == null) {
        break missingId;
      }

      return new JourneyDetailsSectionLabelBinding(rootView, journeyDetailsSectionLabel);
    }
    // Reached only through the break; converts the id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
