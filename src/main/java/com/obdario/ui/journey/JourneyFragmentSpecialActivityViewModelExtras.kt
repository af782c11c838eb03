/*
 * Supplies creation extras for a view model scoped to the activity. It uses the producer's result
 * when there is a producer and it returns non-null, and otherwise the hosting activity's defaults.
 */
package com.obdario.ui.journey

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class JourneyFragmentSpecialActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
