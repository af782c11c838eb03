/*
 * Saves a booking for a given order id by converting both into an entity and inserting it. It also
 * maps a stored entity, which may be absent, back to the booking model. Instances come only from
 * build, which takes the DAO from a database and creates both converters.
 */
package com.obdario.data.order.local

import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.order.local.converters.MyBookingEntityConverter
import com.obdario.data.order.local.converters.MyBookingToDomainConverter
import com.obdario.data.order.local.dao.MyBookingDao
import com.obdario.data.order.local.entity.MyBookingEntity
import com.obdario.domain.order.model.OrderId
import com.obdario.data.order.remote.model.MyBooking

class MyBookingLocal private constructor(
    private val myBookingDao: MyBookingDao,
    private val toEntityConverter: MyBookingEntityConverter,
    private val toDomainConverter: MyBookingToDomainConverter,
) {
    /**
     * The order id goes into the converter together with the booking, so the stored row is tied to
     * that order.
     */
    suspend fun insert(myBooking: MyBooking, orderId: OrderId) {
        val entity = toEntityConverter.toEntity(myBooking, orderId)
        myBookingDao.insert(entity)
    }

    /**
     * A null entity yields null without calling the converter.
     */
    fun toDomainModel(item: MyBookingEntity?): MyBooking? {
        return item?.let { toDomainConverter.toDomainModel(it) }
    }

    companion object {
        fun build(db: ObdarioDatabase) = MyBookingLocal(
            myBookingDao = db.myBookingDao(),
            toEntityConverter = MyBookingEntityConverter(),
            toDomainConverter = MyBookingToDomainConverter(),
        )
    }
}
