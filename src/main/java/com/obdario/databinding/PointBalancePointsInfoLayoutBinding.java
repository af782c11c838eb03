/*
 * Binds five required views inside a hierarchy the caller has already inflated. The class has no
 * inflate method, so the caller passes in a view whose descendants carry the ids. bind takes that
 * view as a plain View with no cast, checks each id in a fixed order and throws naming the first
 * one missing. The fields expose one LinearLayout and four text views.
 */
package com.obdario.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class PointBalancePointsInfoLayoutBinding {
  @NonNull
  public final LinearLayout pointsRequiredForNextTierLayout;

  @NonNull
  public final TextView tvCurrentAwardPointsValue;

  @NonNull
  public final TextView tvCurrentTierPointsValue;

  @NonNull
  public final TextView tvNextTierText;

  @NonNull
  public final TextView tvRequiredPointsNextTier;

  /**
   * Private, so instances come only from bind, whose null checks guarantee that every argument is
   * present.
   */
  private PointBalancePointsInfoLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout pointsRequiredForNextTierLayout,
      @NonNull TextView tvCurrentAwardPointsValue, @NonNull TextView tvCurrentTierPointsValue,
      @NonNull TextView tvNextTierText, @NonNull TextView tvRequiredPointsNextTier) {
    this.pointsRequiredForNextTierLayout = pointsRequiredForNextTierLayout;
    this.tvCurrentAwardPointsValue = tvCurrentAwardPointsValue;
    this.tvCurrentTierPointsValue = tvCurrentTierPointsValue;
    this.tvNextTierText = tvNextTierText;
    this.tvRequiredPointsNextTier = tvRequiredPointsNextTier;
  }

  @NonNull
  public static PointBalancePointsInfoLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report the id that was being searched when
    // the block was left.
    int id;
    missingId: {
      id = R.id.pointsRequiredForNextTierLayout;
      LinearLayout pointsRequiredForNextTierLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsRequiredForNextTierLayout == null) {
        break missingId;
      }

      id = R.id.tvCurrentAwardPointsValue;
      TextView tvCurrentAwardPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAwardPointsValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentTierPointsValue;
      TextView tvCurrentTierPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTierPointsValue == null) {
        break missingId;
      }

      id = R.id.tvNextTierText;
      TextView tvNextTierText = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTierText == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all five views were found.
      id = R.id.tvRequiredPointsNextTier;
      TextView tvRequiredPointsNextTier = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredPointsNextTier == null) {
        break missingId;
      }

      return new PointBalancePointsInfoLayoutBinding(rootView, pointsRequiredForNextTierLayout,
          tvCurrentAwardPointsValue, tvCurrentTierPointsValue, tvNextTierText,
          tvRequiredPointsNextTier);
    }
    // If, for example, only tvNextTierText is missing, the first three lookups succeed and the
    // message names tvNextTierText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
