/*
 * Caches order previews in a local database and serves them back to callers.
 * getAndStoreOrderPreviews fetches previews from the remote source, turns each into order rows
 * plus one row per bound, hands both lists to local.updateAll, and returns a summary per order
 * built from what was stored. getOrderPreviewsFlow reads the stored rows back as domain models,
 * ordered by their stored indices. The lookup and delete methods pass straight through to the DAO,
 * and getInstance lazily creates one shared repository.
 */
package com.obdario.data.order_preview.repo

import com.obdario.ObdarioApplication
import com.obdario.data.common.remote.HeadersProvider
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.order_preview.local.OrderPreviewDao
import com.obdario.data.order_preview.local.entity.OrderPreviewBoundItemEntity
import com.obdario.data.order_preview.local.entity.OrderPreviewItemEntity
import com.obdario.data.order_preview.local.entity.OrderPreviewItemWithBounds
import com.obdario.data.order_preview.local.entity.TravelEndPointPreviewItem
import com.obdario.data.order_preview.model.DepartureArrival
import com.obdario.data.order_preview.model.OrderPreviewSyncResultItem
import com.obdario.data.order_preview.model.shared.BoundPreview
import com.obdario.data.order_preview.remote.OrderPreviewRemote
import com.obdario.data.order_preview.remote.model.OrderPreview
import com.obdario.data.order_preview.remote.model.Ratio
import com.obdario.data.order_preview.remote.model.ResponsiveImageLinksData
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.kotlin.safeLet
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.extensions.getDB
import kotlinx.coroutines.flow.map

/**
 * The default for local reads the database through ObdarioApplication.context, so the application
 * context must be available whenever this default is used.
 */
class OrderPreviewRepository(
    private val remote: OrderPreviewRemote,
    private val local: OrderPreviewDao = ObdarioApplication.context.getDB().orderPreviewDao(),
) {

    /**
     * Each emission of the DAO flow is remapped, so observers see domain models sorted by the
     * order index saved in storeOrderPreviews.
     */
    fun getOrderPreviewsFlow() = local.getOrderPreviews().map { orderPreviewItemWithBoundsToDomainModel(it) }

    /**
     * Orders that ended up with no stored bound are absent from the result, because it is built by
     * grouping bound rows. For example, one order with two complete bounds gives one result item
     * with two DepartureArrival entries.
     */
    suspend fun getAndStoreOrderPreviews(): List<OrderPreviewSyncResultItem> {
        val result = remote.getOrderPreviews()
        result.orderPreviews?.let { orderPreviews ->
            val (orderPreviewItems, orderPreviewBoundItems) = storeOrderPreviews(orderPreviews)
            // groupBy keeps first-seen order, so the results follow the remote list order. The
            // first matching item row supplies lastName, departureTimes and flightNumbers, and
            // missing values fall back to an empty string or empty lists.
            return orderPreviewBoundItems.groupBy { it.orderPreviewId }
                .map { (orderId, orderPreviewBoundItems) ->
                    OrderPreviewSyncResultItem(
                        orderId = OrderId(orderId),
                        lastName = orderPreviewItems.firstOrNull { it.id == orderId }?.lastName ?: "",
                        departures = orderPreviewBoundItems.map {
                            // Pairs the departure and arrival dateTime of the same bound, so the
                            // list keeps the bounds in the order they were added.
                            DepartureArrival(
                                it.departure.dateTime,
                                it.arrival.dateTime,
                            )
                        },
                        departureTimes = orderPreviewItems.firstOrNull { it.id == orderId }?.departureTimes ?: emptyList(),
                        flightNumbers = orderPreviewItems.firstOrNull { it.id == orderId }?.flightNumberCodes ?: emptyList(),
                    )
                }
        }
        // Reached only when the remote result has a null orderPreviews list.
        return emptyList()
    }

    /**
     * The id, lastName and numberOfTravelers go through safeLet before any bound is read. A bound
     * is stored only if it has both a departure and an arrival. An order row is added once per
     * stored bound, so an order with three complete bounds yields three identical order rows. Both
     * indices are positions in the remote lists and count skipped entries, so gaps can occur.
     */
    private suspend fun storeOrderPreviews(orderPreviews: List<OrderPreview>): Pair<List<OrderPreviewItemEntity>, List<OrderPreviewBoundItemEntity>> {
        val orderPreviewBoundItems = mutableListOf<OrderPreviewBoundItemEntity>()
        val orderPreviewItems = mutableListOf<OrderPreviewItemEntity>()
        orderPreviews.forEachIndexed { orderPreviewIndex, orderPreview ->
            safeLet(
                orderPreview.id,
                orderPreview.lastName,
                orderPreview.numberOfTravelers
            ) { orderPreviewId, orderPreviewLastName, orderPreviewNumberOfTravelers ->
                orderPreview.bounds.orEmpty().forEachIndexed { boundIndex, bound ->
                    bound.departure?.let { boundDeparture ->
                        val departure = TravelEndPointPreviewItem(
                            boundDeparture.locationCode,
                            boundDeparture.dateTime,
                            boundDeparture.cityCode,
                            boundDeparture.cityName,
                            boundDeparture.countryCode,
                            boundDeparture.name,
                            boundDeparture.terminal,
                            boundDeparture.type,
                            null,
                        )
                        // The arrival is checked inside the departure block, so a bound missing
                        // either end point is dropped. Departures are always stored with a null
                        // picture.
                        bound.arrival?.let { boundArrival ->
                            val arrival = TravelEndPointPreviewItem(
                                boundArrival.locationCode,
                                boundArrival.dateTime,
                                boundArrival.cityCode,
                                boundArrival.cityName,
                                boundArrival.countryCode,
                                boundArrival.name,
                                boundArrival.terminal,
                                boundArrival.type,
                                picture = boundArrival.picture?.responsiveImageLinksData?.portraitRatio1x1?.r768?.let {
                                    // The picture is rebuilt with only its alt text and the 1x1
                                    // portrait r768 link. If that link is missing, the arrival is
                                    // stored with no picture.
                                    com.obdario.data.order_preview.remote.model.Picture(
                                        boundArrival.picture.alt,
                                        ResponsiveImageLinksData(
                                            portraitRatio1x1 = Ratio(
                                                r768 = it
                                            )
                                        )
                                    )
                                }
                            )
                            orderPreviewBoundItems.add(
                                OrderPreviewBoundItemEntity(
                                    orderPreviewId = orderPreviewId,
                                    index = boundIndex,
                                    departure = departure,
                                    arrival = arrival,
                                    stopovers = bound.stopovers,
                                )
                            )
                            // This is added inside the bound loop, so repeated rows for one order
                            // are expected here.
                            orderPreviewItems.add(
                                OrderPreviewItemEntity(
                                    orderPreviewId,
                                    orderPreviewIndex,
                                    orderPreviewLastName,
                                    orderPreview.hash,
                                    orderPreviewNumberOfTravelers,
                                    orderPreview.departureTimes,
                                    orderPreview.flightNumberCodes
                                )
                            )
                        }
                    }
                }
            }
        }
        // Both lists go to the DAO in a single call, even when they are empty.
        local.updateAll(orderPreviewItems, orderPreviewBoundItems)
        return Pair(orderPreviewItems, orderPreviewBoundItems)
    }

    suspend fun deleteAll() {
        local.deleteOrderPreviews()
    }

    /**
     * Builds the preview from the order row alone, so its bounds list is always empty and
     * departureTimes and flightNumberCodes are not passed.
     */
    suspend fun getOrderPreviewWithoutBounds(id: String): com.obdario.data.order_preview.model.OrderPreview? {
        val orderPreview = local.getOrderPreviewItemById(id)
        return if (orderPreview != null) {
            toDomainModel(orderPreview)
        } else {
            null
        }
    }

    suspend fun deleteByOrderId(orderId: OrderId) {
        local.deleteByOrderId(orderId.value)
    }

    /**
     * Sorting uses the index taken from the remote list, so the stored order survives whatever
     * order the DAO returns rows in.
     */
    private fun orderPreviewItemWithBoundsToDomainModel(orderPreviewItems: List<OrderPreviewItemWithBounds>): List<com.obdario.data.order_preview.model.OrderPreview> =
        orderPreviewItems.sortedBy { it.item.index }.map {
            com.obdario.data.order_preview.model.OrderPreview(
                bounds = it.bounds.toDomainModel(),
                hash = it.item.hash,
                id = OrderId(it.item.id),
                lastName = it.item.lastName,
                numberOfTravelers = it.item.numberOfTravelers,
                departureTimes = it.item.departureTimes,
                flightNumberCodes = it.item.flightNumberCodes,
            )
        }

    /**
     * Sorts bounds by their stored boundIndex before mapping the two end points to domain models.
     */
    private fun List<OrderPreviewBoundItemEntity>.toDomainModel(): List<BoundPreview> =
        this.sortedBy { it.index }
            .map {
                BoundPreview(
                    arrival = it.arrival.toDomainLayerModel(),
                    departure = it.departure.toDomainLayerModel(),
                    stopovers = it.stopovers,
                )
            }


    private fun toDomainModel(orderPreviewItemEntity: OrderPreviewItemEntity): com.obdario.data.order_preview.model.OrderPreview =
        com.obdario.data.order_preview.model.OrderPreview(
            emptyList(),
            orderPreviewItemEntity.hash,
            OrderId(orderPreviewItemEntity.id),
            orderPreviewItemEntity.lastName,
            orderPreviewItemEntity.numberOfTravelers
        )

    companion object {
        // With @Volatile, a repository assigned in one thread is seen by the unsynchronized first
        // check in other threads.
        @Volatile
        private var instance: OrderPreviewRepository? = null

        fun getInstance(): OrderPreviewRepository {
            return instance ?: synchronized(this) {
                // The second null check inside synchronized stops two threads that both missed the
                // first check from each creating a repository.
                instance ?: OrderPreviewRepository(
                    OrderPreviewRemote(
                        HeadersProvider.getInstance(),
                        LanguageRepository,
                        DefaultDispatcherProvider,
                    )
                ).also { instance = it }
            }
        }
    }
}
