/*
 * Holds typed references to the views of the fragment_reset_password layout under a FrameLayout
 * root: surname and fPlusNumber inputs with their labels and error texts, a reset button, info and
 * title texts, a customer service text view and a loading overlay. inflate creates the tree and
 * hands it to bind, which resolves the eleven children by id in order and throws on the first
 * absent one, so a constructed instance has no null fields.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.LoadingOverlay;
import com.obdario.ui.common.widgets.input.FocusableFieldEditText;
import com.obdario.ui.common.widgets.input.inputwithseparators.SeparatorEditText;
import com.google.android.material.button.MaterialButton;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to FrameLayout only after every child is
   * found, so a root of another type fails with ClassCastException at construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customerServiceTvBtn;

  /**
   * fPlusNumber is a SeparatorEditText, unlike surname; the layout must declare that class under
   * this id or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final SeparatorEditText fPlusNumber;

  @NonNull
  public final TextView fPlusNumberError;

  @NonNull
  public final TextView fPlusNumberLabel;

  @NonNull
  public final TextView info;

  @NonNull
  public final LoadingOverlay progressBar;

  @NonNull
  public final MaterialButton reset;

  @NonNull
  public final FocusableFieldEditText surname;

  @NonNull
  public final TextView surnameError;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances are built only by bind once all eleven views are in hand.
   */
  private FragmentResetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customerServiceTvBtn, @NonNull SeparatorEditText fPlusNumber,
      @NonNull TextView fPlusNumberError, @NonNull TextView fPlusNumberLabel,
      @NonNull TextView info, @NonNull LoadingOverlay progressBar, @NonNull MaterialButton reset,
      @NonNull FocusableFieldEditText surname, @NonNull TextView surnameError,
      @NonNull TextView surnameLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.customerServiceTvBtn = customerServiceTvBtn;
    this.fPlusNumber = fPlusNumber;
    this.fPlusNumberError = fPlusNumberError;
    this.fPlusNumberLabel = fPlusNumberLabel;
    this.info = info;
    this.progressBar = progressBar;
    this.reset = reset;
    this.surname = surname;
    this.surnameError = surnameError;
    this.surnameLabel = surnameLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false; when attachToParent is true the root is added to
    // parent explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the first view not found;
    // views after it are never searched.
    missingId: {
      id = R.id.customerServiceTvBtn;
      // Searches the descendants of rootView, not rootView itself, and returns null when no view
      // has the id.
      TextView customerServiceTvBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceTvBtn == null) {
        break missingId;
      }

      id = R.id.fPlusNumber;
      SeparatorEditText fPlusNumber = ViewBindings.findChildViewById(rootView, id);
      if (fPlusNumber == null) {
        break missingId;
      }

      id = R.id.fPlusNumberError;
      TextView fPlusNumberError = ViewBindings.findChildViewById(rootView, id);
      if (fPlusNumberError == null) {
        break missingId;
      }

      id = R.id.fPlusNumberLabel;
      TextView fPlusNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (fPlusNumberLabel == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoadingOverlay progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset;
      MaterialButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.surname;
      FocusableFieldEditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.surnameError;
      TextView surnameError = ViewBindings.findChildViewById(rootView, id);
      if (surnameError == null) {
        break missingId;
      }

      id = R.id.surnameLabel;
      TextView surnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order; most are TextView, so
      // two swapped views would still compile.
      return new FragmentResetPasswordBinding((FrameLayout) rootView, customerServiceTvBtn,
          fPlusNumber, fPlusNumberError, fPlusNumberLabel, info, progressBar, reset, surname,
          surnameError, surnameLabel, title);
    }
    // Reached only via break; the id is turned into its full resource name, e.g.
    // "com.obdario:id/surname", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
