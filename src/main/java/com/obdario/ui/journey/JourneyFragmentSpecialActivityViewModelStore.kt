/*
 * Returns the hosting activity's ViewModelStore, so the view model outlives the fragment.
 * requireActivity throws when the fragment is detached.
 */
package com.obdario.ui.journey

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class JourneyFragmentSpecialActivityViewModelStore(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
