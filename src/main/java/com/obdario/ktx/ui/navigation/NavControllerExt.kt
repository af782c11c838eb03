/*
 * Extension functions on NavController that look up the action id of a NavDirections first on the
 * current destination and then on the graph. They call navigate only when that action resolves.
 * The second overload also takes NavOptions and can skip the check that the action leads somewhere
 * other than the current destination.
 */
package com.obdario.ktx.ui.navigation

import android.annotation.SuppressLint
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator

/**
 * Navigation helper functions that only navigate when the action is known
 * and does not lead to the current destination
 */
@SuppressLint("RestrictedApi")
fun NavController.navigateSafe(destination: NavDirections, extras: FragmentNavigator.Extras?) {
    // When there is no current destination, the lookup goes straight to the graph.
    val action = currentDestination?.getAction(destination.actionId)
        ?: graph.getAction(destination.actionId)
    if (action != null && currentDestination?.id != action.destinationId) {
        if (extras != null) {
            navigate(destination, extras)
        } else {
            navigate(destination)
        }
    }
}

@SuppressLint("RestrictedApi")
fun NavController.navigateSafe(
        destination: NavDirections,
        navOptions: NavOptions? = null,
        allowSameTarget: Boolean = false
) {
    val action = currentDestination?.getAction(destination.actionId)
            ?: graph.getAction(destination.actionId)
    // With allowSameTarget true, an action whose destinationId equals the current id still
    // navigates; with the default false, the call does nothing.
    if (action != null && (allowSameTarget || currentDestination?.id != action.destinationId)) {
        navigate(destination, navOptions)
    }
}
