/*
 * Finds the back stack entry for navGraphId through the fragment's NavController.
 * getBackStackEntry throws when that destination is not on the back stack.
 */
package com.obdario.ui.journey

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class JourneyFragmentSpecialNavGraphBackStackEntry(
    private val fragment: Fragment,
    private val navGraphId: Int
) :
    Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        val navController = fragment.findNavController()
        return navController.getBackStackEntry(navGraphId)
    }
}
