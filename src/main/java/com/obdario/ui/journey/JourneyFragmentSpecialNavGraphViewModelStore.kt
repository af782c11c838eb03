/*
 * Returns the ViewModelStore of the back stack entry. The lazy delegate resolves that entry on its
 * first use.
 */
package com.obdario.ui.journey

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class JourneyFragmentSpecialNavGraphViewModelStore(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
