/*
 * Writes an order's travel extras as one entity row and maps a stored row back to the remote
 * TravelExtras type; build wires in the database's DAO and new converters.
 */
package com.obdario.data.order.local

import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.TravelExtrasEntityConverter
import com.obdario.data.order.local.converters.TravelExtrasToDomainConverter
import com.obdario.data.order.local.dao.TravelExtrasDao
import com.obdario.data.order.local.entity.TravelExtrasEntity
import com.obdario.domain.order.model.OrderId
import com.obdario.data.order.remote.model.TravelExtras

/**
 * The constructor is public, so converters can also be passed in directly rather than only through
 * build.
 */
class TravelExtrasLocal(
    private val travelExtrasDao: TravelExtrasDao,
    private val toEntityConverter: TravelExtrasEntityConverter,
    private val toDomainConverter: TravelExtrasToDomainConverter
) {

    suspend fun insert(travelExtras: TravelExtras, orderId: OrderId) {
        val entity = toEntityConverter.toEntity(travelExtras, orderId)
        travelExtrasDao.insert(entity)
    }

    /**
     * A null entity gives null without calling the converter.
     */
    fun toDomainModel(item: TravelExtrasEntity?): TravelExtras? =
        item?.let { toDomainConverter.toDomainModel(it) }

    companion object {
        fun build(db: ObdarioDatabase) = TravelExtrasLocal(
            db.travelExtrasDao(),
            TravelExtrasEntityConverter(),
            TravelExtrasToDomainConverter()
        )
    }
}
