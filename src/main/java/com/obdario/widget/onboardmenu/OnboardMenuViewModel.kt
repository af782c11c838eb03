/*
 * Holds menu state for a screen on top of a MenuItemRepository built over the given DAO. Loading a
 * flight's stored menu posts it to a LiveData. CMS data is read straight from CmsService.
 * storeMenuItems replaces the stored menu with the CMS list, clearing first and then inserting in
 * one coroutine.
 */
package com.obdario.widget.onboardmenu

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdario.db.OnboardMenuDao
import com.obdario.model.cms.CmsData
import com.obdario.model.cms.OnboardMenu
import com.obdario.repository.MenuItemRepository
import com.obdario.service.CmsService
import kotlinx.coroutines.launch

class OnboardMenuViewModel(private val daoOnboard: OnboardMenuDao, application: Application) : AndroidViewModel(application) {

    val repository = MenuItemRepository(daoOnboard)

    private val _onboardMenuForFlight = MutableLiveData<OnboardMenu>()

    fun getOnboardMenuForFlight(): LiveData<OnboardMenu> {
        return _onboardMenuForFlight
    }

    /**
     * The getter reads CmsService.cmsData on every access; this view model keeps no copy.
     */
    val cmsOnBoardMenuData: LiveData<CmsData>
        get() = CmsService.cmsData

    fun fetchLocalOnBoardMenu(flightId: String) {
        viewModelScope.launch {
            // A null result posts nothing, so observers keep the previous menu.
            repository.onboardMenuForFlight(flightId)?.let {
                _onboardMenuForFlight.postValue(it)
            }
        }
    }

    fun fetchOnBoardMenu() {
        repository.fetchOnBoardMenu()
    }

    fun storeMenuItems(cmsData: CmsData) {
        val menuItems = cmsData.onBoardMenuList
        // An empty CMS list is skipped, so it never wipes the stored menu.
        if(menuItems.isNotEmpty()) {
            viewModelScope.launch {
                repository.clear()
                repository.insertAll(menuItems)
            }
        }
    }
}
