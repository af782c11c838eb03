/*
 * Fetches pre-order meal content for a flight segment, serving it from a local DAO cache when
 * possible and otherwise posting a request to the backend and caching the reply. getMealContent
 * builds the request, hashes its inputs, and reuses the cached list only when the hash matches and
 * the list covers every requested SSR. Any failure during the fetch or the save is reported to
 * analytics and the log, and null is returned. One shared instance is created lazily through
 * getInstance.
 */
package com.obdario.domain.journey.preordermeal

import com.obdario.Configuration
import com.obdario.ObdarioApplication
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.Operation
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.common.utils.serialization.gson.GJson
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.preorder_meal.model.FlightDetail
import com.obdario.data.preorder_meal.model.MealContentRequest
import com.obdario.data.preorder_meal.model.MobileMealCMSItem
import com.obdario.data.preorder_meal.model.PreOrderMealItem
import com.obdario.data.preorder_meal.repo.PreOrderMealDao
import com.obdario.domain.order.model.Flight
import com.obdario.logger.Log
import com.obdario.util.DateTimeUtil
import com.obdario.util.extensions.getDB
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.coroutines.awaitObject
import com.google.common.hash.Hashing
import kotlin.text.Charsets

/**
 * The constructor is private, so instances come only from getInstance.
 */
class PreOrderMealService private constructor(
    baseUrl: String,
    private val preOrderMealDao: PreOrderMealDao,
    private val headersProvider: HeadersProvider = HeadersProvider.getInstance(),
) {
    private val offersUrl = "$baseUrl/cms/meals"

    suspend fun getMealContent(flight: Flight, ssrs: List<String>): List<MobileMealCMSItem>? {
        // The cache lookup is keyed by the flight key string, and the current time in milliseconds
        // is passed along with it.
        val cachedContent =
            preOrderMealDao.getByFlightUniqueId(flight.flightKey.toString(), System.currentTimeMillis())
        val dateTimePattern = "yyyy-MM-dd'T'HH:mm:ss"
        val localDepartureTime =
            flight.departure.dateTime.format(DateTimeUtil.buildDateTimeFormatter(dateTimePattern))
        val departureCode = flight.departure.locationCode
        val arrivalCode = flight.arrival.locationCode
        val segmentId = flight.segmentId
        val requestBody = MealContentRequest(
            locale = LanguageRepository.getSavedOrFallbackLanguageCode(),
            flightDetails = mapOf(segmentId to FlightDetail(
                localDepartureTime,
                departureCode,
                arrivalCode,
                ssrs
            ))
        )
        // Cached content is reused only while the request inputs hash the same
        val hash = Hashing.murmur3_128()
            .hashString(
                /* input = */
                "${requestBody.locale}$segmentId$departureCode$arrivalCode$localDepartureTime",
                /* charset = */
                Charsets.UTF_8
            ).toString()
        // The SSRs are not part of the hash, so they are checked separately: cached variants [A,
        // B] satisfy a request for [A], but a request for [A, C] refetches.
        if (cachedContent != null
            && cachedContent.hash == hash
            && cachedContent.content.containsAllSsrs(ssrs)
        ) {
            return cachedContent.content
        }

        return try {
            // The connect timeout is 10 seconds and the read timeout is 60 seconds.
            val response = Fuel.post(offersUrl)
                .body(GJson.toJson(requestBody), Charsets.UTF_8)
                .timeout(10000)
                .timeoutRead(60000)
                .header(headersProvider.generateMobileBackendHeaders(Operation.PURCHASE_MEAL))
                .awaitObject(MealContentResponseDeserializer)
            // The entry stores the hash so later calls can compare it, and it expires one day
            // after insertion.
            preOrderMealDao.insert(
                PreOrderMealItem(
                    flightUniqueId = flight.flightKey.toString(),
                    recLoc = flight.flightKey.orderId.value,
                    content = response,
                    ttl = System.currentTimeMillis() + mealContentExpiryMillis,
                    hash = hash
                )
            )
            response
        } catch (e: Throwable) {
            FirebaseGA4Analytics.trackException(e)
            Log.e("Failed to get meal content:", e)
            null
        }
    }

    /**
     * An empty ssrs list always passes this check.
     */
    private fun List<MobileMealCMSItem>.containsAllSsrs(ssrs: List<String>): Boolean {
        return map { it.variant }.containsAll(ssrs)
    }

    suspend fun deleteAll() {
        // Any failure while clearing the cache is swallowed.
        runCatching { preOrderMealDao.deleteAll() }
    }

    companion object {
        @Volatile
        private var instance: PreOrderMealService? = null

        @Volatile
        private var shouldOpenNextJourney = true
        /**
         * One day is 86,400,000 milliseconds, which fits in an Int.
         */
        private const val mealContentExpiryMillis = 24 * 60 * 60 * 1000 // 1 day

        fun getInstance(
            baseUrl: String = Configuration.AWS_MOBILE_APPS_URL,
            cmsDaoFlight: PreOrderMealDao = ObdarioApplication.context.getDB().flightMealCmsDao()
        ): PreOrderMealService {
            // Double-checked locking creates at most one instance, so baseUrl and the DAO take
            // effect only on the first call.
            return instance ?: synchronized(this) {
                instance ?: PreOrderMealService(baseUrl, cmsDaoFlight).also { instance = it }
            }
        }
    }
}
