/*
 * Serves CMS-backed content: on-board menus for flights, whether a flight's menu may be shown, the
 * country list and the My Journeys feed. Menu and country calls go to the on-board menu and
 * translations repositories. Menu items are paired with locally stored media on the IO dispatcher.
 * The feed is fetched over HTTP with Fuel, using mobile backend headers and a language-dependent
 * URL, and getMyJourneyFeed wraps that fetch in a retrying flow. A single shared instance is
 * created lazily by the companion's getInstance.
 */
package com.obdario.domain.cms

import android.app.Application
import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.Operation
import com.obdario.data.cms.myjourneys_feed.model.MyJourneysFeed
import com.obdario.data.cms.onboard_menu.model.MenuFood
import com.obdario.data.cms.onboard_menu.model.OnboardMenu
import com.obdario.data.cms.onboard_menu.repo.OnboardMenuRepository
import com.obdario.data.cms.translations.repo.TranslationsRemote
import com.obdario.data.cms.translations.repo.TranslationsRepository
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.common.utils.serialization.fuel.awaitObjectResponseResultWithLogs
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.domain.order.model.Flight
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService
import com.obdario.util.DefaultDispatcherProvider
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.withContext

class CmsService private constructor(
    private val onboardMenuRepository: OnboardMenuRepository,
    private val remoteConfigService: RemoteConfService,
    private val translationsRepository: TranslationsRepository
){

    suspend fun getCountries() = translationsRepository.getCountries()

    suspend fun fetchOnBoardMenu(){
        onboardMenuRepository.fetchOnBoardMenu()
    }

    suspend fun getOnBoardMenuForFlightLocal(flightId: String, validFrom: Long? = null, validTo: Long? = null): OnboardMenu? {
        return onboardMenuRepository.getOnboardMenuForFlightLocal(flightId, validFrom, validTo)
    }

    /**
     * Returns true only when remote config enables the menu, the flight is economy and a local
     * menu exists for the flight number whose validity range holds the departure time.
     */
    suspend fun isOnboardMenuEnabled(flight: Flight): Boolean{
        val isEconomy = flight.isEconomy()
        if (!remoteConfigService.getOnboardMenuEnabled() || !isEconomy) return false
        val departureTime = flight.departure.dateTime.toInstant().toEpochMilli()
        // Only a menu whose range covers the departure time counts.
        val menu = getOnBoardMenuForFlightLocal(flight.flightNumber.toString()) ?: return false
        // The range is inclusive on both ends, so a menu valid from 1000 to 2000 accepts a
        // departure at exactly 2000; a null bound on either side makes the result false.
        return departureTime in (menu.catalogValidFrom ?: return false)..(menu.catalogValidTo ?: return false)
    }

    /**
     * Returns null both when no local menu is stored and when the menu has null or empty items.
     * Otherwise each item is turned into a UI model one after another, in menu order.
     */
    suspend fun fetchOnBoardMenuFromDb(flightId: String): OnBoardMenuGetResult? {
        val onBoardMenu = getOnBoardMenuForFlightLocal(flightId) ?: return null
        if (onBoardMenu.items.isNullOrEmpty()) return null
        val items = onBoardMenu.items.map { menuFood ->
            buildMenuItemUiModel(menuFood)
        }

        return OnBoardMenuGetResult(onBoardMenu, items)
    }

    private suspend fun buildMenuItemUiModel(menuFood: MenuFood): OnBoardMenuItemWithMedia {
        return withContext(Dispatchers.IO) {
            val media = menuFood.media?.firstOrNull()
            // Only the first media entry is resolved; an item with no media gets a null local
            // media.
            val localMedia = if (media != null) getLocalMedia(media.contentId) else null
            OnBoardMenuItemWithMedia(menuFood, localMedia)
        }
    }

    /**
     * Being a getter, the URL is rebuilt on every access, so a change of saved language affects
     * the next fetch.
     */
    private val myJourneyFeedUrl get() = Configuration.getMyJourneyFeedUrl(LanguageRepository.getSavedOrFallbackLanguageCode())

    fun getMyJourneyFeed(): Flow<MyJourneysFeed> {
        // After each failure the flow waits five seconds and runs again while attempt is below 3.
        // Since attempt starts at 0, that allows three retries, four tries in all. After that,
        // catch ends the flow without emitting anything.
        return flow { emit(fetchMyJourneyFeed()) }
            .retryWhen { cause, attempt ->
                Log.e("Retry getMyJourneyFeed: attempt $attempt, message:${cause.message}")
                delay(5000L) // Retry delay
                attempt < 3 // Maximum retry attempts
            }.catch { /* Ignore - emit nothing on error */ }
            .flowOn(Dispatchers.IO)
    }

    suspend fun fetchMyJourneyFeed(): MyJourneysFeed {
        return withContext(DefaultDispatcherProvider.io()) {
            val headers = HeadersProvider.getInstance().generateMobileBackendHeaders(Operation.PROFILE)
            val request = Fuel.get(myJourneyFeedUrl)
                .header(headers)
            val (_, _, result) = request.awaitObjectResponseResultWithLogs(MyJourneysFeed.Deserializer())
            val (feed, error) = result

            // A parsed feed is returned as is. Otherwise the Fuel error is reported to analytics
            // and thrown; if the result holds neither, a wrapped IllegalStateException is reported
            // and thrown instead.
            feed ?: error?.let {
                FirebaseGA4Analytics.trackException(it)
                throw it
            } ?: kotlin.run {
                val obdarioError = FuelError.wrap(IllegalStateException("Something went wrong"))
                FirebaseGA4Analytics.trackException(obdarioError)
                throw obdarioError
            }
        }
    }

    suspend fun getLocalMedia(contentId: Long) = onboardMenuRepository.getLocalMedia(contentId)
    companion object {
        @Volatile
        private var instance: CmsService? = null

        fun getInstance(
            appContext: Application,
            onboardMenuRepository: OnboardMenuRepository = OnboardMenuRepository.getInstance(appContext = appContext),
            remoteConfigService: RemoteConfService = RemoteConfService,
            translationsRepository: TranslationsRepository = TranslationsRepository(TranslationsRemote.getInstance(Configuration))
        ): CmsService {
            // Double-checked locking on the volatile field builds the instance once. Repositories
            // passed on later calls are ignored once it exists.
            return instance ?: synchronized(this) {
                instance ?: CmsService(
                    onboardMenuRepository,
                    remoteConfigService,
                    translationsRepository
                ).also {
                    instance = it
                }
            }
        }
    }

}
