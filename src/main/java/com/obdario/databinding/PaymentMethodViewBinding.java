/*
 * Holds typed references to the eight views of the payment method row so callers can reach the
 * title, subtitle, amounts and radio button without repeated id lookups. inflate adds the layout's
 * views directly into the given parent and then binds that parent, while bind accepts any view
 * that already contains the ids. bind resolves each id in a fixed order and builds the object only
 * when all of them are found. Otherwise it throws with the name of the first absent id, so a
 * partly filled binding is never returned.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class PaymentMethodViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout paymentAmountDescriptionContainer;

  @NonNull
  public final LinearLayout paymentDescriptionContainer;

  @NonNull
  public final TextView paymentMethodAvailableAmount;

  @NonNull
  public final RadioButton paymentMethodRadioButton;

  @NonNull
  public final TextView paymentMethodRequiredAmount;

  @NonNull
  public final TextView paymentMethodSubtitle;

  @NonNull
  public final TextView paymentMethodTitle;

  /**
   * Found by id like the other fields, so it is a view beneath the root rather than the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * calling it.
   */
  private PaymentMethodViewBinding(@NonNull View rootView,
      @NonNull LinearLayout paymentAmountDescriptionContainer,
      @NonNull LinearLayout paymentDescriptionContainer,
      @NonNull TextView paymentMethodAvailableAmount,
      @NonNull RadioButton paymentMethodRadioButton, @NonNull TextView paymentMethodRequiredAmount,
      @NonNull TextView paymentMethodSubtitle, @NonNull TextView paymentMethodTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.paymentAmountDescriptionContainer = paymentAmountDescriptionContainer;
    this.paymentDescriptionContainer = paymentDescriptionContainer;
    this.paymentMethodAvailableAmount = paymentMethodAvailableAmount;
    this.paymentMethodRadioButton = paymentMethodRadioButton;
    this.paymentMethodRequiredAmount = paymentMethodRequiredAmount;
    this.paymentMethodSubtitle = paymentMethodSubtitle;
    this.paymentMethodTitle = paymentMethodTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The inflated views are attached to parent and parent is then searched, so a null parent is
    // rejected here with a message that names it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attach flag, this overload attaches the inflated views to parent. That is why bind
    // is given parent rather than a returned root.
    inflater.inflate(R.layout.payment_method_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentMethodViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup skip the constructor while id still holds the
    // failing id. For example, if the radio button is missing, id is R.id.paymentMethodRadioButton
    // and the three views already found are dropped.
    missingId: {
      id = R.id.paymentAmountDescriptionContainer;
      LinearLayout paymentAmountDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.paymentDescriptionContainer;
      LinearLayout paymentDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodAvailableAmount;
      TextView paymentMethodAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodAvailableAmount == null) {
        break missingId;
      }

      id = R.id.paymentMethodRadioButton;
      RadioButton paymentMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRadioButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodRequiredAmount;
      TextView paymentMethodRequiredAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRequiredAmount == null) {
        break missingId;
      }

      id = R.id.paymentMethodSubtitle;
      TextView paymentMethodSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSubtitle == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitle;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new PaymentMethodViewBinding(rootView, paymentAmountDescriptionContainer,
          paymentDescriptionContainer, paymentMethodAvailableAmount, paymentMethodRadioButton,
          paymentMethodRequiredAmount, paymentMethodSubtitle, paymentMethodTitle, rootLayout);
    }
    // Converts the numeric id into its resource name so the exception message shows the layout id
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
