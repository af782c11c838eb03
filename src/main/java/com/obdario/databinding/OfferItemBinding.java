/*
 * Inflates and binds a card layout that holds two AppCompatTextViews and an AppCompatImageView,
 * and exposes each as a typed field. inflate builds the view tree and passes it to bind. bind
 * looks up the three children in a fixed order and stops at the first one that is absent. The
 * binding keeps the CardView root for getRoot.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class OfferItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView offerDescription;

  @NonNull
  public final AppCompatImageView offerImage;

  @NonNull
  public final AppCompatTextView offerTitle;

  private OfferItemBinding(@NonNull CardView rootView, @NonNull AppCompatTextView offerDescription,
      @NonNull AppCompatImageView offerImage, @NonNull AppCompatTextView offerTitle) {
    this.rootView = rootView;
    this.offerDescription = offerDescription;
    this.offerImage = offerImage;
    this.offerTitle = offerTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The parent goes to the inflater only so that it can supply layout params; attaching is done by
   * hand afterwards. attachToParent true with a null parent therefore throws NullPointerException
   * at addView.
   */
  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order description, image, title. If offerImage is absent, id still holds
   * R.id.offerImage at the break and the message names that resource. A root that is not a
   * CardView fails the final cast.
   */
  @NonNull
  public static OfferItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.offerDescription;
      AppCompatTextView offerDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.offerImage;
      AppCompatImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      AppCompatTextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      return new OfferItemBinding((CardView) rootView, offerDescription, offerImage, offerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
