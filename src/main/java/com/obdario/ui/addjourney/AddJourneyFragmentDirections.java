package com.obdario.ui.addjourney;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obdario.R;

/**
 * Actions leaving the add-journey screen; the guest selection action carries no arguments.
 */
public class AddJourneyFragmentDirections {
    public static NavDirections openGuestUserSelection() {
        return new ActionOnlyNavDirections(R.id.openGuestUserSelection);
    }
}
