/*
 * Binds the compact tier card layout, whose root is a FrameLayout wrapping a card. inflate builds
 * the hierarchy and passes its root to bind. bind resolves nine required children, throws on the
 * first missing one, and finally casts the root. Callers get the container, the four icons and the
 * three text views as final fields, and the binding offers no root accessor.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ProfileTierCardViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView obdarioPlusIc;

  @NonNull
  public final ImageView oneWorldIc;

  @NonNull
  public final ImageView qrIc;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvFplusNumber;

  @NonNull
  public final TextView tvTierName;

  @NonNull
  public final ImageView worldIc;

  private ProfileTierCardViewBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout container, @NonNull ImageView obdarioPlusIc,
      @NonNull ImageView oneWorldIc, @NonNull ImageView qrIc, @NonNull TextView tvCardName,
      @NonNull TextView tvFplusNumber, @NonNull TextView tvTierName, @NonNull ImageView worldIc) {
    this.container = container;
    this.obdarioPlusIc = obdarioPlusIc;
    this.oneWorldIc = oneWorldIc;
    this.qrIc = qrIc;
    this.tvCardName = tvCardName;
    this.tvFplusNumber = tvFplusNumber;
    this.tvTierName = tvTierName;
    this.worldIc = worldIc;
  }

  @NonNull
  public static ProfileTierCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here. If attachToParent is
    // true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.profile_tier_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTierCardViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // There are nine lookups, starting with cardView, and each must succeed. For example, a layout
    // lacking both qrIc and tvCardName reports qrIc, because it is checked first.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Here container is a child found by lookup under the root, not the root itself, so the root
      // need not carry this id.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.obdarioPlusIc;
      ImageView obdarioPlusIc = ViewBindings.findChildViewById(rootView, id);
      if (obdarioPlusIc == null) {
        break missingId;
      }

      id = R.id.oneWorldIc;
      ImageView oneWorldIc = ViewBindings.findChildViewById(rootView, id);
      if (oneWorldIc == null) {
        break missingId;
      }

      id = R.id.qrIc;
      ImageView qrIc = ViewBindings.findChildViewById(rootView, id);
      if (qrIc == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvFplusNumber;
      TextView tvFplusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFplusNumber == null) {
        break missingId;
      }

      id = R.id.tvTierName;
      TextView tvTierName = ViewBindings.findChildViewById(rootView, id);
      if (tvTierName == null) {
        break missingId;
      }

      id = R.id.worldIc;
      ImageView worldIc = ViewBindings.findChildViewById(rootView, id);
      if (worldIc == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all nine lookups succeed. A root of another type then
      // fails with ClassCastException rather than the missing-view error.
      return new ProfileTierCardViewBinding((FrameLayout) rootView, cardView, container,
          obdarioPlusIc, oneWorldIc, qrIc, tvCardName, tvFplusNumber, tvTierName, worldIc);
    }
    // Resolves the failing id to its package:type/entry resource name for the message. If the id
    // itself cannot be resolved, getResourceName throws its own not-found exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
