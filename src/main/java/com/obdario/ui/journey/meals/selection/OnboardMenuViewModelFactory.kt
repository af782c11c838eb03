/*
 * Creates OnboardMenuViewModel from the given CMS service and application, and rejects any
 * requested class that is neither OnboardMenuViewModel nor one of its supertypes.
 */
package com.obdario.ui.journey.meals.selection

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.cms.CmsService

class OnboardMenuViewModelFactory(
    private val cmsService: CmsService,
    private val application: Application
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(OnboardMenuViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        // The unchecked cast holds because of the class check above.
        return OnboardMenuViewModel(cmsService, application) as T
    }
}
