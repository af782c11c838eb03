/*
 * Builds the single argument-free navigation action from this destination, identified by
 * R.id.openChatFragment.
 */
package com.obdario.ui.account.contactus;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obdario.R;

public class ContactUsFragmentDirections {
    public static NavDirections openChatFragment() {
        return new ActionOnlyNavDirections(R.id.openChatFragment);
    }
}
