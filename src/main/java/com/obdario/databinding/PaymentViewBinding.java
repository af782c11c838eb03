/*
 * Binds the payment section layout, whose root is a LinearLayout, to typed fields for its continue
 * and slide-to-purchase buttons, info banner, legal text, label and method selector. inflate
 * always inflates the layout detached, optionally adds its root to parent, and hands that root to
 * bind. bind finds six child ids in order. It either returns a complete binding or throws with the
 * name of the first missing id.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.highlight.HighlightView;
import com.obdario.ui.common.widgets.payment.PaymentMethodSelectorLayout;
import com.obdario.ui.common.widgets.payment.SlideButton;
import com.obdario.ui.common.widgets.text.TitleTextView;
import com.google.android.material.button.MaterialButton;

public final class PaymentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueToPaymentButton;

  @NonNull
  public final HighlightView infoBanner;

  @NonNull
  public final TextView paymentLegalInfo;

  @NonNull
  public final TitleTextView paymentMethodLabel;

  @NonNull
  public final PaymentMethodSelectorLayout paymentMethodSelector;

  @NonNull
  public final SlideButton slideToPurchaseButton;

  private PaymentViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueToPaymentButton, @NonNull HighlightView infoBanner,
      @NonNull TextView paymentLegalInfo, @NonNull TitleTextView paymentMethodLabel,
      @NonNull PaymentMethodSelectorLayout paymentMethodSelector,
      @NonNull SlideButton slideToPurchaseButton) {
    this.rootView = rootView;
    this.continueToPaymentButton = continueToPaymentButton;
    this.infoBanner = infoBanner;
    this.paymentLegalInfo = paymentLegalInfo;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodSelector = paymentMethodSelector;
    this.slideToPurchaseButton = slideToPurchaseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout params
    // for the new root. Attachment is done explicitly below, so the new root is what gets bound.
    View root = inflater.inflate(R.layout.payment_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. For
    // example, a missing infoBanner stops at the second check.
    missingId: {
      id = R.id.continueToPaymentButton;
      MaterialButton continueToPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (continueToPaymentButton == null) {
        break missingId;
      }

      id = R.id.infoBanner;
      HighlightView infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.paymentLegalInfo;
      TextView paymentLegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentLegalInfo == null) {
        break missingId;
      }

      id = R.id.paymentMethodLabel;
      TitleTextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.paymentMethodSelector;
      PaymentMethodSelectorLayout paymentMethodSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSelector == null) {
        break missingId;
      }

      id = R.id.slideToPurchaseButton;
      SlideButton slideToPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (slideToPurchaseButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even when all six children exist.
      return new PaymentViewBinding((LinearLayout) rootView, continueToPaymentButton, infoBanner,
          paymentLegalInfo, paymentMethodLabel, paymentMethodSelector, slideToPurchaseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
