/*
 * Supplies a NavDirections value for the openContactUsGraph action, with no arguments, to pass to
 * navigation.
 */
package com.obdario;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LoginGraphDirections {

    @NonNull
    public static NavDirections openContactUsGraph(){
        return new ActionOnlyNavDirections(R.id.openContactUsGraph);
    }
}
