/*
 * Sends two seat-related requests to the mobile backend and turns every failure into a return
 * value instead of an exception. Complimentary seat selection goes through Fuel with a
 * hand-encoded JSON body and headers from headersProvider, while the seat-map fetch goes through
 * the Ktor client, which by default is taken from Koin. On error, each method logs, reports to
 * analytics, then returns false or null.
 */
package com.obdario.data.seatmap

import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.Operation
import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.network.MobileAppBackendHttpClient
import com.obdario.data.network.resources.MobileAppResource
import com.obdario.domain.order.model.Flight
import com.obdario.domain.order.model.OrderId
import com.obdario.logger.Log
import com.obdario.model.offers.MobileFreeSeatSelectionResponseDeserializer
import com.obdario.model.seatmap.MobileSeatOfferAndMapRequest
import com.obdario.model.seatmap.MobileSeatOfferAndMapResponse
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.coroutines.awaitObject
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import kotlin.text.Charsets
import kotlinx.serialization.encodeToString
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

class SeatMapRemote(
    private val headersProvider: HeadersProvider,
    private val httpClient: HttpClient = GlobalContext.get().scopeRegistry.rootScope.get(named<MobileAppBackendHttpClient>())
) {
    /**
     * Returns true only when the response parses with the deserializer; the parsed object itself
     * is discarded.
     */
    suspend fun selectComplimentarySeat(request: ManageServicesRequest): Boolean {
        val url = Configuration.AWS_MOBILE_APPS_URL + "/offer/free-seat-selection"
        return try {
            val fuelRequest = Fuel.post(url)
            val encodedRequest = try {
                defaultJsonFormat.encodeToString(request)
            } catch (e: Throwable) {
                // Rethrowing sends the error to the outer catch, which logs and tracks it again
                // before returning false.
                Log.e("JSON encodeToJsonString failed", e)
                FirebaseGA4Analytics.trackException(e)
                throw e
            }
            // Fuel timeouts are in milliseconds: 10 s to connect and 60 s to read.
            fuelRequest
                    .body(encodedRequest, Charsets.UTF_8)
                    .timeout(10000)
                    .timeoutRead(60000)
                    .header(headersProvider.generateMobileBackendHeaders(Operation.FETCH_SEATMAP))
                    .awaitObject(MobileFreeSeatSelectionResponseDeserializer)
            true
        } catch (e: Throwable) {
            Log.e("Failed to call /offer/free-seat-selection:" + e)
            FirebaseGA4Analytics.trackException(e)
            false
        }
    }

    suspend fun fetchSeatMapData(
        flight: Flight,
        orderId: OrderId,
        hash: String
    ): MobileSeatOfferAndMapResponse? {
        return try {
            // The departure time is sent as the toString() form of dateTime, so its text format
            // comes from that type.
            val mobileSeatOfferAndMapRequest = MobileSeatOfferAndMapRequest(
                orderId = orderId,
                segmentId = flight.segmentId,
                flightDateTime = flight.departure.dateTime.toString(),
                hash = hash
            )

            // This inner return leaves the function with the body decoded as
            // MobileSeatOfferAndMapResponse.
            return httpClient.post(MobileAppResource.Service.Offer.SeatMap()) {
                setBody(mobileSeatOfferAndMapRequest)
            }.body()
        } catch (e: Throwable) {
            // Any failure while building, sending or decoding gives null, so callers cannot tell
            // these cases apart.
            Log.e("Failed to get seat map", e)
            FirebaseGA4Analytics.trackException(e)
            null
        }
    }

}
