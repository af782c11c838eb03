/*
 * Serves onboard menus from OnboardMenuDao through suspend calls for bulk insert, clearing and
 * lookup by flight id, and starts a remote fetch through CmsService. The fetch method is a plain
 * call and returns nothing.
 */
package com.obdario.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.asLiveData

import com.obdario.db.OnboardMenuDao
import com.obdario.model.cms.OnboardMenu
import com.obdario.service.CmsService

class MenuItemRepository(private val onboardMenuDao: OnboardMenuDao) {

    init {
        onboardMenuDao.loadAll().asLiveData()
    }

    @WorkerThread
    suspend fun insertAll(onboardMenu: List<OnboardMenu>): List<Long> {
        return onboardMenuDao.insertAll(onboardMenu)
    }

    @WorkerThread
    suspend fun clear() {
        onboardMenuDao.deleteAll()
    }

    @WorkerThread
    suspend fun onboardMenuForFlight(flightId: String) : OnboardMenu? {
        // The result is null when no menu is stored for the flight id.
        return onboardMenuDao.findByFlightId(flightId)
    }

    @WorkerThread
    fun fetchOnBoardMenu() {
        CmsService.fetchOnBoardMenu()
    }

}
