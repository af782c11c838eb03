/*
 * Supplies creation extras for a view model scoped to a navigation graph. It uses the producer's
 * result when available, and otherwise the lazily resolved back stack entry's defaults.
 */
package com.obdario.ui.journey

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class JourneyFragmentSpecialNavGraphViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: backStackEntryDelegate.value.defaultViewModelCreationExtras
}
