/*
 * Keeps the onboard menu for flights in a local DAO and refreshes it from the CMS. A refresh
 * fetches data for the saved or fallback language, replaces the stored menu items, then passes the
 * same data to the local media repository. Reads filter the stored items by flight, and optionally
 * by date. One instance is created lazily and shared through double-checked locking.
 */
package com.obdario.data.cms.onboard_menu.repo

import android.app.Application
import com.obdario.data.cms.onboard_menu.model.CmsData
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import com.obdario.util.extensions.getDB

class OnboardMenuRepository private constructor(
    private val localMediaRepository: OnboardMenuLocalMediaRepository,
    private val local: OnboardMenuDao,
    private val remote: OnboardMenuRemote,
    private val languageRepository: LanguageRepository
) {

    /**
     * The date-range query runs only when both bounds are given; if either is null, all entries
     * for the flight are returned.
     */
    suspend fun getOnboardMenuForFlightLocal(flightId: String, validFrom: Long?, validTo: Long?) =
        if (validFrom != null && validTo != null) {
            local.findByFlightIdAndDate(flightId, validFrom, validTo)
        } else {
            local.findByFlightId(flightId)
        }

    suspend fun fetchOnBoardMenu() {
        val languageCode = languageRepository.getSavedOrFallbackLanguageCode()
        // A failed fetch returns early, so the previously stored menu and media stay as they were.
        val cmsData = remote.fetchOnboardMenu(languageCode).getOrNull() ?: return
        saveMenuItems(cmsData)
        // Media is saved even when the menu list was empty and left the stored items unchanged.
        localMediaRepository.saveMeida(cmsData)
    }

    private suspend fun saveMenuItems(cmsData: CmsData) {
        // An empty list keeps the old menu instead of wiping the table and inserting nothing.
        if (cmsData.onboardMenuList.isEmpty()) return
        clearDatabase()
        local.insertAll(cmsData.onboardMenuList)
    }

    private suspend fun clearDatabase() {
        local.deleteAll()
    }

    suspend fun getLocalMedia(contentId: Long) = localMediaRepository.find(contentId)

    companion object {
        @Volatile
        private var instance: OnboardMenuRepository? = null

        fun getInstance(
            dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
            languageRepository: LanguageRepository = LanguageRepository,
            appContext: Application
        ): OnboardMenuRepository = instance ?: synchronized(this) {
            // The second null check inside the lock stops two threads from each building an
            // instance. Once an instance exists, later calls ignore their arguments.
            instance ?: OnboardMenuRepository(
                localMediaRepository = OnboardMenuLocalMediaRepository.getInstance(
                    dispatcherProvider,
                    appContext
                ),
                local = appContext.getDB().onboardMenuDao(),
                remote = OnboardMenuRemote.getInstance(),
                languageRepository = languageRepository
            ).also { instance = it }
        }
    }
}
