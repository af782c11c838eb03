/*
 * Binds two platform Buttons, one for terms and one for travel updates, from a view that is
 * already inflated; there is no inflate method. bind looks up both ids, throws at the first one
 * that is missing, and casts the root to LinearLayout before storing both buttons.
 */
package com.obdario.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class BusinessUpgradeDisclaimerBinding {
  @NonNull
  public final Button upgradeTermsButton;

  @NonNull
  public final Button upgradeTravelUpdatesButton;

  private BusinessUpgradeDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull Button upgradeTermsButton, @NonNull Button upgradeTravelUpdatesButton) {
    this.upgradeTermsButton = upgradeTermsButton;
    this.upgradeTravelUpdatesButton = upgradeTravelUpdatesButton;
  }

  @NonNull
  public static BusinessUpgradeDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both buttons are missing, only this id is reported.
      id = R.id.upgradeTermsButton;
      Button upgradeTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTermsButton == null) {
        break missingId;
      }

      id = R.id.upgradeTravelUpdatesButton;
      Button upgradeTravelUpdatesButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTravelUpdatesButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new BusinessUpgradeDisclaimerBinding((LinearLayout) rootView, upgradeTermsButton,
          upgradeTravelUpdatesButton);
    }
    // Turns the failed id into its full resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
