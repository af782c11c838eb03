/*
 * Builds navigation actions for the account graph that carry no arguments, each wrapping one
 * action id for the contact-us graph or the guest destination.
 */
package com.obdario;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class AccountGraphDirections {
  @NonNull
  public static NavDirections openContactUsGraph() {
    return new ActionOnlyNavDirections(R.id.openContactUsGraph);
  }

  @NonNull
  public static NavDirections openGuestFragment() {
    return new ActionOnlyNavDirections(R.id.openGuestFragment);
  }
}
