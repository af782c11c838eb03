/*
 * Stores an order's passenger segment info rows and converts stored rows back to domain objects,
 * using a DAO and converters that build supplies.
 */
package com.obdario.data.order.local

import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.PassengerSegmentInfoToEntityConverter
import com.obdario.data.order.local.converters.PassengerSegmentIntoToDomainConverter
import com.obdario.data.order.local.dao.PassengerSegmentInfoDao
import com.obdario.data.order.local.entity.PassengerSegmentInfoEntity
import com.obdario.data.order.model.shared.PassengerSegmentInfo
import com.obdario.data.order.remote.model.OrderResponse

/**
 * The constructor is private, so instances come only from build, which takes the DAO from the
 * database.
 */
class PassengerSegmentInfoLocal private constructor(
    private val passengerSegmentInfoDao: PassengerSegmentInfoDao,
    private val toEntityConverter: PassengerSegmentInfoToEntityConverter,
    private val toDomainConverter: PassengerSegmentIntoToDomainConverter
) {
    suspend fun insertPassengerSegmentInfos(order: OrderResponse) {
        val passengerSegmentInfos = order.passengerSegmentInfo
        // The converter gets the order id together with the whole list, and the resulting list
        // goes to the DAO in one call.
        val entities = toEntityConverter.toEntity(passengerSegmentInfos, order.id)
        passengerSegmentInfoDao.insertPassengerSegmentInfos(entities)
    }

    /**
     * This only delegates to the domain converter; no database access happens here.
     */
    fun toDomainModel(passengerSegmentInfo: List<PassengerSegmentInfoEntity>):
            List<PassengerSegmentInfo> = toDomainConverter.toDomainModel(passengerSegmentInfo)

    companion object {
        fun build(db: ObdarioDatabase): PassengerSegmentInfoLocal {
            return PassengerSegmentInfoLocal(
                db.passengerSegmentInfoDao(),
                PassengerSegmentInfoToEntityConverter(),
                PassengerSegmentIntoToDomainConverter()
            )
        }
    }
}
