/*
 * Holds LiveData for an onboard menu and starts the CMS service's menu fetch on the IO dispatcher
 * inside viewModelScope, so the work is cancelled when the ViewModel is cleared.
 */
package com.obdario.ui.journey.meals.selection

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdario.data.cms.onboard_menu.model.OnboardMenu
import com.obdario.domain.cms.CmsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardMenuViewModel(
    private val cmsService: CmsService,
    application: Application
) : AndroidViewModel(application) {

    private val _onboardMenuForFlight = MutableLiveData<OnboardMenu>()
    val onboardMenuForFlight: LiveData<OnboardMenu> = _onboardMenuForFlight

    fun fetchOnBoardMenu() {
        // Each call launches a new coroutine, so repeated calls are not merged and can run at the
        // same time.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                cmsService.fetchOnBoardMenu()
            }
        }
    }
}
