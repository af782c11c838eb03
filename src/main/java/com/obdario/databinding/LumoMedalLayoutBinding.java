/*
 * Wraps a LinearLayout already inflated by the caller. bind checks that lumoGainedMaintainedImg,
 * tvGainMaintainDate and tvLumoTier exist beneath it and throws a NullPointerException naming the
 * first missing one. Otherwise it returns a binding that holds the root and tvGainMaintainDate.
 */
package com.obdario.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class LumoMedalLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGainMaintainDate;

  private LumoMedalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lumoGainedMaintainedImg, @NonNull TextView tvGainMaintainDate,
      @NonNull TextView tvLumoTier) {
    this.rootView = rootView;
    this.tvGainMaintainDate = tvGainMaintainDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate here, so the caller inflates the layout and passes its root. That root
   * must be a LinearLayout because the constructor call casts it, and ids are looked up among its
   * descendants only.
   */
  @NonNull
  public static LumoMedalLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in the order image, date, tier. With both the date and tier views absent,
    // the message names tvGainMaintainDate.
    missingId: {
      id = R.id.lumoGainedMaintainedImg;
      ImageView lumoGainedMaintainedImg = ViewBindings.findChildViewById(rootView, id);
      if (lumoGainedMaintainedImg == null) {
        break missingId;
      }

      id = R.id.tvGainMaintainDate;
      TextView tvGainMaintainDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGainMaintainDate == null) {
        break missingId;
      }

      id = R.id.tvLumoTier;
      TextView tvLumoTier = ViewBindings.findChildViewById(rootView, id);
      if (tvLumoTier == null) {
        break missingId;
      }

      return new LumoMedalLayoutBinding((LinearLayout) rootView, lumoGainedMaintainedImg,
          tvGainMaintainDate, tvLumoTier);
    }
    // Reached only through a break; id still holds the id that failed and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
