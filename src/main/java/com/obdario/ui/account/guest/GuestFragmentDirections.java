/*
 * Static factories for three argument-free navigation actions. Each wraps one R.id action in an
 * ActionOnlyNavDirections so that a NavController can navigate with it.
 */
package com.obdario.ui.account.guest;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obdario.R;

public class GuestFragmentDirections {
    public static NavDirections actionGuestToSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.actionGuestToSettingsFragment);
    }

    public static NavDirections actionGuestToContactUsFragment() {
        return new ActionOnlyNavDirections(R.id.actionGuestToContactUsFragment);
    }

    public static NavDirections openJoinFPlusFragment() {
        return new ActionOnlyNavDirections(R.id.openJoinFPlusFragment);
    }
}
