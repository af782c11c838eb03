/*
 * Static factories for the more menu's navigation. Each result navigates by its action id, so that
 * id has to be an action of the NavController's current destination.
 */
package com.obdario.ui.more;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obdario.R;

/**
 * Navigation actions leaving the more menu; each carries only its action id, no arguments.
 */
public class MoreMenuFragmentDirections {
    public static NavDirections actionMoreMenuToChatFragment() {
        return new ActionOnlyNavDirections(R.id.actionMoreMenuToChatFragment);
    }

    public static NavDirections actionMoreMenuToContactUsFragment() {
        return new ActionOnlyNavDirections(R.id.actionMoreMenuToContactUsFragment);
    }
}
