/*
 * Inflates or binds the guest user selection layout and exposes its button, radio group, title
 * view and text view as typed fields on a ConstraintLayout root. inflate creates the view tree and
 * passes it to bind, which looks up each child by id in a fixed order. bind either builds the
 * binding or throws, naming the first id it could not find, so every public field is non-null once
 * a binding exists.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.text.TitleTextView;
import com.google.android.material.button.MaterialButton;

public final class FragmentGuestUserSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final RadioGroup passengersList;

  @NonNull
  public final TitleTextView passengersTitle;

  @NonNull
  public final TextView title;

  private FragmentGuestUserSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull RadioGroup passengersList,
      @NonNull TitleTextView passengersTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.passengersList = passengersList;
    this.passengersTitle = passengersTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params for the
    // root; attaching happens separately below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guest_user_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestUserSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block reports exactly that one; for example a missing passengersList
    // leaves id at R.id.passengersList.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.passengersList;
      RadioGroup passengersList = ViewBindings.findChildViewById(rootView, id);
      if (passengersList == null) {
        break missingId;
      }

      id = R.id.passengersTitle;
      TitleTextView passengersTitle = ViewBindings.findChildViewById(rootView, id);
      if (passengersTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentGuestUserSelectionBinding((ConstraintLayout) rootView, btnContinue,
          passengersList, passengersTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
