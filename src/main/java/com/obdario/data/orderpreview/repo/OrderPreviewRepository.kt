/*
 * Syncs order previews from the remote source into the local DAO and exposes the stored rows as
 * domain models. getAndStoreOrderPreviews fetches, flattens each preview into item and bound
 * entities, writes them with one updateAll call and builds per-order sync results from the same
 * lists. getOrderPreviews wraps the DAO flow in OrderPreviewDomainFlow, which calls back into
 * orderPreviewItemWithBoundsToDomainModel on each emission to sort items and bounds by stored
 * index.
 */
package com.obdario.data.orderpreview.repo

import com.obdario.ObdarioApplication
import com.obdario.data.orderpreview.local.OrderPreviewDao
import com.obdario.data.orderpreview.local.entity.OrderPreviewBoundItemEntity
import com.obdario.data.orderpreview.local.entity.OrderPreviewItemEntity
import com.obdario.data.orderpreview.local.entity.OrderPreviewItemWithBounds
import com.obdario.data.orderpreview.local.entity.TravelEndPointPreviewItem
import com.obdario.data.orderpreview.model.BoundPreviewInternal
import com.obdario.data.orderpreview.model.DepartureArrival
import com.obdario.data.orderpreview.model.OrderPreviewSyncResultItem
import com.obdario.data.orderpreview.remote.OrderPreviewRemote
import com.obdario.data.orderpreview.remote.model.OrderPreview
import com.obdario.data.orderpreview.remote.model.Picture
import com.obdario.data.orderpreview.remote.model.Ratio
import com.obdario.data.orderpreview.remote.model.ResponsiveImageLinksData
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.kotlin.safeLet
import com.obdario.util.extensions.getDB
import kotlinx.coroutines.flow.Flow
import org.koin.core.context.GlobalContext
import com.obdario.data.orderpreview.model.OrderPreview as OrderPreviewModel

/**
 * Default arguments are evaluated at construction, so Koin's GlobalContext and the application
 * context must be ready before the first instance, including the one getInstance creates.
 */
class OrderPreviewRepository(
    private val remote: OrderPreviewRemote = GlobalContext.get().get(),
    private val local: OrderPreviewDao = ObdarioApplication.context.getDB().orderPreviewDao(),
) {
    companion object {
        @Volatile
        private var INSTANCE: OrderPreviewRepository? = null

        fun getInstance(): OrderPreviewRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: OrderPreviewRepository().also { INSTANCE = it }
            }
        }
    }

    /**
     * Nothing is queried until the flow is collected; each DAO emission is converted and sorted
     * again.
     */
    fun getOrderPreviews(): Flow<List<OrderPreviewModel>> {
        return OrderPreviewDomainFlow(local.getOrderPreviews(), this)
    }

    // Fetch order previews, store them in the local DB and return a sync result per order
    suspend fun getAndStoreOrderPreviews(): List<OrderPreviewSyncResultItem> {
        val response = remote.getOrderPreviews()
        // A null list returns before storeOrderPreviews, so updateAll is not called and stored
        // rows stay as they were.
        val remoteItems: List<OrderPreview> = response.orderPreviews ?: return emptyList()
        val (items, boundPreviews) = storeOrderPreviews(previews = remoteItems)
        // Results are keyed by stored bounds, so an order with no kept bound gets no entry;
        // groupBy keeps first-seen key order, so results follow the remote order and each
        // departures list follows bound order.
        val departureTimes =
            boundPreviews.groupBy(OrderPreviewBoundItemEntity::orderPreviewId).map { (orderId, list) ->
                val item = items.find { it.id == orderId }
                OrderPreviewSyncResultItem(
                    orderId = OrderId(orderId),
                    lastName = item?.lastName ?: "",
                    departures = list.map { DepartureArrival(it.departure.dateTime, it.arrival.dateTime) },
                    departureTimes = item?.departureTimes ?: listOf(),
                    flightNumbers = item?.flightNumberCodes ?: listOf(),
                )
            }

        return departureTimes
    }

    /**
     * Writes the flattened lists in one updateAll call and returns those same lists so the caller
     * can build results without reading back.
     */
    private suspend fun storeOrderPreviews(previews: List<OrderPreview>): Pair<List<OrderPreviewItemEntity>, List<OrderPreviewBoundItemEntity>> {
        val entityFlightBounds = mutableListOf<OrderPreviewBoundItemEntity>()
        val entityFlight = mutableListOf<OrderPreviewItemEntity>()
        // index is the preview's position in the remote list and still counts skipped previews, so
        // stored item indexes can have gaps.
        previews.forEachIndexed { index, item ->
            safeLet(item.id, item.lastName, item.numberOfTravelers) { id, lastName, count ->
                (item.bounds ?: emptyList()).forEachIndexed { i, bound ->
                    bound.departure?.let { departure ->
                        val orderPreviewTravelEndPointEntityDeparture = TravelEndPointPreviewItem(
                            locationCode = departure.locationCode,
                            dateTime = departure.dateTime,
                            cityCode = departure.cityCode,
                            cityName = departure.cityName,
                            countryCode = departure.countryCode,
                            name = departure.name,
                            terminal = departure.terminal,
                            type = departure.type,
                            picture = null,
                        )

                        // A bound is kept only when both departure and arrival are present, yet i
                        // still counts dropped bounds: bounds [A, B without arrival, C] are stored
                        // with index 0 and 2. An order with no kept bound adds no item entity.
                        bound.arrival?.let { arrival ->
                            val trimmedPicture = arrival.picture?.let { picture ->
                                picture.responsiveImageLinksData?.portraitRatio1x1?.r768?.let { ratio ->
                                    Picture(
                                        alt = picture.alt,
                                        responsiveImageLinksData = ResponsiveImageLinksData(
                                            portraitRatio1x1 = Ratio(r768 = ratio),
                                        ),
                                    )
                                }
                            }
                            // The departure keeps no picture; the arrival keeps only alt and the
                            // portraitRatio1x1 r768 link, and gets no picture when that link is
                            // missing.
                            val orderPreviewTravelEndPointEntityArrival = TravelEndPointPreviewItem(
                                locationCode = arrival.locationCode,
                                dateTime = arrival.dateTime,
                                cityCode = arrival.cityCode,
                                cityName = arrival.cityName,
                                countryCode = arrival.countryCode,
                                name = arrival.name,
                                terminal = arrival.terminal,
                                type = arrival.type,
                                picture = trimmedPicture,
                            )

                            val orderPreviewBoundItemEntity = OrderPreviewBoundItemEntity(
                                orderPreviewId = id,
                                index = i,
                                departure = orderPreviewTravelEndPointEntityDeparture,
                                arrival = orderPreviewTravelEndPointEntityArrival,
                                stopovers = bound.stopovers,
                            )
                            entityFlightBounds.add(orderPreviewBoundItemEntity)

                            // Built inside the bound loop, so one identical item entity is added
                            // per kept bound of the same order.
                            val orderPreviewItemEntity = OrderPreviewItemEntity(
                                id = id,
                                index = index,
                                lastName = lastName,
                                hash = item.hash,
                                numberOfTravelers = count,
                                departureTimes = item.departureTimes,
                                flightNumberCodes = item.flightNumberCodes,
                            )
                            entityFlight.add(orderPreviewItemEntity)
                        }
                    }
                }
            }
        }
        // Runs even when both lists are empty.
        local.updateAll(list = entityFlight, bounds = entityFlightBounds)
        return Pair(entityFlight, entityFlightBounds)
    }

    /**
     * Reads the item row without its bounds, so the model has an empty bounds list; null when no
     * row matches the id.
     */
    suspend fun getOrderPreviewWithoutBounds(orderPreviewId: String): OrderPreviewModel? {
        return local.getOrderPreviewItemById(orderPreviewId)?.let {
            return it.toDomainModel()
        }
    }

    suspend fun deleteByOrderId(orderId: OrderId) {
        local.deleteByOrderId(orderId.value)
    }

    /**
     * Public so OrderPreviewDomainFlowCollector can call it on each emission; sortedWith is stable
     * and returns a new list, so items with equal index keep their DAO order.
     */
    fun orderPreviewItemWithBoundsToDomainModel(items: List<OrderPreviewItemWithBounds>): List<OrderPreviewModel> =
        items.sortedWith(ItemIndexComparator()).map {
            OrderPreviewModel(
                bounds = toDomainModel(it.bounds),
                hash = it.item.hash,
                id = OrderId(it.item.id),
                lastName = it.item.lastName,
                numberOfTravelers = it.item.numberOfTravelers,
                departureTimes = it.item.departureTimes,
                flightNumberCodes = it.item.flightNumberCodes,
            )
        }

    /**
     * Bounds come back in stored index order, which may have gaps where remote bounds were
     * dropped.
     */
    private fun toDomainModel(it: List<OrderPreviewBoundItemEntity>): List<BoundPreviewInternal> {
        return it.sortedWith(BoundIndexComparator()).map { bound ->
            BoundPreviewInternal(
                arrival = bound.arrival.toDomainLayerModel(),
                departure = bound.departure.toDomainLayerModel(),
                stopovers = bound.stopovers,
                orderId = OrderId(bound.orderPreviewId),
            )
        }
    }

    /**
     * departureTimes and flightNumberCodes are not passed here, unlike in
     * orderPreviewItemWithBoundsToDomainModel, so they take the model's defaults.
     */
    private fun OrderPreviewItemEntity.toDomainModel(): OrderPreviewModel =
        OrderPreviewModel(
            bounds = emptyList(),
            hash = this.hash,
            id = OrderId(this.id),
            lastName = this.lastName,
            numberOfTravelers = this.numberOfTravelers,
        )
}
