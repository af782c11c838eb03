package com.obdario.data.seatmap

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.Flight
import com.obdario.logger.Log
import com.obdario.model.seatmap.MobileSeatOfferAndMapResponse
import com.obdario.util.DefaultDispatcherProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Repository for seat map data.
 * It keeps pre-fetched seat maps for flights in a local in-memory source.
 */
class SeatMapRepository(
    private val remoteSource: SeatMapRemote,
    private val localSource: SeatMapLocal,
    private val firebase: FirebaseGA4Analytics,
) {

    /**
     * Selects a complimentary seat for the user
     * @param request Details of the selected seat
     */
    suspend fun selectComplimentarySeat(
        request: ManageServicesRequest
    ) = remoteSource.selectComplimentarySeat(request)

    /**
     * Pre-fetches the seat map of the given flight and stores the pending call in the local source
     */
    suspend fun prefetchSeatMap(flight: Flight, hash: String) {
        // Nothing to do if the seat map for this flight is already held in memory
        if (localSource.getPrefetchedSeatMap(flight.flightKey) != null) return

        // coroutineScope does not return until the async child completes, so this call suspends
        // until the fetch finishes. A failure in the child is rethrown here.
        coroutineScope {
            val seatMapDeferred = async(DefaultDispatcherProvider.io()) {
                val seatMapResponse = remoteSource.fetchSeatMapData(
                    flight, flight.flightKey.orderId, hash
                )

                // A null response is still stored, and the getter then returns null for this
                // flight.
                if (seatMapResponse == null)
                    Log.e("Pre-fetch: Failed to pre-fetched seat map for flight ${flight.flightKey}")

                seatMapResponse
            }

            // The pending call is stored before it completes, so a reader can await a fetch that
            // is still in flight.
            localSource.putPrefetchedSeatMap(flight.flightKey, seatMapDeferred)
        }
    }

    suspend fun getPrefetchedSeatMap(flightKey: OrderFlightKey): MobileSeatOfferAndMapResponse? {
        // Verify if we have a pre-fetched seat map for the flight key
        val seatMap = localSource.getPrefetchedSeatMap(flightKey) ?: return null
        // The entry is removed before awaiting, so each prefetched result is handed out once. A
        // second call for the same key returns null.
        localSource.removePrefetchedSeatMapByFlightUniqueId(flightKey)
        return try {
            // await rethrows any failure of the async fetch. It is reported and mapped to null so
            // callers can fall back to a direct fetch.
            seatMap.await() as MobileSeatOfferAndMapResponse?
        } catch (e: Throwable) {
            firebase.trackException(e)
            Log.e("Failed to get prefetched seat map", e)
            null
        }
    }

    /**
     * Call this to clear the in-memory seat map cached call.
     */
    fun clearCache() {
        localSource.clearPrefetchCache()
    }

    /**
     * Fetches the seat map of a flight
     * @param flight Flight detail
     * @param orderId ID of order
     * @param hash Hash sent along with the request
     *
     * @return MobileSeatOfferAndMapResponse? seat map of the flight
     */
    suspend fun fetchSeatMapData(
        flight: Flight, orderId: OrderId, hash: String
    ) = remoteSource.fetchSeatMapData(flight, orderId, hash)

    /**
     * Unlike clearCache, this also calls SeatMapLocal.reset().
     */
    fun clearPrefetchedSeatMapCache() {
        localSource.clearPrefetchCache()
        SeatMapLocal.reset()
    }
}
