/*
 * Exposes one action by returning LoginGraphDirections.openContactUsGraph's NavDirections as is.
 */
package com.obdario.ui.login.resetpassword;

import androidx.navigation.NavDirections;

import com.obdario.LoginGraphDirections;

public class ResetPasswordFragmentDirections {
  public static NavDirections openContactUsGraph() {
    return LoginGraphDirections.openContactUsGraph();
  }
}
