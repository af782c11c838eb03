/*
 * Wraps the mobile offers DAO for one set of operations. An order response is converted to an
 * entity and inserted, and stored offers can be read per order as a Flow, updated or cleared. A
 * stored entity can also be mapped to the domain model. The converters and DAO come from build,
 * since the constructor is private.
 */
package com.obdario.data.order.local

import com.obdario.data.common.local.ObdarioDatabase
import com.obdario.data.offers.model.MobileOffers
import com.obdario.data.offers.model.MobileOffersEntity
import com.obdario.data.offers.repo.MobileOffersDao
import com.obdario.data.order.local.converters.MobileOffersEntityConverter
import com.obdario.data.order.local.converters.MobileOffersToDomainConverter
import com.obdario.data.order.remote.model.OrderResponse
import kotlinx.coroutines.flow.Flow

class MobileOffersLocal private constructor(
    private val mobileOffersDao: MobileOffersDao,
    private val toEntityConverter: MobileOffersEntityConverter,
    private val toDomainConverter: MobileOffersToDomainConverter,
) {
    /**
     * This delegates to the entity overload, so both insert paths reach the DAO the same way.
     */
    suspend fun insert(orderResponse: OrderResponse) {
        val entity = toEntityConverter.toEntity(orderResponse)
        insert(entity)
    }

    suspend fun insert(mobileOffersEntity: MobileOffersEntity) {
        mobileOffersDao.insert(mobileOffersEntity)
    }

    /**
     * The nullable element type allows for no stored row for the order, and the stream is passed
     * through from the DAO unchanged.
     */
    fun getByOrderId(orderId: String): Flow<MobileOffersEntity?> = mobileOffersDao.getByOrderId(orderId = orderId)

    /**
     * This calls the DAO's deleteAll with no order filter.
     */
    suspend fun deleteAll() {
        mobileOffersDao.deleteAll()
    }

    suspend fun updateMobileOffers(mobileOffersEntity: MobileOffersEntity) {
        mobileOffersDao.updateMobileOffers(mobileOffersEntity)
    }

    /**
     * This does only the conversion and makes no database access.
     */
    fun toDomainModel(item: MobileOffersEntity): MobileOffers {
        return toDomainConverter.toDomainModel(item)
    }

    companion object {
        fun build(db: ObdarioDatabase) = MobileOffersLocal(
            mobileOffersDao = db.mobileOffersDao(),
            toEntityConverter = MobileOffersEntityConverter(),
            toDomainConverter = MobileOffersToDomainConverter(),
        )
    }
}
