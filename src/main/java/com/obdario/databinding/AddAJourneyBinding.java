/*
 * Holds typed references to the views of the add_a_journey layout so callers can reach them
 * without doing their own lookups. inflate builds the layout and passes its root to bind. bind
 * finds each of the eight required views by id and either builds the holder or throws at the first
 * view it cannot find. The layout root must be a LinearLayout, because bind casts it to one.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Button;
import com.obdario.ui.common.widgets.input.inputwithseparators.SeparatorEditText;

public final class AddAJourneyBinding {
  @NonNull
  public final SeparatorEditText addAJourneyBookingReferenceField;

  @NonNull
  public final TextView addAJourneyBookingReferenceHintTv;

  @NonNull
  public final TextView addAJourneyBookingReferenceLabel;

  @NonNull
  public final Button addAJourneyButton;

  @NonNull
  public final LinearLayout addAJourneyContainer;

  @NonNull
  public final TextView addAJourneyScreenInstructionsTv;

  @NonNull
  public final TextView externalCheckin;

  @NonNull
  public final TextView privacyPolicyLink;

  private AddAJourneyBinding(@NonNull LinearLayout rootView,
      @NonNull SeparatorEditText addAJourneyBookingReferenceField,
      @NonNull TextView addAJourneyBookingReferenceHintTv,
      @NonNull TextView addAJourneyBookingReferenceLabel, @NonNull Button addAJourneyButton,
      @NonNull LinearLayout addAJourneyContainer,
      @NonNull TextView addAJourneyScreenInstructionsTv, @NonNull TextView externalCheckin,
      @NonNull TextView privacyPolicyLink) {
    this.addAJourneyBookingReferenceField = addAJourneyBookingReferenceField;
    this.addAJourneyBookingReferenceHintTv = addAJourneyBookingReferenceHintTv;
    this.addAJourneyBookingReferenceLabel = addAJourneyBookingReferenceLabel;
    this.addAJourneyButton = addAJourneyButton;
    this.addAJourneyContainer = addAJourneyContainer;
    this.addAJourneyScreenInstructionsTv = addAJourneyScreenInstructionsTv;
    this.externalCheckin = externalCheckin;
    this.privacyPolicyLink = privacyPolicyLink;
  }

  @NonNull
  public static AddAJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.add_a_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAJourneyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step sets id, looks the view up under rootView, and leaves the block on null, so only
    // the first missing view in this order is reported. For example, if externalCheckin is absent,
    // the first six lookups succeed, id becomes R.id.externalCheckin, the lookup returns null, and
    // control skips the return and goes to the throw.
    missingId: {
      id = R.id.addAJourneyBookingReferenceField;
      SeparatorEditText addAJourneyBookingReferenceField = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyBookingReferenceField == null) {
        break missingId;
      }

      id = R.id.addAJourneyBookingReferenceHintTv;
      TextView addAJourneyBookingReferenceHintTv = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyBookingReferenceHintTv == null) {
        break missingId;
      }

      id = R.id.addAJourneyBookingReferenceLabel;
      TextView addAJourneyBookingReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyBookingReferenceLabel == null) {
        break missingId;
      }

      id = R.id.addAJourneyButton;
      Button addAJourneyButton = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyButton == null) {
        break missingId;
      }

      id = R.id.addAJourneyContainer;
      LinearLayout addAJourneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyContainer == null) {
        break missingId;
      }

      id = R.id.addAJourneyScreenInstructionsTv;
      TextView addAJourneyScreenInstructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (addAJourneyScreenInstructionsTv == null) {
        break missingId;
      }

      id = R.id.externalCheckin;
      TextView externalCheckin = ViewBindings.findChildViewById(rootView, id);
      if (externalCheckin == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; if rootView is not a LinearLayout, the cast
      // throws ClassCastException.
      return new AddAJourneyBinding((LinearLayout) rootView, addAJourneyBookingReferenceField,
          addAJourneyBookingReferenceHintTv, addAJourneyBookingReferenceLabel, addAJourneyButton,
          addAJourneyContainer, addAJourneyScreenInstructionsTv, externalCheckin, privacyPolicyLink);
    }
    // Reached only through a break; the full resource name, for example
    // "com.obdario:id/externalCheckin", makes the failing view plain in the crash.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, means no caller ever holds a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
