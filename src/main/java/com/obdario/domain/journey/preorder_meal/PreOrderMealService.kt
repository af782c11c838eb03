/*
 * Loads pre-order meal content for one flight segment from the meals CMS endpoint and caches it
 * through a DAO. getMealContent builds a request from the flight and the saved or fallback
 * language, then hashes the request's identifying fields. The cached rows are reused when their
 * hash matches and they cover every requested variant. Otherwise it posts the request, stores the
 * response with a one-day expiry and returns it, or returns null after tracking and logging a
 * failure. The companion keeps a single lazily created instance.
 */
package com.obdario.domain.journey.preorder_meal

import com.obdario.Configuration
import com.obdario.ObdarioApplication
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.Operation
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.common.utils.serialization.gson.Json
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.preorder_meal.model.FlightDetail
import com.obdario.data.preorder_meal.model.MealContentRequest
import com.obdario.data.preorder_meal.model.MobileMealCMSItem
import com.obdario.data.preorder_meal.model.PreOrderMealItem
import com.obdario.data.preorder_meal.repo.PreOrderMealDao
import com.obdario.domain.order.model.Flight
import com.obdario.logger.Log
import com.obdario.util.extensions.getDB
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.coroutines.awaitObject
import com.google.common.hash.Hashing
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class PreOrderMealService private constructor(
    baseUrl: String,
    private val preOrderMealDao: PreOrderMealDao,
    private val headersProvider: HeadersProvider = HeadersProvider.getInstance()
){
    private val offersUrl: String = "$baseUrl/cms/meals"
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, which is added to the insert time to give the stored
     * expiryTime.
     */
    private val mealContentExpiryMillis: Int = 1000 * 60 * 60 * 24 // 1 day
    private val dateFormat: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")


    suspend fun getMealContent(flight: Flight, variants: List<String>): List<MobileMealCMSItem>? {
        val now = System.currentTimeMillis()
        // The DAO lookup and date formatting sit outside the try block, so any exception they
        // throw reaches the caller instead of producing null.
        val flightMeals = preOrderMealDao.getByFlightUniqueId(flight.flightKey.toString(), now)
        val departureDate = dateFormat.print(flight.departure.dateTime)!!


        val requestContent = MealContentRequest(
            locale = LanguageRepository.getSavedOrFallbackLanguageCode(),
            segments = mapOf(
                flight.segmentId to FlightDetail(
                    date = departureDate,
                    departureCode = flight.departure.locationCode,
                    arrivalCode = flight.arrival.locationCode,
                    variants = variants
                )
            )
        )
        // The cache key leaves out the variants, so a new variant list yields the same hash; the
        // variant coverage check below is what forces a refetch in that case.
        val keyItem =
            requestContent.locale +
                    flight.segmentId +
                    flight.departure.locationCode +
                    flight.arrival.locationCode +
                    departureDate
        val requestContentHash = Hashing.murmur3_128().hashString(keyItem, Charsets.UTF_8).toString()
        // Cached content is reused while the request hash matches and every requested variant is present
        if (flightMeals != null && flightMeals.hash == requestContentHash && containsAllSsrs(flightMeals.content, variants)) {
            return flightMeals.content
        }

        try {
            val request = Fuel.post(offersUrl)
                    .body(Json.toJson(requestContent), Charsets.UTF_8)
                    .timeout(10_000)
                    .timeoutRead(60_000)
            val mobileBackendHeader = headersProvider.generateMobileBackendHeaders(Operation.PURCHASE_MEAL)
            val newContent =
                request.header(mobileBackendHeader)
                    .awaitObject(MealContentResponseDeserializer)
            // The stored row's keyItem is the flight key string, not the concatenated key that was
            // hashed above.
            val flightMealItem = PreOrderMealItem(
                keyItem = flight.flightKey.toString(),
                orderId = flight.flightKey.orderId,
                expiryTime = System.currentTimeMillis() + mealContentExpiryMillis,
                hash = requestContentHash,
                content = newContent
            )
            preOrderMealDao.insert(flightMealItem)

            return newContent
        } catch (exception: Throwable) {
            FirebaseGA4Analytics.trackException(exception)
            Log.e("Failed to get meal content:", exception)
            return null
        }
    }

    /**
     * For cached variants [A, B], a request for [A] gives true and a request for [A, C] gives
     * false. An empty request list always gives true.
     */
    private fun containsAllSsrs(flightMeals: List<MobileMealCMSItem>, ssrs: List<String>): Boolean {
        return flightMeals.map { it.variant }.containsAll(ssrs)
    }

    suspend fun deleteAll() {
        // Any failure while clearing the table is discarded, so callers never see an error from
        // this method.
        runCatching {
            preOrderMealDao.deleteAll()
        }
    }

    companion object {
        @Volatile
        private var shouldOpenNextJourney = true

        @Volatile
        private var INSTANCE: PreOrderMealService? = null

        /**
         * The arguments are used only when the first instance is created, and later calls ignore
         * them. The instance is checked a second time inside the lock so that concurrent first
         * calls create just one.
         */
        fun getInstance(
            baseUrl: String = Configuration.AWS_MOBILE_APPS_URL,
            cmsDaoFlight: PreOrderMealDao = ObdarioApplication.context.getDB().flightMealCmsDao(),
        ): PreOrderMealService =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: PreOrderMealService(baseUrl, cmsDaoFlight).also { INSTANCE = it }
            }
    }
}
