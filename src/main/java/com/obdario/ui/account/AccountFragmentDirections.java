/*
 * Static factories for the navigation actions that leave this destination. Each returns an
 * argument-free NavDirections built from an R.id action, except openContactUsGraph, which returns
 * whatever AccountGraphDirections builds.
 */
package com.obdario.ui.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obdario.AccountGraphDirections;
import com.obdario.R;

public class AccountFragmentDirections {
    /**
     * The action id is stored as it is, and a NavController resolves it against the current graph
     * when navigating.
     */
    public static NavDirections actionProfileToTransactionFragment() {
        return new ActionOnlyNavDirections(R.id.actionProfileToTransactionFragment);
    }

    public static NavDirections actionProfileToSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.actionProfileToSettingsFragment);
    }

    public static NavDirections openContactUsGraph() {
        return AccountGraphDirections.openContactUsGraph();
    }

    public static NavDirections actionProfileToBenefitsFragment() {
        return new ActionOnlyNavDirections(R.id.actionProfileToBenefitsFragment);
    }

    public static NavDirections actionProfileToProfileFragment() {
        return new ActionOnlyNavDirections(R.id.actionProfileToProfileFragment);
    }
}
