package com.obdario.domain.journey.seatmap

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.backend.seatmap.SeatMapStructure
import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.order.OrderRepository
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.seatmap.SeatMapLocal
import com.obdario.data.seatmap.SeatMapRemote
import com.obdario.data.seatmap.SeatMapRepository
import com.obdario.domain.order.model.Flight
import com.obdario.model.offers.ObdarioServiceSelectionItem
import com.obdario.model.offers.MobileCategoryItem
import com.obdario.model.seatmap.Location
import com.obdario.model.seatmap.MobileSeatOfferAndMapPhysicalInfo
import com.obdario.model.seatmap.MobileSeatOfferAndMapResponse
import com.obdario.model.seatmap.PhysicalInfo
import com.obdario.model.seatmap.SeatMap
import com.obdario.model.seatmap.SeatMapSeat
import com.obdario.ui.journey.seat.model.SeatSelection

class SeatMapService(
    private val seatMapRepository: SeatMapRepository,
    private val orderRepository: OrderRepository,
) {
    /**
     * Prefetches seat map data for the given flight.
     *
     * The flight's order ID is derived from its flight key, and the related order hash is loaded from the order repository.
     * If the order hash is unavailable, the function returns without fetching.
     *
     * @param flight The flight for which to prefetch seat map data.
     */
    suspend fun prefetchSeatMap(flight: Flight) {
        // The order id is derived from the flight key, so the flight alone identifies which order
        // hash to use.
        val orderId = flight.flightKey.orderId
        // Prefetch is best effort: no hash means nothing is fetched and no error is raised.
        val hash = orderRepository.getHashByOrderId(orderId) ?: return
        seatMapRepository.prefetchSeatMap(flight, hash)
    }

    /**
     * Clears the seat map repository cache.
     */
    fun clearCache() = seatMapRepository.clearCache()

    /**
     * Extracts seat map data from an existing seat map.
     */
    fun extractSeatMapStructures(
        seatMap: SeatMap,
    ): SeatMapStructure = extractSeatMapStructure(seatMap.physicalInfo, seatMap)

    /**
     * Builds the seat map structure from the physical info and the seats of the given seat map.
     */
    private fun extractSeatMapStructure(
        physicalInfo: MobileSeatOfferAndMapPhysicalInfo,
        seatMap: SeatMap
    ): SeatMapStructure {
        // Seat width and height come from the physical info and are applied uniformly to every
        // seat by extractSeats, with 0.0 when absent.
        val width = physicalInfo.width
        val height = physicalInfo.height
        val facilities = physicalInfo.physicalSeatMapFacilities
        // Facility locations are copied into fresh Location objects rather than reused from the
        // physical info.
        return SeatMapStructure(
            width,
            height,
            facilities.map { PhysicalInfo.Facility(it.type, Location().apply { y = it.location.y; x = it.location.x }, it.width, it.height) },
            extractSeats(seatMap.seats.values, physicalInfo.seatWidth, physicalInfo.seatHeight, seatMap)
        )
    }

    /**
     * Convert the raw API seat map objects into the internal seat list representation used by the UI.
     *
     * Each seat is marked available when it can be purchased by any passenger.
     *
     * @param seats The raw seat map seat objects from the API.
     * @param seatWidth Optional seat width applied to every seat; 0.0 when missing.
     * @param seatHeight Optional seat height applied to every seat; 0.0 when missing.
     * @return A list of [SeatMapStructure.Seat] objects with the seat number built from row and column.
     */
    private fun extractSeats(
        seats: Collection<SeatMapSeat>,
        seatWidth: Double?,
        seatHeight: Double?,
        seatMap: SeatMap
    ) = seats.map {
        // seatNumber is rebuilt from row then column, e.g. row 12 and column "C" give "12C";
        // availability is still looked up by the seat's own seatNumber, so the two keys are not
        // guaranteed to match.
        SeatMapStructure.Seat(
            id = "${it.row}${it.column}",
            row = it.row,
            column = it.column,
            seatType = it.seatType,
            isExitRowSeat = it.isExitRowSeat,
            width = seatWidth ?: 0.0,
            height = seatHeight ?: 0.0,
            location = it.location,
            isAvailableForPurchase = seatMap.isAvailableForPurchaseForAny(it.seatNumber)
        )
    }

    /**
     * Builds the manage-services request for the selected seats on the given flight.
     *
     * @param selectedSeat collection of selected seats (passenger -> seat).
     * @param flight the flight the seats belong to.
     */
    suspend fun buildSeatOffersPayload(
        selectedSeat: Collection<SeatSelection>,
        flight: Flight
    ): ManageServicesRequest {
        val orderId = flight.flightKey.orderId
        val language = LanguageRepository.getLanguageCodeAndCountry()
        // A missing order hash does not abort here: the request is built with an empty hash,
        // unlike prefetchSeatMap and getSeatMap, which return early when the hash is absent.
        val orderHash = orderRepository.getHashByOrderId(orderId) ?: ""
        val category = AncillaryCategory.SEAT.apiName
        // One selection item per chosen seat, each with quantity 1; an empty selection yields a
        // request whose single category carries an empty item list.
        val categoryItems = selectedSeat.map { seatSelection ->
            ObdarioServiceSelectionItem(
                type = AncillaryCategory.SEAT.apiName,
                passengerId = seatSelection.passenger.passengerId,
                quantity = 1,
                variant = seatSelection.seatOffer.seatType.name,
                seatNumber = seatSelection.seatId,
                isExitSeat = seatSelection.seatOffer.isExitRowSeat,
            )
        }
        // All items go under one category entry keyed by this flight's segment, so seats for
        // several segments need separate requests.
        val segmentId = flight.segmentId.segmentId
        return ManageServicesRequest(
            orderHash, orderId, language,
            listOf(MobileCategoryItem(category, segmentId, categoryItems)),
        )
    }

    /**
     * Clears only prefetched seat map payloads from local persistent storage.
     */
    fun clearPrefetchedSeatMapCache() = seatMapRepository.clearPrefetchedSeatMapCache()

    /**
     * Fetch the seat map for a flight.
     *
     * If a prefetched seat map with the provided id exists, it is returned.
     * Otherwise it fetches the seat map using the flight's order id and the order's hash.
     *
     * @param flight The Flight for which to obtain the seat map.
     * @param prefetchedSeatMapId Optional identifier of a seat map previously prefetched for this flight.
     * @return The seat map response for the flight, or `null` if no order hash is available or the fetch returns none.
     */
    suspend fun getSeatMap(
        flight: Flight,
        prefetchedSeatMapId: OrderFlightKey?,
    ): MobileSeatOfferAndMapResponse? {
        // A prefetched seat map wins over a live fetch; an id with no stored entry falls through
        // to the network path instead of failing.
        if (prefetchedSeatMapId != null) {
            val prefetchedSeatMap = seatMapRepository.getPrefetchedSeatMap(prefetchedSeatMapId)
            if (prefetchedSeatMap != null) return prefetchedSeatMap
        }

        val orderId = flight.flightKey.orderId
        // Without an order hash the seat map cannot be requested, so null is returned rather than
        // calling the repository.
        val hash = orderRepository.getHashByOrderId(orderId) ?: return null
        return seatMapRepository.fetchSeatMapData(flight, orderId, hash)
    }

    /**
     * Sends the selected complimentary seats for the given flight and returns the repository's result.
     *
     * @param selectedSeats collection of selected seats (passenger -> seat).
     * @param flight the flight the seats belong to.
     */
    suspend fun selectComplimentarySeat(
        selectedSeats: Collection<SeatSelection>,
        flight: Flight
    ) = run {
        // The payload is built first because it loads the order hash and language, both
        // suspend-free reads that the repository call depends on.
        val seatOffers = buildSeatOffersPayload(selectedSeats, flight)
        seatMapRepository.selectComplimentarySeat(seatOffers)
    }

    /**
     * Dependencies left null fall back to shared instances, so callers and tests can inject only
     * the remote or the order repository.
     */
    companion object {
        fun getInstance(
            seatMapRemote: SeatMapRemote? = null,
            orderRepository: OrderRepository? = null
        ) = SeatMapService(
            seatMapRepository = SeatMapRepository(
                remoteSource = seatMapRemote ?: SeatMapRemote(HeadersProvider.Companion.getInstance()),
                localSource = SeatMapLocal.getInstance(),
                firebase = FirebaseGA4Analytics
            ),
            orderRepository = orderRepository ?: OrderRepository.getInstance(),
        )
    }
}
