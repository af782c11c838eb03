/*
 * Returns the back stack entry's default view model factory. backStackEntryDelegate is lateinit
 * and must be assigned before invoke runs.
 */
package com.obdario.ui.journey

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class JourneyFragmentSpecialNavGraphViewModelFactory :
    Function0<ViewModelProvider.Factory> {
    lateinit var backStackEntryDelegate: Lazy<NavBackStackEntry>
    override fun invoke(): ViewModelProvider.Factory =
        backStackEntryDelegate.value.defaultViewModelProviderFactory
}
