/*
 * Stores an order's optional flight data locally by converting it to an entity tagged with the
 * order id and inserting it through the DAO.
 */
package com.obdario.data.order.local

import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.FlightDataToEntityConverter
import com.obdario.data.order.local.dao.FlightDataDao
import com.obdario.data.order.remote.model.OrderResponse

class FlightDataLocal private constructor(
    private val flightDataDao: FlightDataDao,
    private val toEntityConverter: FlightDataToEntityConverter,
) {
    suspend fun insertFlightData(order: OrderResponse) {
        // When the order carries no flight data, nothing is written and no DAO call is made.
        order.fetchOrderFlightData?.let {
            flightDataDao.insertFlightData(
                toEntityConverter.toEntity(
                    items = it,
                    orderId = order.id,
                ),
            )
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance.
         */
        fun build(db: ObdarioDatabase) = FlightDataLocal(
            flightDataDao = db.flightDataDao(),
            toEntityConverter = FlightDataToEntityConverter(),
        )
    }
}
